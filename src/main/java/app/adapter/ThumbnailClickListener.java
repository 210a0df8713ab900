package app.adapter;

import android.view.View;

import app.model.ThumbnailItem;

/**
 * Notifies the edit callback with the item's filter, but only when the clicked thumbnail is not
 * already the selected one.
 */
public class ThumbnailClickListener implements View.OnClickListener {
    public final ThumbnailsAdapter adapter;
    public final ThumbnailItem item;
    public final int        position;

    public ThumbnailClickListener(ThumbnailsAdapter adapter, int position, ThumbnailItem item) {
        this.adapter     = adapter;
        this.position    = position;
        this.item        = item;
    }

    @Override public void onClick(View v) {
        // A repeat click on the selected position does nothing.
        if(adapter.selectedPosition!=position) {
            adapter.listener.onThumbnailSelected(item.filter);
            adapter.selectedPosition = position;
        }
    }
}
