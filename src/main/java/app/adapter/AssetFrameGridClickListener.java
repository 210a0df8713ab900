/*
 * Handles a tap in a StickerAdapter grid. It reads folder/names[position] from that adapter's
 * assets, decodes it into the adapter's bitmap field and passes the result to
 * callback.onStickerSelected.
 */
package app.adapter;

import android.graphics.BitmapFactory;
import android.view.View;

import java.io.InputStream;

public class AssetFrameGridClickListener implements View.OnClickListener {
    public final StickerAdapter adapter;
    public final int position;

    public AssetFrameGridClickListener(StickerAdapter adapter, int position) {
        this.adapter   = adapter;
        this.position  = position;

    }

    @Override
    public void onClick(View v) {
        try {
            InputStream is = adapter.assets.open(adapter.folder+"/"+adapter.names[position]);
            adapter.bitmap = BitmapFactory.decodeStream(is);
            is.close();
            // Any exception while opening or reading the asset is printed, and the callback is
            // skipped.
            adapter.callback.onStickerSelected(adapter.bitmap);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }
}
