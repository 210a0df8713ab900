/*
 * Handles a tap on a FrameListAdapter row. It decodes the tapped frame from assets, stores it in
 * SharedState.frameBitmap, sets SharedState.mode, and starts the next activity from the adapter's
 * context. Folder "frame" leads to EditPhotoActivity with mode 0; any other folder leads to
 * GalleryActivity with mode 1. The shared fields are written before startActivity, so the started
 * activity can read them.
 */
package app.adapter;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;

import com.belrevik.photoframe.activity.EditPhotoActivity;
import com.belrevik.photoframe.activity.GalleryActivity;

import app.model.SharedState;

import java.io.InputStream;

/**
 * View.OnClickListener for a slot in the FrameListAdapter. Stores the selected bitmap and opens
 * EditPhotoActivity for the "frame" folder, GalleryActivity otherwise.
 *
 */
public class FrameListClickListener implements View.OnClickListener {
    public final FrameListAdapter adapter;
    public final int position;

    public FrameListClickListener(FrameListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // The match is exact and case-sensitive, so "frames" or "Frame" take the else branch.
        if (adapter.folder.equals("frame")) {
            try {
                // get input stream
                InputStream ims = adapter.assets.open(adapter.folder + "/" + adapter.frames[position]);

                // load image as bitmap
                adapter.bitmap = BitmapFactory.decodeStream(ims);
                ims.close();

                // Written before the intent is sent, so EditPhotoActivity finds the frame already
                // stored.
                SharedState.frameBitmap = adapter.bitmap;
                SharedState.mode = 0;
                adapter.context.startActivity(new Intent(adapter.context, EditPhotoActivity.class));


            } catch (Exception ex) {
                // If the asset cannot be opened, the exception skips the state writes and no
                // activity is started.
                ex.printStackTrace();
            }

        } else {
            try {
                // get input stream
                InputStream ims = adapter.assets.open(adapter.folder + "/" + adapter.frames[position]);

                // load image as bitmap
                adapter.bitmap = BitmapFactory.decodeStream(ims);
                ims.close();

                SharedState.frameBitmap = adapter.bitmap;
                // Mode 1 goes with the GalleryActivity branch, while mode 0 goes with the
                // EditPhotoActivity branch.
                SharedState.mode = 1;


                // Started from the adapter's stored context, the same one given to
                // FrameListAdapter's constructor.
                adapter.context.startActivity(new Intent(adapter.context, GalleryActivity.class));


            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }


    }
}
