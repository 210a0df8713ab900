/*
 * Reacts to a tap on a swatch bound by ColorAdapterTwo and forwards the color to the activity that
 * adapter holds as its listener.
 */
package app.adapter;

import android.view.View;

/**
 * Passes the clicked color value itself, not its position, to onColorSelected.
 */
public class ColorClickListenerTwo implements View.OnClickListener {
    public final ColorAdapterTwo adapter;
    public final int position;

    public ColorClickListenerTwo(ColorAdapterTwo adapter, int position) {
        this.adapter   = adapter;
        this.position  = position;
    }

    @Override
    public void onClick(View v) {
        try {
            // Only ClassCastException is caught here; an index outside colors propagates.
            adapter.listener.onColorSelected(adapter.colors[position]);
        } catch (ClassCastException ignored) {
        }
    }
}
