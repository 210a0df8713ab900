package app.adapter;

import android.graphics.BitmapFactory;
import android.view.View;

import app.model.SharedState;

import java.io.InputStream;

/**
 * View.OnClickListener for a slot in the FrameGridAdapter. Stores the selected frame bitmap and
 * passes it to the onFrameGridSelected() callback of the FrameGridAdapter's FrameGridCallback.
 *
 */
public class FrameGridClickListener implements View.OnClickListener {
    public final FrameGridAdapter adapter;
    public final int position;

    public FrameGridClickListener(FrameGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // If the asset cannot be opened, the error is printed and neither SharedState nor the
        // callback is updated.
        try {
            // get input stream
            InputStream ims = adapter.assets.open(adapter.folder + "/" + adapter.frames[position]);

            // load image as bitmap
            adapter.bitmap = BitmapFactory.decodeStream(ims);
            ims.close();


            // This is stored before the callback runs, so the callback can already read it from
            // SharedState.
            SharedState.frameBitmap = adapter.bitmap;

            adapter.callback.onFrameGridSelected(adapter.bitmap);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
