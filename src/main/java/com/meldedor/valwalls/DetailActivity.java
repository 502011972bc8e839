/*
 * Shows one bundled drawable, chosen by the resource id passed in the "wallpaper" intent extra,
 * and lets the user set it as the wallpaper or save it as a PNG. Both buttons load the same id
 * again through Glide as a full Bitmap. Setting it scales and center-crops the bitmap to the
 * wallpaper height and screen width, then offers home or lock targets in a dialog. Saving writes
 * the bitmap on a worker thread and reports back on the UI thread; before API 29 it first needs
 * write-storage permission, which requestStoragePermission asks for.
 */
package com.meldedor.valwalls;

import android.Manifest;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DetailActivity extends AppCompatActivity {
    /**
     * Drawable resource id read once in onCreate and reused by the preview, applyWallpaper and the
     * save handler; it is 0 when the intent carries no such extra.
     */
    private int wallpaper;
    /**
     * Request code passed to requestPermissions so that the permission result can be matched to
     * this request.
     */
    private static final int STORAGE_PERMISSION_CODE=2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detail);

        wallpaper=getIntent().getIntExtra("wallpaper",0);

        ImageView wallpaperView=findViewById(R.id.wallpaper);
        // Glide treats an int model as a resource id, so the preview decodes the drawable off the
        // main thread and fills the view when ready.
        Glide.with(this)
                .load(wallpaper)
                .into(wallpaperView);

        AppCompatButton set=findViewById(R.id.set);
        AppCompatButton save=findViewById(R.id.save);

        set.setOnClickListener(v -> {
            applyWallpaper();
        });
        save.setOnClickListener(v->{
            // From API 29 the app's own media dir needs no permission. Before that, saving runs only
            // when write access is already granted; otherwise the request is shown and this tap
            // ends without saving, so the user has to tap again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(DetailActivity.this,Manifest.permission.WRITE_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED){

            Glide.with(DetailActivity.this)
                    .asBitmap()
                    .load(wallpaper)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The name is the current epoch time in milliseconds, so two saves in
                            // the same millisecond share a name, and the later write replaces the
                            // earlier file.
                            String name=String.format("%d",System.currentTimeMillis());
                            saveImage(name,resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }
            else{
                requestStoragePermission();
            }
            });

    }

    private void applyWallpaper() {
        WallpaperManager wallpaperManager=WallpaperManager.getInstance(DetailActivity.this);
        Glide.with(this)
                .asBitmap()
                .load(wallpaper)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                        // Glide delivers the bitmap on the main thread, so the crop runs there and
                        // the dialog can be shown at once; the crop height is whatever the
                        // wallpaper manager asks for.
                        Bitmap bitmap=centerCropWallpaper(resource,wallpaperManager.getDesiredMinimumHeight());
                        showHomeLockDialog(bitmap,wallpaperManager);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    /**
     * Takes the already cropped bitmap; each button writes it through the given manager, toasts
     * the outcome and dismisses the dialog whether or not the write succeeded.
     */
    public void showHomeLockDialog(final Bitmap bitmap,final WallpaperManager wallpaperManager) {
        final Dialog wallpaperDialog=new Dialog(this);
        wallpaperDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        wallpaperDialog.setCancelable(true);
        wallpaperDialog.setContentView(R.layout.wallpaper_set);

        // A transparent window background means only the layout's own drawing shows around its
        // content.
        wallpaperDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView home=wallpaperDialog.findViewById(R.id.home);
        home.setOnClickListener(view -> {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // FLAG_SYSTEM targets only the home screen; the null crop hint keeps the whole
                    // bitmap, and true allows it to be backed up.
                    wallpaperManager.setBitmap(bitmap, null, true,
                            WallpaperManager.FLAG_SYSTEM);
                    Toast.makeText(DetailActivity.this, "Wallpaper set successfully", Toast.LENGTH_SHORT).show();
                } else {
                    // Before API 24 there are no target flags, and this single call sets the one
                    // wallpaper used for both the home and lock screens.
                    wallpaperManager.setBitmap(bitmap);
                    Toast.makeText(DetailActivity.this, "Wallpaper set successfully", Toast.LENGTH_SHORT).show();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
                Toast.makeText(DetailActivity.this, "Couldn't set wallpaper", Toast.LENGTH_SHORT).show();
            }
            wallpaperDialog.dismiss();
        });
        TextView lock=wallpaperDialog.findViewById(R.id.lock);
        // Because one call covers both screens on these releases, the home entry is relabelled to
        // say so and the lock entry is removed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            home.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_wallpaper_24,0, 0, 0);

            home.setText("Home and Lock Screen");
            lock.setVisibility(View.GONE);
        }

        lock.setOnClickListener(view -> {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                    // FLAG_LOCK leaves the home screen wallpaper unchanged.
                    wallpaperManager.setBitmap(bitmap, null, true,
                            WallpaperManager.FLAG_LOCK);

                }
                Toast.makeText(DetailActivity.this, "Wallpaper set successfully", Toast.LENGTH_SHORT).show();
            } catch (IOException ex) {
                ex.printStackTrace();
                Toast.makeText(DetailActivity.this, "Couldn't set wallpaper", Toast.LENGTH_SHORT).show();
            }
            wallpaperDialog.dismiss();
        });

        wallpaperDialog.show();
    }

    /**
     * Scales the source to desiredMinimumHeight, keeping its aspect ratio, then trims diff pixels
     * from each side. Example: a 1000x2000 source, height 2400 and screen width 1080 give ratio
     * 1.2, scaled width 1200, diff 600-540=60, so the crop spans x=60..1140.
     */
    private Bitmap centerCropWallpaper(Bitmap source, int desiredMinimumHeight) {
        Bitmap bitmap = null;
        try {
            //get screen metrics
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // Only widthPixels is used, as the width the crop is centered on.
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            float bitmapHeight = source.getHeight();
            // This is float division; with integer division, any target height smaller than the
            // source height would give a ratio of 0.
            float ratio = desiredMinimumHeight / bitmapHeight;

            // The cast truncates, so the scaled width can be up to one pixel short of the exact
            // product.
            int bitmapWidth = (int) (source.getWidth() * ratio);
            // Both halves use integer division. For example, a scaled width of 1201 and a screen
            // of 1080 give 600-540=60 and a crop 1081 pixels wide.
            int diff = bitmapWidth / 2 - (displayMetrics.widthPixels / 2);

            bitmap = Bitmap.createScaledBitmap(source, bitmapWidth,
                    desiredMinimumHeight, false);
            // The crop keeps the middle, diff pixels in from each edge. A negative diff, which
            // happens when the scaled image is narrower than the screen, throws
            // IllegalArgumentException.
            bitmap = Bitmap.createBitmap(bitmap, diff, 0, (bitmapWidth - 2 * diff),
                    desiredMinimumHeight);
        } catch (IllegalArgumentException exception) {
            exception.printStackTrace();
            // Any IllegalArgumentException from scaling or cropping returns the original, unscaled
            // bitmap, so the caller always gets a bitmap. This includes a desired height of 0,
            // which makes the scaled width 0.
            bitmap = source;
        }

        return bitmap;
    }

    private void saveImage(String name, Bitmap saveableImage) {

        // A new single-thread executor for each save keeps the disk write off the main thread; the
        // shutdown below still lets the queued task run, then ends the thread.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(() -> {
            String savePath;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From API 29 the file goes under the first app-specific media directory; earlier
                // it goes under the shared Pictures folder, both in a subfolder named after the
                // app.
                savePath = getExternalMediaDirs()[0].toString() + File.separator + getString(R.string.app_name);
            } else {
                savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + getString(R.string.app_name);
            }
            File folder = new File(savePath);
            // mkdir creates only the last path level; if the folder is still missing, opening the
            // stream below fails and the save is reported as failed.
            if (!folder.exists()) folder.mkdir();
            File file = new File(savePath, name + ".png");
            OutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // This is false when the stream never opened or when compress reports failure; PNG is
            // lossless, so the quality value 100 does not change the output.
            boolean savedSuccess = fos != null && saveableImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
            if (fos != null) {
                try {
                    fos.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Scanning lets gallery apps list the new file; the scan is requested whatever the
            // outcome of the write.
            MediaScannerConnection.scanFile(DetailActivity.this, new String[]{file.toString()}, null, null);
            // Toasts must be shown from the main thread, so the result is posted back there.
            runOnUiThread(() -> {
                if (savedSuccess) {
                    String message = "Saved to: " + savePath ;
                    Toast.makeText(DetailActivity.this, message, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(DetailActivity.this, "An error occurred, try again", Toast.LENGTH_SHORT).show();
                }
            });
        });
        executorService.shutdown();


    }

    private void requestStoragePermission() {
        // This is true after the user has denied once, so an explanation dialog comes first and
        // the system prompt only follows its OK button; "Not now" just closes the dialog.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            new AlertDialog.Builder(this)
                    .setTitle("Storage permission")
                    .setMessage("This application need storage permission in order to save wallpaper")
                    .setPositiveButton("OK", (dialog, which) -> {
                        ActivityCompat.requestPermissions(DetailActivity.this, new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        }, STORAGE_PERMISSION_CODE);
                    }).setNegativeButton("Not now", (dialog, which) -> dialog.dismiss())
                    .create().show();
        }else{
            // Without a rationale to show, the request goes straight to the system, which may
            // prompt the user or answer on its own.
            ActivityCompat.requestPermissions(this,new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            },STORAGE_PERMISSION_CODE);
        }

    }
}
