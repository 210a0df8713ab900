/*
 * Lists a fixed set of 23 image effects, each row showing the same sample drawable with that row's
 * effect applied through ImageEffects, labeled from the effects array. A tap on the thumbnail goes
 * through an EffectClickListener to the hosting activity's EffectCallback with the row position.
 * Position 0 means no effect and positions 1 to 22 the numbered effects. The constructor needs a
 * context that implements EffectCallback.
 */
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

public class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.EffectViewHolder> {
    public LayoutInflater inflater;
    public EffectCallback callback;
    /**
     * The array length sets the item count, and index i is handled by case i in onBindViewHolder,
     * so a new entry needs a matching case there. A position with no case would show the plain
     * sample and make no effect call.
     */
    public String[] effects ={"Effect None", "Effect 1","Effect 2","Effect 3","Effect 4","Effect 5","Effect 6","Effect 7",
    "Effect 8","Effect 9","Effect 10","Effect 11","Effect 12","Effect 13","Effect 14","Effect 15","Effect 16","Effect 17",
    "Effect 18","Effect 19","Effect 20","Effect 21","Effect 22"};

    public EffectAdapter(Context ctx) {
        inflater = LayoutInflater.from(ctx);
        try {
            // The cast fails at construction when the context is not an EffectCallback, and the
            // exception is rethrown with a fixed message.
            callback = (EffectCallback) ctx;
        } catch (ClassCastException ex) {
            // The hosting activity does not implement the EffectCallback interface.
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    public interface EffectCallback {
        void onEffectSelected(int pos);
    }

    @Override
    public EffectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.nameoflist, parent, false);
        return new EffectViewHolder(v);
    }

    @Override
    public void onBindViewHolder(EffectViewHolder holder, final int position) {

        // The sample drawable is set on every bind, before the switch, so each effect call gets
        // the ImageView with the plain sample loaded rather than the previous row's image.
        holder.thumbnail.setImageResource(R.drawable.save_flower);
        holder.label.setText(effects[position]);
        // each row shows its own effect on the sample
        switch (position) {
            // Case 0 still calls into ImageEffects (applyEffectNone), the same as every other row.
            // For position 5, the label reads "Effect 5" and applyEffect5 runs on the thumbnail.
            case 0: ImageEffects.applyEffectNone(holder.thumbnail); break;
            case 1: ImageEffects.applyEffect1(holder.thumbnail); break;
            case 2: ImageEffects.applyEffect2(holder.thumbnail); break;
            case 3: ImageEffects.applyEffect3(holder.thumbnail); break;
            case 4: ImageEffects.applyEffect4(holder.thumbnail); break;
            case 5: ImageEffects.applyEffect5(holder.thumbnail); break;
            case 6: ImageEffects.applyEffect6(holder.thumbnail); break;
            case 7: ImageEffects.applyEffect7(holder.thumbnail); break;
            case 8: ImageEffects.applyEffect8(holder.thumbnail); break;
            case 9: ImageEffects.applyEffect9(holder.thumbnail); break;
            case 10: ImageEffects.applyEffect10(holder.thumbnail); break;
            case 11: ImageEffects.applyEffect11(holder.thumbnail); break;
            case 12: ImageEffects.applyEffect12(holder.thumbnail); break;
            case 13: ImageEffects.applyEffect13(holder.thumbnail); break;
            case 14: ImageEffects.applyEffect14(holder.thumbnail); break;
            case 15: ImageEffects.applyEffect15(holder.thumbnail); break;
            case 16: ImageEffects.applyEffect16(holder.thumbnail); break;
            case 17: ImageEffects.applyEffect17(holder.thumbnail); break;
            case 18: ImageEffects.applyEffect18(holder.thumbnail); break;
            case 19: ImageEffects.applyEffect19(holder.thumbnail); break;
            case 20: ImageEffects.applyEffect20(holder.thumbnail); break;
            case 21: ImageEffects.applyEffect21(holder.thumbnail); break;
            case 22: ImageEffects.applyEffect22(holder.thumbnail); break;
        }

        // Only the thumbnail is clickable, not the label; the listener reads the callback from
        // this adapter at tap time.
        holder.thumbnail.setOnClickListener(new EffectClickListener(EffectAdapter.this, position));
    }

    @Override
    public int getItemCount() {
        // 23 rows: "Effect None" plus Effect 1 to Effect 22.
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
