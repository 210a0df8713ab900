package app.adapter;

import android.view.View;

/**
 * View.OnClickListener for a slot in the GradientAdapter. Calls the
 * onGradientSelected() callback of the GradientAdapter's GradientCallback.
 *
 *
 */
public class GradientClickListener implements View.OnClickListener {
    public final GradientAdapter adapter;
    public final int position;

    public GradientClickListener(GradientAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Sends all four colors at this position, including the fourth, which the preview leaves
        // out. Every list needs an entry at this index or get throws IndexOutOfBoundsException.
        adapter.callback.onGradientSelected(adapter.firstColors.get(position),
                adapter.secondColors.get(position), adapter.thirdColors.get(position), adapter.fourthColors.get(position));
    }
}
