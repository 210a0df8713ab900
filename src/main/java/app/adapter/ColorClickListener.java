/*
 * Sends the color stored at its row position to the adapter's listener through onColorSelected3
 * when a swatch is tapped.
 */
package app.adapter;

import android.view.View;

public class ColorClickListener implements View.OnClickListener {
    public final ColorAdapter adapter;
    public final int position;

    public ColorClickListener(ColorAdapter adapter, int position) {
        this.adapter   = adapter;
        this.position  = position;
    }

    @Override
    public void onClick(View v) {
        try {
            // The color is read from adapter.colors at click time, not copied when the listener is
            // built.
            adapter.listener.onColorSelected3(adapter.colors[position]);
        } catch (ClassCastException ignored) {
        }
    }
}
