package app.adapter;

import android.view.View;

/**
 * View.OnClickListener for a slot in the EffectAdapter. Calls the
 * onEffectSelected() callback of the EffectAdapter's EffectCallback.
 *
 */
public class EffectClickListener implements View.OnClickListener {
    public final EffectAdapter adapter;
    public final int position;

    public EffectClickListener(EffectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The callback is read from the adapter at click time, not when the listener is built.
        // Position 0 is "Effect None", and 1 to 22 are the numbered effects.
        adapter.callback.onEffectSelected(position);
    }
}
