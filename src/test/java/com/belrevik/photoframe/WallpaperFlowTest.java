/*
 * Follows the wallpaper path. A home-grid frame sets mode 1 and frameBitmap and opens the gallery.
 * A picked photo lands in SharedState.bitmap and opens the crop screen. The crop goes to
 * sourceBitmap and the wallpaper screen, which composes resultBitmap, and the wallpaper editor
 * saves that and opens the share screen. The Decoding shadow is enabled for the whole class
 * alongside the fake media store, and a second test checks how the opacity slider maps to the
 * photo's image alpha.
 */
package com.belrevik.photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import app.model.SharedState;

import com.belrevik.photoframe.activity.EditPhotoActivity;
import com.belrevik.photoframe.activity.EditWallpaperActivity;
import com.belrevik.photoframe.activity.FrameListActivity;
import com.belrevik.photoframe.activity.GalleryActivity;
import com.belrevik.photoframe.activity.ImageCropActivity;
import com.belrevik.photoframe.activity.MainActivity;
import com.belrevik.photoframe.activity.ShareActivity;
import com.belrevik.photoframe.activity.WallPaperActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A wallpaper: a frame from the home grid, a photo cropped under it, saved and shared.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MediaStoreProvider.Decoding.class)
public class WallpaperFlowTest {
    static final int BLUE = 0xFF2060C0;

    @Test
    public void frameThenCroppedPhotoIsSavedAndShared() throws Exception {
        MediaStoreProvider.install();
        File photo = Flow.photo("DCIM/Camera/w.jpg", BLUE);
        MediaStoreProvider.add(photo.getPath(), "Camera", 1);
        // mode starts at 0, so the check for 1 shows that the frame click set it.
        SharedState.mode = 0;
        // The bitmaps are nulled so each later read must be one made in this run.
        SharedState.bitmap = SharedState.sourceBitmap = SharedState.resultBitmap = null;

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Flow.row(home.recyclerView, 0).findViewById(R.id.img_frame).performClick();
        assertEquals(1, SharedState.mode);
        Bitmap frame = SharedState.frameBitmap;
        assertEquals(0, frame.getPixel(100, 100) >>> 24); // the frame's middle is clear
        GalleryActivity gallery = Flow.startNext();

        RecyclerView photos = gallery.viewPager.getChildAt(0).findViewById(R.id.recycle_view);
        Flow.row(photos, 0).findViewById(R.id.img_frame).performClick();
        // The picked photo is decoded into SharedState.bitmap, blue at (5,5).
        assertTrue(Flow.near(BLUE, SharedState.bitmap.getPixel(5, 5)));
        ImageCropActivity crop = Flow.startNext();

        crop.doneButton.performClick();
        Bitmap cropped = SharedState.sourceBitmap;
        // The crop keeps the photo's colour at its centre.
        assertTrue(Flow.near(BLUE, cropped.getPixel(cropped.getWidth() / 2, cropped.getHeight() / 2)));
        WallPaperActivity wall = Flow.startNext();
        assertSame(cropped, ((BitmapDrawable) wall.galleryImage.getDrawable()).getBitmap());
        // The wallpaper screen shows the same crop and frame objects, not copies.
        assertSame(frame, ((BitmapDrawable) wall.frameImage.getDrawable()).getBitmap());

        wall.findViewById(R.id.done_btn).performClick();
        Bitmap result = SharedState.resultBitmap;
        // The photo shows through the frame's clear middle, and the frame's border is on top.
        assertTrue(Flow.near(BLUE, result.getPixel(result.getWidth() / 2, result.getHeight() / 2)));
        // The corner pixel must match the frame's own corner, so the frame lies over the photo.
        assertTrue(Flow.near(frame.getPixel(2, 2), result.getPixel(2, 2)));
        EditWallpaperActivity edit = Flow.startNext();
        assertSame(result, ((BitmapDrawable) edit.photoView.getDrawable()).getBitmap());

        // Done in the editor saves a JPEG, checked by decoding it and finding blue at its centre.
        edit.doneButton.performClick();
        ShareActivity share = Flow.startNext();
        String saved = share.getIntent().getStringExtra("imageresult");
        assertTrue(saved.contains("/Mahadev Photo Frame/Image-"));
        Bitmap jpeg = BitmapFactory.decodeFile(saved);
        assertTrue(Flow.near(BLUE, jpeg.getPixel(jpeg.getWidth() / 2, jpeg.getHeight() / 2)));
    }

    @Test
    public void opacitySliderFadesThePhoto() {
        SharedState.sourceBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        WallPaperActivity wall = Robolectric.buildActivity(WallPaperActivity.class).setup().get();
        SeekBar slider = wall.findViewById(R.id.image_opacity);

        slider.setProgress(40);
        // Progress 40 gives 255 * (100 - 40) / 100 = 153, 100 gives 0 and 0 gives 255, so the
        // photo fades out as the slider rises.
        assertEquals(153, wall.galleryImage.getImageAlpha());
        slider.setProgress(100);
        assertEquals(0, wall.galleryImage.getImageAlpha());
        slider.setProgress(0);
        assertEquals(255, wall.galleryImage.getImageAlpha());
    }
}
