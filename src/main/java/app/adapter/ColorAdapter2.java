/*
 * Shows one colored card per entry of an int color array and tells the hosting activity which
 * position was tapped. The constructor casts the context to ColorCallback, so it must be given an
 * activity that implements it. Each bind tints the row's card and attaches a ColorClickListener2
 * holding this adapter and the position, which calls back through the stored callback.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belrevik.photoframe.R;

/**
 * RecyclerView adapter that shows a list of colors and reports the selected color
 * to the hosting activity.
 *
 */
public class ColorAdapter2 extends RecyclerView.Adapter<ColorAdapter2.ColorViewHolder> {
    /**
     * ARGB color ints used directly as card backgrounds; the item count is this array's length, so
     * index i is row i.
     */
    public int[] colors;
    public LayoutInflater inflater;
    public ColorCallback callback;

    public ColorAdapter2(Context ctx, int[] colors) {
        inflater = LayoutInflater.from(ctx);
        this.colors = colors;
        try {
            // A context that is not a ColorCallback fails here, when the adapter is built, rather
            // than at the first tap.
            callback = (ColorCallback) ctx;
        } catch (ClassCastException ex) {
            // The hosting activity does not implement the ColorCallback interface.
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    public interface ColorCallback {
        void onColorSelected(int pos);
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.colorlistitem, parent, false);
        return new ColorViewHolder(v, null);
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, int position) {
        holder.cardView.setCardBackgroundColor(colors[position]);
        // A new listener is attached on every bind because holders are recycled, so the captured
        // position must match the row the holder now shows.
        holder.cardView.setOnClickListener(new ColorClickListener2(ColorAdapter2.this,
                position));
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    /**
     * ViewHolder class for an icon slot in the ColorAdapter2.
     *
     */
    public class ColorViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;

        public ColorViewHolder(View itemView, ColorClickListener2 listener) {
            super(itemView);
            cardView = (CardView) itemView.findViewById(R.id.cardfont);
        }
    }
}
