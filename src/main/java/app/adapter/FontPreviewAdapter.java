/*
 * Previews fonts from the fixed "fonts" asset folder, one row per file name, each row's text drawn
 * in its own font. A non-empty sample text from the constructor replaces every row's text; an
 * empty one leaves the text from the layout. A tap goes through FontPreviewClickListener to the
 * hosting activity's onFontPicked with the row position.
 */
package app.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrevik.photoframe.R;

/**
 * RecyclerView adapter that previews the fonts in the "fonts" asset folder with a sample text and
 * reports the selected font to the hosting activity.
 *
 */
public class FontPreviewAdapter extends RecyclerView.Adapter<FontPreviewAdapter.FontPreviewViewHolder> {
    public String[] fontNames;
    public LayoutInflater inflater;
    public FontPreviewCallback callback;
    /**
     * An empty string means the layout's text is kept; a null passed to the constructor would
     * throw in sampleText.equals on the first bind.
     */
    public String sampleText = "";
    public Context context;

    public FontPreviewAdapter(Context ctx, String names[], String sampleText) {
        inflater = LayoutInflater.from(ctx);
        context = ctx;
        this.fontNames = names;
        this.sampleText = sampleText;
        try {
            // The context must implement FontPreviewCallback, or construction fails with a
            // ClassCastException.
            callback = (FontPreviewCallback) ctx;
        } catch (ClassCastException ex) {
            // The hosting activity does not implement the FontPreviewCallback interface.
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    public interface FontPreviewCallback {
        void onFontPicked(int pos);
    }

    @Override
    public FontPreviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.fontlistitem, parent, false);
        return new FontPreviewViewHolder(v, null);
    }

    @Override
    public void onBindViewHolder(FontPreviewViewHolder holder, int position) {
        // Unlike FontAdapter, the folder is fixed to "fonts/" and the AssetManager is fetched from
        // the stored context on each bind.
        AssetManager assets = context.getAssets();
        holder.label.setTypeface(Typeface.createFromAsset(assets,
                "fonts/" + fontNames[position]));

        if(!sampleText.equals("")) {
            holder.label.setText(sampleText);
        }
        holder.label.setVisibility(View.VISIBLE);
        // Row 1 alone is drawn at 13 and all others at 25 (single-argument setTextSize uses scaled
        // pixels). Both branches set a size, so a recycled holder never keeps the smaller size by
        // accident.
        if( position == 1){
            holder.label.setTextSize(13);
        }else {
            holder.label.setTextSize(25);
        }
        // The listener holds this adapter and the position and reads the callback when tapped.
        holder.label.setOnClickListener(new FontPreviewClickListener(
                FontPreviewAdapter.this, position));
    }

    @Override
    public int getItemCount() {
        return fontNames.length;
    }

    /**
     * ViewHolder class for a slot in the FontPreviewAdapter.
     *
     */
    public class FontPreviewViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public FontPreviewViewHolder(View itemView, FontPreviewClickListener listener) {
            super(itemView);

            label = (TextView) itemView.findViewById(R.id.app_name);
        }
    }
}
