package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belrevik.photoframe.R;

/**
 * Color swatch list. The Context must implement ColorSelectionListenerThree, and this is checked
 * when the adapter is constructed.
 */
public class ColorAdapterThree extends RecyclerView.f_2<ColorAdapterThree.ColorViewHolderThree> {
    public int[] colors;
    public LayoutInflater inflater;
    public ColorSelectionListenerThree listener;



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
    public ColorViewHolderThree b(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.colorlistitem, parent, false);
        // The holder does nothing with its listener argument. Each bind attaches a fresh click
        // listener for that row.
        return new ColorViewHolderThree(view,null);
    }

    @Override
    public void b(ColorAdapterThree.ColorViewHolderThree holder, int position) {
        holder.card.setCardBackgroundColor(colors[position]);
        // Clicks report the row position, so the receiver has to look the color up itself.
        holder.card.setOnClickListener(new ColorClickListenerThree(this,position));
    }

    @Override
    public int a() {
        return colors.length;
    }

    public class ColorViewHolderThree extends RecyclerView.c0 {
        public CardView card;

        public ColorViewHolderThree(View v, ColorClickListenerThree listener) {
            super(v);
            card = v.findViewById(R.id.cardfont);
        }
    }

    //communication interface
    public interface ColorSelectionListenerThree {
        /**
         * Receives the clicked row position, as ColorClickListenerThree passes it, even though the
         * parameter is named color.
         */
        void onColorSelected2(int color);
    }
}
