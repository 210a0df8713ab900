/*
 * Tests GalleryActivity's Album tab against images registered in MediaStoreProvider. Each test
 * installs the provider, writes real JPEGs with Flow.photo, registers their paths with an album
 * name and a time, and only then builds the gallery. albumList selects the tab and finds the
 * AlbumFragment among the fragment manager's fragments, and rows are checked by their title and
 * count text. The first test follows a tap from an album to SelectPhotoActivity and on to
 * EditPhotoActivity; the second checks which registry entries make it into the counts.
 */
package com.belrevik.photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.model.SharedState;

import com.belrevik.photoframe.activity.EditPhotoActivity;
import com.belrevik.photoframe.activity.GalleryActivity;
import com.belrevik.photoframe.activity.SelectPhotoActivity;
import com.belrevik.photoframe.fragment.AlbumFragment;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The gallery's Album page: one row per album, and an album's photos to pick from.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryAlbumTest {

    /** The Album page's list, shown by tapping the Album tab as a user would. */
    static RecyclerView albumList(GalleryActivity gallery) {
        // Selecting the tab moves the pager to page 1; the list is read only after 100 ms of
        // main-thread work has run.
        gallery.tabLayout.getTabAt(1).select();
        Flow.pass(100);
        assertEquals(1, gallery.viewPager.getCurrentItem());
        // The Album page is found by type among all fragments; if none matches, the test fails.
        for (Fragment page : gallery.getSupportFragmentManager().getFragments()) {
            if (page instanceof AlbumFragment) {
                return ((AlbumFragment) page).recyclerView;
            }
        }
        throw new AssertionError("no Album page");
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void albumRowOpensItsPhotosAndAPickOpensTheEditor() throws Exception {
        MediaStoreProvider.install();
        File old = Flow.photo("DCIM/Camera/c1.jpg", 0xFFC02020);
        File shot = Flow.photo("Pictures/Screenshots/s1.jpg", 0xFF20C020);
        File recent = Flow.photo("DCIM/Camera/c2.jpg", 0xFF2020C0);
        // Times 1, 2 and 3 order the images old, shot, recent; grouped by album, Camera holds two
        // and Screenshots one.
        MediaStoreProvider.add(old.getPath(), "Camera", 1);
        MediaStoreProvider.add(shot.getPath(), "Screenshots", 2);
        MediaStoreProvider.add(recent.getPath(), "Camera", 3);
        SharedState.mode = 0;

        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        RecyclerView albums = albumList(gallery);
        assertEquals(2, albums.getAdapter().getItemCount());
        View camera = Flow.row(albums, 0);
        assertEquals("Camera", text(camera, R.id.title));
        assertEquals("2", text(camera, R.id.count));
        View screenshots = Flow.row(albums, 1);
        assertEquals("Screenshots", text(screenshots, R.id.title));
        assertEquals("1", text(screenshots, R.id.count));

        camera.findViewById(R.id.next_phot).performClick();
        SelectPhotoActivity select = Flow.startNext();
        assertEquals("Camera", select.getIntent().getStringExtra("name"));
        // Newest first: recent, time 3, before old, time 1.
        assertEquals(Arrays.asList(recent.getPath(), old.getPath()), select.paths);
        assertEquals(2, select.recyclerView.getAdapter().getItemCount());

        // Row 1 is the older photo; picking it finishes the selection screen and starts the editor
        // with its path as a file URI in SharedState.imageUri.
        Flow.row(select.recyclerView, 1).findViewById(R.id.img_frame).performClick();
        assertTrue(select.isFinishing());
        EditPhotoActivity editor = Flow.startNext();
        assertEquals("file://" + old.getPath(), SharedState.imageUri);
    }

    @Test
    public void albumCountsOnlyExistingImagesOnceAndSkipsUnnamedOnes() throws Exception {
        MediaStoreProvider.install();
        File kept = Flow.photo("DCIM/Camera/k.jpg", 0xFFC02020);
        MediaStoreProvider.add(kept.getPath(), "Camera", 1);
        // The same path registered twice must be counted once.
        MediaStoreProvider.add(kept.getPath(), "Camera", 2);
        // Registered but never written to disk, so it must not be counted.
        MediaStoreProvider.add(new File(kept.getParentFile(), "gone.jpg").getPath(), "Camera", 3);
        // An image with a null album must not produce a row.
        MediaStoreProvider.add(Flow.photo("Download/n.jpg", 0xFF20C020).getPath(), null, 4);

        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        RecyclerView albums = albumList(gallery);
        // Of the four entries only one existing, named and distinct image remains, giving one
        // Camera row with count 1.
        assertEquals(1, albums.getAdapter().getItemCount());
        assertEquals("Camera", text(Flow.row(albums, 0), R.id.title));
        assertEquals("1", text(Flow.row(albums, 0), R.id.count));
    }
}
