/*
 * Stand-in for the Android 16 class android.app.wallpaper.WallpaperDescription, on the test class
 * path only. Robolectric 4.18.1's ShadowWallpaperManager names it, and android-all 15 lacks it, so
 * the first WallpaperManager use would throw NoClassDefFoundError. Nothing calls it; it is empty.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
