/*
 * Shows filter previews as circular thumbnails, one for each ThumbnailItem, each drawn from the
 * item's bitmap. A tap is handled by ThumbnailClickListener, which compares the row with
 * selectedPosition and reports the item's filter to the EditCallback only when the selection is
 * new. The adapter does not redraw any row when the selection changes.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model.EditCallback;
import app.model.ThumbnailItem;

import com.belrevik.photoframe.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ThumbnailsAdapter extends RecyclerView.Adapter<ThumbnailsAdapter.ThumbnailViewHolder> {
    /**
     * Each list keeps its own selection. -1 means nothing is selected yet, so the first click on
     * any row is always reported.
     */
    public int selectedPosition=-1;
    /**
     * Read by position in onBindViewHolder; its size is the row count.
     */
    public List<ThumbnailItem> items;
    public EditCallback listener;
    public ThumbnailsAdapter(List<ThumbnailItem> thumbnailItems,EditCallback listener) {
        items  = thumbnailItems;
        this.listener=listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ThumbnailViewHolder holder, int position) {
        ThumbnailItem item = items.get(position);
        holder.thumbnailImage.setImageBitmap(item.bitmap);
        // The item is captured at bind time, so a tap reports the filter of the item this row was
        // last bound to.
        holder.thumbnailImage.setOnClickListener(new ThumbnailClickListener(this,position,item));

    }

    @Override
    public ThumbnailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent's context means the adapter needs no Context of its own.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_list, parent, false);

        return new ThumbnailViewHolder(itemView);
    }

    public class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView thumbnailImage;
        public ThumbnailViewHolder(View v) {
            super(v);
            thumbnailImage = (CircleImageView) v.findViewById(R.id.img_btn);
        }
    }
}
