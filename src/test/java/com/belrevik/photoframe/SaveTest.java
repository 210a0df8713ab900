/*
 * Checks the save step of both editors against the app's picture folder. A save takes the next
 * free Image-n.JPEG name instead of overwriting one. When the folder can't be created, the editor
 * toasts a failure and stays open. photoEditor and wallpaperEditor set the SharedState each editor
 * reads before building it, so both tests can drive either editor through its done_image button.
 */
package com.belrevik.photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;

import app.model.SharedState;

import com.belrevik.photoframe.activity.EditPhotoActivity;
import com.belrevik.photoframe.activity.EditWallpaperActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Saving from the photo and wallpaper editors: a new file each time, and a failed write told. */
@RunWith(RobolectricTestRunner.class)
public class SaveTest {

    /**
     * Clears frameBitmap so the editor opens with only the photo written to DCIM/s.jpg.
     */
    private static Activity photoEditor() throws Exception {
        SharedState.frameBitmap = null;
        SharedState.imageUri = "file://" + Flow.photo("DCIM/s.jpg", 0xFF2060C0).getPath();
        return Robolectric.buildActivity(EditPhotoActivity.class).setup().get();
    }

    private static Activity wallpaperEditor() {
        // A blank 50 by 50 result is enough to give the wallpaper editor something to save.
        SharedState.resultBitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        return Robolectric.buildActivity(EditWallpaperActivity.class).setup().get();
    }

    @Test
    public void savesNeverReplaceAnEarlierPicture() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Mahadev Photo Frame");
        folder.mkdirs();
        // Earlier saves hold every name but the last two.
        for (int n = 0; n < 9998; n++) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, "Image-" + n + ".JPEG"))) {
                out.write(1);
            }
        }
        // One save from each editor, so the two free names, 9998 and 9999, must each be taken
        // once.
        photoEditor().findViewById(R.id.done_image).performClick();
        wallpaperEditor().findViewById(R.id.done_image).performClick();
        int earlier = 0;
        for (File file : folder.listFiles()) {
            // Every pre-made file holds one byte, so a count of 9998 shows that no real picture
            // overwrote one.
            earlier += file.length() == 1 ? 1 : 0;
        }
        assertEquals(9998, earlier);
        assertTrue(new File(folder, "Image-9998.JPEG").length() > 1);
        assertTrue(new File(folder, "Image-9999.JPEG").length() > 1);
    }

    @Test
    public void failedSaveStaysInTheEditor() throws Exception {
        // A file where the folder should be, so nothing can be written.
        new File(Environment.getExternalStorageDirectory(), "Mahadev Photo Frame").createNewFile();
        // Both editors must toast, start nothing and stay open on a failed write.
        for (Activity editor : new Activity[]{photoEditor(), wallpaperEditor()}) {
            editor.findViewById(R.id.done_image).performClick();
            assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(editor).getNextStartedActivity());
            assertFalse(editor.isFinishing());
        }
    }
}
