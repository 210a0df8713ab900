package app.adapter;

import android.view.View;

/**
 * View.OnClickListener for a slot in the ColorAdapter2. Calls the
 * onColorSelected() callback of the ColorAdapter2's ColorCallback.
 *
 */
public class ColorClickListener2 implements View.OnClickListener {
    public final ColorAdapter2 adapter;
    public final int position;

    public ColorClickListener2(ColorAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            // Passes the position, not the color value, which is colors[position] in the adapter.
            // A ClassCastException raised in the callback is swallowed, so the tap then has no
            // effect.
            adapter.callback.onColorSelected(position);
        } catch(ClassCastException exception) {// ignored
        }
    }
}
