/*
 * Robolectric tests of DetailActivity's set and save actions. Each test opens the activity with a
 * drawable id in the "wallpaper" extra, as a grid click does. Results arrive through the main
 * looper, so Idle.until runs it until a dialog, toast or file appears. Images are compared by size
 * and the pixel at (0, 0) against the same drawable decoded with BitmapFactory. tearDown resets
 * Glide's singleton so it does not carry over between tests.
 */
package com.meldedor.valwalls;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetailActivityTest {
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    /**
     * setup() takes the activity through create, start and resume and makes it visible, so its
     * buttons exist when the test clicks them.
     */
    private static DetailActivity open(int wallpaper) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("wallpaper", wallpaper);
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    private static Bitmap decode(int wallpaper) {
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), wallpaper);
    }

    /**
     * Taps set, waits for the screen chooser dialog to be showing, then taps the button with the
     * given id, R.id.home or R.id.lock. The wait lets posted main-looper work run before the
     * dialog is looked up.
     */
    private static void choose(DetailActivity activity, int screen) throws InterruptedException {
        activity.findViewById(R.id.set).performClick();
        Idle.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(screen).performClick();
    }

    @Test
    public void setAppliesTheWallpaperToTheChosenScreenOnly() throws InterruptedException {
        // The shadow keeps a separate bitmap for each flag, so home and lock can be checked apart.
        ShadowWallpaperManager wallpapers =
                shadowOf(WallpaperManager.getInstance(RuntimeEnvironment.getApplication()));

        choose(open(R.drawable.valwallpaper7), R.id.lock);
        assertEquals("Wallpaper set successfully", ShadowToast.getTextOfLatestToast());
        // Choosing lock must leave the home (FLAG_SYSTEM) slot empty.
        assertNull(wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM));
        Bitmap lock = wallpapers.getBitmap(WallpaperManager.FLAG_LOCK);
        assertEquals(decode(R.drawable.valwallpaper7).getPixel(0, 0), lock.getPixel(0, 0));

        choose(open(R.drawable.valwallpaper8), R.id.home);
        assertEquals(decode(R.drawable.valwallpaper8).getPixel(0, 0),
                wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0));
        // assertSame shows that the later home choice left the earlier lock bitmap object in
        // place.
        assertSame(lock, wallpapers.getBitmap(WallpaperManager.FLAG_LOCK));
    }

    @Test
    public void saveWritesThePngToTheAppsMediaFolderWithNoPermission() throws Exception {
        // Registers an external media directory so getExternalMediaDirs()[0] points somewhere
        // under Robolectric.
        ShadowEnvironment.addExternalDir("media");
        DetailActivity activity = open(R.drawable.valwallpaper9);
        File folder = new File(activity.getExternalMediaDirs()[0], activity.getString(R.string.app_name));
        // Files already present are recorded so that only the file this click adds is checked.
        List<File> before = folder.exists() ? Arrays.asList(folder.listFiles()) : List.of();

        activity.findViewById(R.id.save).performClick();
        // The test takes the toast as the sign that the write has ended, then lists the folder.
        Idle.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Saved to: " + folder, ShadowToast.getTextOfLatestToast());

        List<File> added = new ArrayList<>(Arrays.asList(folder.listFiles()));
        added.removeAll(before);
        assertEquals(1, added.size());
        // The name must be digits followed by .png, for example 123.png.
        assertTrue(added.get(0).getName().matches("\\d+\\.png"));
        byte[] png = Files.readAllBytes(added.get(0).toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(png, 0, png.length);
        Bitmap wallpaper = decode(R.drawable.valwallpaper9);
        // Width, height and corner pixel together check that the PNG holds the full-size image.
        assertEquals(wallpaper.getWidth(), saved.getWidth());
        assertEquals(wallpaper.getHeight(), saved.getHeight());
        assertEquals(wallpaper.getPixel(0, 0), saved.getPixel(0, 0));
    }

    @Test
    public void saveBeforeApi29WithoutPermissionAsksForItAndExplainsAfterADenial() throws InterruptedException {
        // Forces SDK_INT to 28 (P) so the activity takes the path that needs
        // WRITE_EXTERNAL_STORAGE.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        DetailActivity activity = open(R.drawable.valwallpaper10);
        activity.findViewById(R.id.save).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(2, request.requestCode);
        assertArrayEquals(new String[]{STORAGE}, request.requestedPermissions);
        // Runs the looper for 200 ms to show that no toast follows the bare request, because the
        // save waits on the permission result.
        long settled = System.currentTimeMillis() + 200;
        Idle.until(() -> System.currentTimeMillis() >= settled);
        assertNull(ShadowToast.getTextOfLatestToast());

        // With the rationale flag set, the second tap shows an explanation dialog instead of
        // requesting again.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        activity.findViewById(R.id.save).performClick();
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView title = rationale.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals("Storage permission", title.getText().toString());
        // The same request object means no new permission request was made while the rationale is
        // showing.
        assertSame(request, shadowOf(activity).getLastRequestedPermission());

        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A new request object, again with code 2, shows that the positive button asked for the
        // permission once more.
        assertNotSame(request, shadowOf(activity).getLastRequestedPermission());
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestCode);
    }
}
