/*
 * Walks the photo-frame path end to end under Robolectric. The home button opens the frame list,
 * and a frame choice opens the editor. The editor's gallery button opens the gallery, and a picked
 * photo returns to a new editor whose done button saves and opens the share screen. The fake media
 * store and a solid-colour photo file are set up first, so the gallery has a row to pick.
 * SharedState carries the frame, mode and photo URI between screens, and each new screen is taken
 * with Flow.startNext after the click that launched it.
 */
package com.belrevik.photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.model.SharedState;

import com.belrevik.photoframe.activity.EditPhotoActivity;
import com.belrevik.photoframe.activity.FrameListActivity;
import com.belrevik.photoframe.activity.GalleryActivity;
import com.belrevik.photoframe.activity.MainActivity;
import com.belrevik.photoframe.activity.ShareActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A frame over a photo, from the home screen to the saved picture.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoFrameFlowTest {

    @Test
    public void frameThenPhotoIsSavedAndShared() throws Exception {
        MediaStoreProvider.install();
        File photo = Flow.photo("DCIM/Camera/a.jpg", 0xFF2060C0);
        MediaStoreProvider.add(photo.getPath(), "Camera", 1);
        // mode is set to 1 first, so the later check for 0 shows that picking a frame resets it.
        SharedState.mode = 1;
        // Starts with only the scheme, so the later check proves the gallery pick appended the
        // photo's path.
        SharedState.imageUri = "file://";

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.photo_frame_btn).performClick();
        FrameListActivity frames = Flow.startNext();
        Flow.row(frames.recyclerView, 0).findViewById(R.id.img_frame).performClick();

        // The frame is kept and the editor opens with no photo yet.
        assertEquals(0, SharedState.mode);
        EditPhotoActivity editor = Flow.startNext();
        assertSame(SharedState.frameBitmap, ((BitmapDrawable) editor.frameImage.getDrawable()).getBitmap());
        // Done with no photo yet must neither start a screen nor close the editor.
        editor.doneImage.performClick();
        assertEquals(null, org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(editor.isFinishing());

        editor.findViewById(R.id.gall_btn).performClick();
        GalleryActivity gallery = Flow.startNext();
        ViewPager pager = gallery.viewPager;
        RecyclerView photos = pager.getChildAt(0).findViewById(R.id.recycle_view);
        Flow.row(photos, 0).findViewById(R.id.img_frame).performClick();
        assertTrue(gallery.isFinishing());

        editor = Flow.startNext();
        assertEquals("file://" + photo.getPath(), SharedState.imageUri);
        // Pixel (5,5) of the shown photo must be near the colour the file was written with.
        assertTrue(Flow.near(0xFF2060C0, ((BitmapDrawable) editor.galleryImage.getDrawable()).getBitmap().getPixel(5, 5)));

        editor.doneImage.performClick();
        ShareActivity share = Flow.startNext();
        String saved = share.getIntent().getStringExtra("imageresult");
        // The share screen gets the saved path in the imageresult extra, and decoding it proves a
        // real image was written.
        assertTrue(saved.contains("/Mahadev Photo Frame/Image-"));
        assertNotNull(BitmapFactory.decodeFile(saved));
    }
}
