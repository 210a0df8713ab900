/*
 * Exercises the saved-creations screen on JPEGs that Flow.photo writes into the DIR folder of
 * external storage. openCreations reaches CreationActivity as a user does, through MainActivity's
 * creation button, and the tests then read its public paths list and tap rows got with Flow.row.
 * Start requests are read back one at a time from the application shadow, so clicks and reads must
 * stay in the same order.
 */
package com.belrevik.photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.belrevik.photoframe.activity.CreationActivity;
import com.belrevik.photoframe.activity.MainActivity;
import com.belrevik.photoframe.activity.ShareActivity;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The saved creations: listed from the save folder, shared, set as wallpaper and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class CreationFlowTest {
    /**
     * Folder under external storage that CreationActivity lists; files written here show up in its
     * paths.
     */
    static final String DIR = "Mahadev Photo Frame";

    static CreationActivity openCreations() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.creation_btn).performClick();
        // Builds the activity from the intent the click queued; if the button started another
        // screen, the assignment to CreationActivity throws ClassCastException.
        return Flow.startNext();
    }

    @Test
    public void creationIsSharedAndSetAsWallpaper() throws Exception {
        File saved = Flow.photo(DIR + "/Image-1.JPEG", 0xFF2060C0);
        CreationActivity creations = openCreations();
        // One file written gives exactly one listed path, in absolute form.
        assertEquals(Collections.singletonList(saved.getAbsolutePath()), creations.paths);

        Flow.row(creations.recyclerView, 0).findViewById(R.id.image_view).performClick();
        ShareActivity share = Flow.startNext();
        assertEquals(saved.getAbsolutePath(), share.getIntent().getStringExtra("imageresult"));
        Application app = RuntimeEnvironment.getApplication();

        share.findViewById(R.id.ivMore).performClick();
        // The chooser wraps an ACTION_SEND intent that carries the photo as a content URI of the
        // app's file provider authority, not as a file path.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.belrevik.photoframe.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/Image-1.JPEG"));

        share.findViewById(R.id.ivWallpaper).performClick();
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // Only the centre pixel is compared, within Flow.near's tolerance, because the saved photo
        // went through JPEG compression.
        assertTrue(Flow.near(0xFF2060C0, wallpaper.getPixel(wallpaper.getWidth() / 2, wallpaper.getHeight() / 2)));

        share.findViewById(R.id.done_image).performClick();
        // Done both requests MainActivity and finishes the share screen; back then makes a second,
        // separate request for MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(share.isFinishing());
        share.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deleteRemovesFileAndRowEachTime() throws Exception {
        Flow.photo(DIR + "/Image-1.JPEG", 0xFF2060C0);
        Flow.photo(DIR + "/Image-2.JPEG", 0xFFC06020);
        CreationActivity creations = openCreations();
        File first = new File(creations.paths.get(0));
        File second = new File(creations.paths.get(1));

        Flow.row(creations.recyclerView, 0).findViewById(R.id.cancle_btn).performClick();
        assertFalse(first.exists());
        // Deleting row 0 removes its path from the list and drops the adapter count from 2 to 1.
        assertEquals(Collections.singletonList(second.getAbsolutePath()), creations.paths);
        assertEquals(1, creations.recyclerView.getAdapter().getItemCount());

        // The row that moved up deletes its own file.
        Flow.row(creations.recyclerView, 0).findViewById(R.id.cancle_btn).performClick();
        assertFalse(second.exists());
        assertEquals(0, creations.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void onlyImageFilesOfTheSaveFolderAreListed() throws Exception {
        // With the folder not yet created, the listing is empty rather than failing.
        assertEquals(0, openCreations().paths.size()); // no folder yet
        File png = Flow.photo(DIR + "/a.png", 0xFF2060C0);
        // The mixed-case ".Jpg" must still be listed, so extensions are matched without regard to
        // case.
        File jpg = Flow.photo(DIR + "/b.Jpg", 0xFF2060C0);
        Flow.photo(DIR + "/c.txt", 0xFF2060C0);
        // A directory named like an image must not be listed, so entries are checked for being
        // files, not by name alone.
        new File(png.getParentFile(), "d.jpeg").mkdirs();
        // An image outside the save folder is not listed either.
        Flow.photo("Pictures/e.jpeg", 0xFF2060C0);

        CreationActivity creations = openCreations();
        // Sorted so the check does not depend on listing order; "a.png" sorts before "b.Jpg".
        Collections.sort(creations.paths);
        assertEquals(Arrays.asList(png.getAbsolutePath(), jpg.getAbsolutePath()), creations.paths);
    }
}
