package app.adapter;

import android.graphics.BitmapFactory;
import android.view.View;

import java.io.InputStream;

/**
 * View.OnClickListener for a slot in the FolderFrameAdapter. Loads the frame bitmap and passes it to
 * the onFrameSelected() callback of the FolderFrameAdapter's FrameCallback.
 *
 */
public class FolderFrameClickListener implements View.OnClickListener {
    public final FolderFrameAdapter adapter;
    public final int position;

    public FolderFrameClickListener(FolderFrameAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Each tap reloads the full asset instead of reusing the thumbnail. The result also
        // overwrites the adapter's shared bitmap field.
        try {
            // get input stream
            InputStream ims = adapter.assets.open(adapter.folder + "/" + adapter.frames[position]);

            // load image as bitmap
            adapter.bitmap = BitmapFactory.decodeStream(ims);
            ims.close();
            // This is skipped when the asset cannot be opened. If the file is not a decodable
            // image, decodeStream returns null and the callback receives null.
            adapter.callback.onFrameSelected(adapter.bitmap);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
