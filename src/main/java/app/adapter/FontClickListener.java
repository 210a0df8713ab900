package app.adapter;

import android.view.View;

/**
 * View.OnClickListener for a slot in the FontAdapter. Calls the
 * onFontSelected() callback of the FontAdapter's FontCallback.
 *
 *
 */
public class FontClickListener implements View.OnClickListener {
    public final FontAdapter adapter;
    public final int position;

    public FontClickListener(FontAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The callback is taken from the adapter at click time. The position indexes the adapter's
        // names array.
        adapter.callback.onFontSelected(position);
    }
}
