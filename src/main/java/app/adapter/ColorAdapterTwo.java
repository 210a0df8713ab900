/*
 * Shows color swatches from colors as CardViews and passes a tapped swatch's color to the hosting
 * activity through onColorSelected. The context must implement ColorSelectionListenerTwo, which
 * the constructor checks by casting. On each bind the card gets a ColorClickListenerTwo that keeps
 * the row position and reads the color from this adapter when tapped.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belrevik.photoframe.R;

public class ColorAdapterTwo extends RecyclerView.Adapter<ColorAdapterTwo.ColorViewHolderTwo> {
    public int[] colors;
    public LayoutInflater inflater;
    public ColorSelectionListenerTwo listener;



    /**
     * Throws ClassCastException unless context implements ColorSelectionListenerTwo, so listener
     * is never null after construction.
     */
    public ColorAdapterTwo(Context context, int[] mydata) {
        inflater = LayoutInflater.from(context);
        this.colors = mydata;
        try {
            listener = (ColorSelectionListenerTwo) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    @Override
    public ColorViewHolderTwo onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.colorlistitem, parent, false);
        // The listener argument is not used by the holder, so null is passed; binding sets the
        // handler.
        return new ColorViewHolderTwo(view,null);
    }

    @Override
    public void onBindViewHolder(ColorAdapterTwo.ColorViewHolderTwo holder, int position) {
        // Colors are ARGB ints applied as they are.
        holder.card.setCardBackgroundColor(colors[position]);
        holder.card.setOnClickListener(new ColorClickListenerTwo(this,position));
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    public class ColorViewHolderTwo extends RecyclerView.ViewHolder {
        public CardView card;

        public ColorViewHolderTwo(View v, ColorClickListenerTwo listener) {
            super(v);
            card = v.findViewById(R.id.cardfont);
        }
    }

    //communication interface
    public interface ColorSelectionListenerTwo {
        void onColorSelected(int color);
    }
}
