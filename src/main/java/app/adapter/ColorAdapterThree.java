/*
 * Shows color swatches from colors as CardViews and forwards a tapped swatch's color to the
 * hosting activity through onColorSelected2. The constructor casts the context to
 * ColorSelectionListenerThree and fails at once if that cast is not possible. Binding gives each
 * card a ColorClickListenerThree that holds its position and reads the color from this adapter on
 * click.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belrevik.photoframe.R;

public class ColorAdapterThree extends RecyclerView.Adapter<ColorAdapterThree.ColorViewHolderThree> {
    public int[] colors;
    public LayoutInflater inflater;
    public ColorSelectionListenerThree listener;



    /**
     * Construction fails with ClassCastException unless context implements
     * ColorSelectionListenerThree.
     */
    public ColorAdapterThree(Context context, int[] mydata) {
        inflater = LayoutInflater.from(context);
        this.colors = mydata;
        try {
            listener = (ColorSelectionListenerThree) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    @Override
    public ColorViewHolderThree onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.colorlistitem, parent, false);
        // No listener is needed at creation, since each bind sets the card's click handler for its
        // current position.
        return new ColorViewHolderThree(view,null);
    }

    @Override
    public void onBindViewHolder(ColorAdapterThree.ColorViewHolderThree holder, int position) {
        // The int is an ARGB color and is applied to the card unchanged.
        holder.card.setCardBackgroundColor(colors[position]);
        holder.card.setOnClickListener(new ColorClickListenerThree(this,position));
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    public class ColorViewHolderThree extends RecyclerView.ViewHolder {
        public CardView card;

        public ColorViewHolderThree(View v, ColorClickListenerThree listener) {
            super(v);
            card = v.findViewById(R.id.cardfont);
        }
    }

    //communication interface
    public interface ColorSelectionListenerThree {
        void onColorSelected2(int color);
    }
}
