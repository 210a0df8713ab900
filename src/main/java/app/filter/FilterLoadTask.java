/*
 * Turns one editor's picture into a row of filter previews. The three public constructors each
 * take the picture and the filter RecyclerView from their own editor type and pass them to the
 * private one, which also works out the thumbnail edge from the screen density. run() scales the
 * picture once, makes one a_2 per FILTERS row, pairs each with the bitmap its a() returns in a
 * ThumbnailItem, and installs the list in a new ThumbnailsAdapter that gets the editor as its
 * callback.
 */
package app.filter;

import android.app.Application;
import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ThumbnailsAdapter;
import app.model.EditCallback;
import app.model.ThumbnailItem;
import c.f.a.d.a_2;

import com.belrevik.photoframe.activity.EditPhotoActivity;
import com.belrevik.photoframe.activity.EditWallpaperActivity;
import com.belrevik.photoframe.activity.WallPaperActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds an editor's filter list: a thumbnail of the editor's picture for each filter, the first
 * one unfiltered, in a ThumbnailsAdapter on the editor's filter_recycleView. Posted once the
 * editor is laid out; a tap on a thumbnail hands its filter to the editor.
 */
public class FilterLoadTask implements Runnable {
    /**
     * Brightness, contrast and red, green and blue gains of each filter. The first leaves the
     * picture as it is.
     */
    public static final float[][] FILTERS = {
            {0, 1f, 1f, 1f, 1f},
            {40, 1f, 1f, 1f, 1f},
            {0, 1.5f, 1f, 1f, 1f},
            {0, 1f, 1.2f, 1f, 0.8f},
            {0, 1f, 0.8f, 1f, 1.2f},
            {-30, 1.2f, 1f, 0.9f, 0.9f}
    };

    public final EditCallback editor;
    public final Bitmap picture;
    public final RecyclerView recycler;
    public final int thumbnailSize;

    /**
     * Each constructor reads the editor's fields when the task is created, not when it runs, so
     * the picture must already be set by then.
     */
    public FilterLoadTask(EditPhotoActivity editor, Application application) {
        this(editor, application, editor.sourceBitmap, editor.filterRecycler);
    }

    public FilterLoadTask(WallPaperActivity editor, Application application) {
        this(editor, application, editor.selectedImageBitmap, editor.filterRecycler);
    }

    public FilterLoadTask(EditWallpaperActivity editor, Application application) {
        this(editor, application, editor.bitmap, editor.filterRecycler);
    }

    /**
     * Example: at density 2.75 the thumbnail edge is (int) 176.0 = 176 px; the cast drops any
     * fraction, so density 1.33 gives 85.
     */
    private FilterLoadTask(EditCallback editor, Application application, Bitmap picture, RecyclerView recycler) {
        this.editor = editor;
        this.picture = picture;
        this.recycler = recycler;
        // Thumbnails are 64 dp square.
        this.thumbnailSize = (int) (64 * application.getResources().getDisplayMetrics().density);
    }

    @Override
    public void run() {
        List<ThumbnailItem> items = new ArrayList<>();
        // An editor without a picture gets an empty list.
        if (picture != null) {
            // Scaled once and shared by every filter. It is squeezed to a square whatever the
            // picture's aspect ratio, and false turns off bilinear filtering.
            Bitmap thumbnail = Bitmap.createScaledBitmap(picture, thumbnailSize, thumbnailSize, false);
            for (float[] values : FILTERS) {
                // Row order sets the order of the list, and every row needs five values.
                a_2 filter = new a_2((int) values[0], values[1], values[2], values[3], values[4]);
                items.add(new ThumbnailItem(filter.a(thumbnail), filter));
            }
        }
        recycler.setAdapter(new ThumbnailsAdapter(items, editor));
    }
}
