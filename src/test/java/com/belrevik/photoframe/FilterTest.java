/*
 * Runs one check, checkFilters, over the three editors with a filter list. setUp gives them a
 * 100x100 grey picture as both SharedState.sourceBitmap and resultBitmap, with no frame, and the
 * test also writes a grey JPEG for editors that open SharedState.imageUri. checkFilters compares
 * centre pixels of the shown picture and the list's thumbnails with GREY, and records the picture
 * area's height and first non-white row so that a filter tap that resizes or moves the picture
 * fails.
 */
package com.belrevik.photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.SharedState;

import com.belrevik.photoframe.activity.EditPhotoActivity;
import com.belrevik.photoframe.activity.EditWallpaperActivity;
import com.belrevik.photoframe.activity.WallPaperActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The editors' filter list: thumbnails of the picture, and a tap that filters it. */
@RunWith(RobolectricTestRunner.class)
public class FilterTest {
    /**
     * 128 in every channel, so a filter that shifts any channel by 12 or more leaves Flow.near
     * range.
     */
    private static final int GREY = 0xFF808080;

    @Before
    public void setUp() {
        SharedState.frameBitmap = null;
        Bitmap picture = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        picture.eraseColor(GREY);
        SharedState.sourceBitmap = picture;
        SharedState.resultBitmap = picture;
    }

    private static int center(ImageView view) {
        // The view must hold a BitmapDrawable; any other drawable throws ClassCastException here.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** The first row down the middle of the drawn picture area that is not its white background. */
    private static int top(View area) {
        Bitmap drawn = Flow.drawn(area);
        int y = 0;
        // Walks down the middle column; the area needs a non-white pixel there, or getPixel throws
        // once y reaches the bitmap's height.
        while (drawn.getPixel(drawn.getWidth() / 2, y) == Color.WHITE) {
            y++;
        }
        return y;
    }

    /**
     * With the filter panel open, row 0 is the picture as it is, and a tap on row 1 shows its
     * filter at the size and shape the picture had before the panel opened. Editors that filter
     * the opened picture, not the one drawn, get it back from row 0. The list ends on row 1, which
     * the next editor taps first.
     */
    private static void checkFilters(Activity editor, ImageView picture, boolean fromOpened) {
        // Lets 600 ms of main-thread work run before the area is measured and the panel opened.
        Flow.pass(600);
        View area = editor.findViewById(R.id.frame_btn);
        // Height before the panel opens, which the filtered picture must keep.
        int height = area.getHeight();
        editor.findViewById(R.id.filter_btn).performClick();
        RecyclerView list = editor.findViewById(R.id.filter_recycleView);
        String name = editor.getClass().getSimpleName();
        assertTrue(name, Flow.near(GREY, center(picture)));
        assertTrue(name, Flow.near(GREY, center((ImageView) Flow.row(list, 0))));
        int filtered = center((ImageView) Flow.row(list, 1));
        assertFalse(name, Flow.near(GREY, filtered));
        // Measured with the panel open but before the tap, so only the tap can move the picture.
        int top = top(area);
        Flow.row(list, 1).performClick();
        // Runs what the tap left due within 100 ms before the picture is read.
        Flow.pass(100);
        assertTrue(name, Flow.near(filtered, center(picture)));
        assertEquals(name, height, area.getHeight());
        assertEquals(name, top, top(area));
        Flow.row(list, 0).performClick();
        int unfiltered = center(picture);
        // True: row 0 gives the grey picture back; false: row 0 keeps the earlier filter, because
        // that editor filters what it draws.
        assertEquals(name, fromOpened, Flow.near(GREY, unfiltered));
        Flow.row(list, 1).performClick();
        // Row 1 must still change the picture, whatever row 0 left it as.
        assertFalse(name, Flow.near(unfiltered, center(picture)));
    }

    @Test
    public void thumbnailTapFiltersPictureInEachEditor() throws Exception {
        // A grey JPEG on disk for the editors that load from SharedState.imageUri; JPEG noise
        // stays within Flow.near.
        SharedState.imageUri = "file://" + Flow.photo("DCIM/g.jpg", GREY).getPath();
        EditPhotoActivity photo = Robolectric.buildActivity(EditPhotoActivity.class).setup().get();
        checkFilters(photo, photo.galleryImage, true);
        WallPaperActivity wall = Robolectric.buildActivity(WallPaperActivity.class).setup().get();
        checkFilters(wall, wall.galleryImage, true);
        // EditWallpaperActivity filters the picture as drawn, so its filters stack.
        EditWallpaperActivity edit = Robolectric.buildActivity(EditWallpaperActivity.class).setup().get();
        checkFilters(edit, edit.photoView, false);
    }
}
