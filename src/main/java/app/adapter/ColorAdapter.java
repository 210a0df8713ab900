/*
 * Shows a row of color swatches, one CardView for each entry in colors, and reports a tapped
 * swatch to the hosting activity through onColorSelected3. The context passed in must implement
 * ColorSelectionListener. Each bind attaches a ColorClickListener that holds the row position and
 * looks the color up when the swatch is clicked.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belrevik.photoframe.R;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {
    public int[] colors;
    public LayoutInflater inflater;
    public ColorSelectionListener listener;



    /**
     * Throws ClassCastException when context does not implement ColorSelectionListener, so the
     * adapter is never built without a receiver.
     */
    public ColorAdapter(Context context, int[] mydata) {
        inflater = LayoutInflater.from(context);
        this.colors = mydata;
        try {
            listener = (ColorSelectionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.colorlistitem, parent, false);
        // The holder ignores its listener argument, so null is passed; clicks are wired in
        // onBindViewHolder instead.
        return new ColorViewHolder(view,null);
    }

    @Override
    public void onBindViewHolder(ColorAdapter.ColorViewHolder holder, int position) {
        // Each entry is an ARGB int used directly as the card color.
        holder.card.setCardBackgroundColor(colors[position]);
        holder.card.setOnClickListener(new ColorClickListener(this,position));
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        public CardView card;

        public ColorViewHolder(View v, ColorClickListener listener) {
            super(v);
            card = v.findViewById(R.id.cardfont);
        }
    }

    //communication interface
    public interface ColorSelectionListener {
        void onColorSelected3(int color);
    }
}
