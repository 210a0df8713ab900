/*
 * Reacts to a tap on a swatch bound by ColorAdapterThree and forwards the color to the activity
 * that the adapter took as its listener.
 */
package app.adapter;

import android.view.View;

/**
 * Passes the clicked color value itself, not its position, to onColorSelected2.
 */
public class ColorClickListenerThree implements View.OnClickListener {
    public final ColorAdapterThree adapter;
    public final int position;

    public ColorClickListenerThree(ColorAdapterThree adapter, int position) {
        this.adapter   = adapter;
        this.position  = position;
    }

    @Override
    public void onClick(View v) {
        try {
            // Only ClassCastException is caught; a position outside colors propagates.
            adapter.listener.onColorSelected2(adapter.colors[position]);
        } catch (ClassCastException ignored) {
        }
    }
}
