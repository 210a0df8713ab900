/*
 * Handles a tap on one frame row. It opens assetDir/frameNames[position] from the adapter's asset
 * manager, decodes it, stores it as the adapter's currentBitmap and hands it to the listener.
 */
package app.adapter;

import android.graphics.BitmapFactory;
import android.view.View;

import java.io.InputStream;

public class AssetFrameClickListener implements View.OnClickListener {
    public final AssetFrameAdapter adapter;
    public final int position;

    public AssetFrameClickListener(AssetFrameAdapter adapter, int position) {
        this.adapter  = adapter;
        this.position = position;

    }

    @Override
    public void onClick(View v){
        try {
            InputStream is = adapter.assets.open( adapter.assetDir+"/"+ adapter.frameNames[position]);
            adapter.currentBitmap = BitmapFactory.decodeStream(is);
            is.close();
            // If opening the asset throws, control jumps to the catch and the listener is not
            // called.
            adapter.listener.onBitmapSelected( adapter.currentBitmap );
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }
}
