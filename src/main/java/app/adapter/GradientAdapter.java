package app.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrevik.photoframe.R;

import java.util.ArrayList;

/**
 * RecyclerView adapter that previews color gradients and reports the selected gradient
 * to the hosting activity.
 *
 */
public class GradientAdapter extends RecyclerView.Adapter<GradientAdapter.GradientViewHolder> {
    public LayoutInflater inflater;
    public GradientCallback callback;
    public ArrayList<Integer> firstColors;
    public ArrayList<Integer> secondColors;
    public ArrayList<Integer> thirdColors;
    public ArrayList<Integer> fourthColors;
    public GradientDrawable drawable;

    /**
     * The four lists are parallel: index i of each list gives gradient i. The row count comes from
     * firstColors, so the other lists must be at least as long.
     */
    public GradientAdapter(Context ctx, ArrayList<Integer> firstColors,ArrayList<Integer> secondColors,ArrayList<Integer> thirdColors,ArrayList<Integer> fourthColors) {
        this.firstColors = firstColors;
        this.secondColors = secondColors;
        this.thirdColors = thirdColors;
        this.fourthColors = fourthColors;
        inflater = LayoutInflater.from(ctx);
        try {
            callback = (GradientCallback) ctx;
        } catch (ClassCastException ex) {
            // The hosting activity does not implement the GradientCallback interface.
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    public interface GradientCallback {
        void onGradientSelected(int colorTop,int colorMiddle, int colorBottom, int other);
    }

    @Override
    public GradientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.gradiant_list, parent, false);
        return new GradientViewHolder(v);
    }

    @Override
    public void onBindViewHolder(GradientViewHolder holder, final int position) {
        // The fourth color is read here, but only the click listener passes it on.
        int color1 = firstColors.get(position);
        int color2 = secondColors.get(position);
        int color3 = thirdColors.get(position);
        int color4 = fourthColors.get(position);

        // only the first three colors are used for the preview
        int[] colors = {color1, color2, color3};
        // Each row gets its own drawable. The field keeps only the one built last.
        drawable = new GradientDrawable();
        // With the default top-to-bottom orientation, color1 is at the top and color3 at the
        // bottom.
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColors(colors);
        holder.label.setBackground(drawable);
        holder.label.setOnClickListener(new GradientClickListener(GradientAdapter.this, position));
    }

    @Override
    public int getItemCount() {
        // The row count follows firstColors alone.
        return firstColors.size();
    }

    /**
     * ViewHolder class for a slot in the GradientAdapter.
     *
     */
    public class GradientViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public GradientViewHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.gradiant_btn);
        }
    }
}
