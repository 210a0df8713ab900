package app.adapter;

import android.view.View;

/**
 * View.OnClickListener for a slot in the FontPreviewAdapter. Calls the
 * onFontPicked() callback of the FontPreviewAdapter's FontPreviewCallback.
 *
 */
public class FontPreviewClickListener implements View.OnClickListener {
    public final FontPreviewAdapter adapter;
    public final int position;

    public FontPreviewClickListener(FontPreviewAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position is passed as is and indexes the adapter's fontNames. A ClassCastException
        // raised inside the callback is swallowed, so the tap then does nothing.
        try {
            adapter.callback.onFontPicked(position);
        } catch(ClassCastException exception) {// ignored
        }
    }
}
