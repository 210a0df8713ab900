/*
 * Handles a tap on one frame row by decoding assetDir/frameNames[position] from the adapter's
 * assets. It stores the result in the adapter's currentBitmap and passes it to the listener.
 */
package app.adapter;

import android.graphics.BitmapFactory;
import android.view.View;

import java.io.InputStream;

public class FrameClickListener implements View.OnClickListener {
    public final int          position;
    public final FrameAdapter adapter;

    public FrameClickListener(FrameAdapter adapter, int position) {
        this.adapter      = adapter;
        this.position     = position;
    }

    @Override
    public void onClick(View view) {
        try {
            InputStream is = adapter.assets.open( adapter.assetDir+"/"+ adapter.frameNames[position]);
            adapter.currentBitmap = BitmapFactory.decodeStream(is);
            is.close();
            // If opening or reading the asset throws, the catch skips this call, so no selection
            // is reported.
            adapter.listener.onBitmapSelected( adapter.currentBitmap );
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }
}
