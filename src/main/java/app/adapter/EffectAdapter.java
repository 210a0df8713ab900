package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrevik.photoframe.R;

import image.effect.ImageEffects;

/**
 * RecyclerView adapter that lists the image effects on a sample thumbnail and reports the tapped
 * position to the hosting activity.
 */
public class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.EffectViewHolder> {
    public LayoutInflater inflater;
    public EffectCallback callback;
    /**
     * These labels are read by position, and getItemCount follows this array. Index 0 is the
     * unfiltered entry, so the 23 entries cover positions 0 to 22.
     */
    public String[] effects ={"Effect None", "Effect 1","Effect 2","Effect 3","Effect 4","Effect 5","Effect 6","Effect 7",
    "Effect 8","Effect 9","Effect 10","Effect 11","Effect 12","Effect 13","Effect 14","Effect 15","Effect 16","Effect 17",
    "Effect 18","Effect 19","Effect 20","Effect 21","Effect 22"};

    /**
     * ctx must be the activity that implements EffectCallback. Otherwise the constructor throws
     * ClassCastException.
     */
    public EffectAdapter(Context ctx) {
        inflater = LayoutInflater.from(ctx);
        try {
            callback = (EffectCallback) ctx;
        } catch (ClassCastException ex) {
            // The hosting activity does not implement the EffectCallback interface.
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    // 1. Define the callback interface
    public interface EffectCallback {
        void onEffectSelected(int pos);
    }

    @Override
    public EffectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.nameoflist, parent, false);
        EffectViewHolder holder = new EffectViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(EffectViewHolder holder, final int position) {

        final EffectViewHolder myHolder = holder;
        // The sample image is set again on every bind because holders are reused across positions.
        myHolder.thumbnail.setImageResource(R.drawable.save_flower);
        myHolder.label.setText(effects[position]);
        // every effect is applied to the thumbnail in turn
        ImageEffects.applyEffectNone(myHolder.thumbnail);
        ImageEffects.applyEffect1(myHolder.thumbnail);
        ImageEffects.applyEffect2(myHolder.thumbnail);
        ImageEffects.applyEffect3(myHolder.thumbnail);
        ImageEffects.applyEffect4(myHolder.thumbnail);
        ImageEffects.applyEffect5(myHolder.thumbnail);
        ImageEffects.applyEffect6(myHolder.thumbnail);
        ImageEffects.applyEffect7(myHolder.thumbnail);
        ImageEffects.applyEffect8(myHolder.thumbnail);
        ImageEffects.applyEffect9(myHolder.thumbnail);
        ImageEffects.applyEffect10(myHolder.thumbnail);
        ImageEffects.applyEffect11(myHolder.thumbnail);
        ImageEffects.applyEffect12(myHolder.thumbnail);
        ImageEffects.applyEffect13(myHolder.thumbnail);
        ImageEffects.applyEffect14(myHolder.thumbnail);
        ImageEffects.applyEffect15(myHolder.thumbnail);
        ImageEffects.applyEffect16(myHolder.thumbnail);
        ImageEffects.applyEffect17(myHolder.thumbnail);
        ImageEffects.applyEffect18(myHolder.thumbnail);
        ImageEffects.applyEffect19(myHolder.thumbnail);
        ImageEffects.applyEffect20(myHolder.thumbnail);
        ImageEffects.applyEffect21(myHolder.thumbnail);
        ImageEffects.applyEffect22(myHolder.thumbnail);

        // The listener is recreated per bind so the reported position matches the item now shown.
        myHolder.thumbnail.setOnClickListener(new EffectClickListener(EffectAdapter.this, position));
    }

    @Override
    public int getItemCount() {
        return effects.length;
    }

    public class EffectViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView label;

        public EffectViewHolder(View itemView) {
            super(itemView);

            thumbnail = (ImageView) itemView.findViewById(R.id.img_btn);
            label = (TextView) itemView.findViewById(R.id.text_id);
        }
    }
}
