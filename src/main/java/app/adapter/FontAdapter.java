/*
 * Lists typefaces stored as asset files under a folder, each row showing the text "Abc" drawn in
 * its font. A tap goes through FontClickListener to the hosting activity's FontCallback with only
 * the row position, so the receiver maps the position back to a font name itself. The constructor
 * needs a context that implements FontCallback.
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
 * RecyclerView adapter that previews the fonts of an asset folder and reports the selected font
 * to the hosting activity.
 *
 */
public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {
    public LayoutInflater inflater;
    public FontCallback callback;
    public String[] names;
    public String folder;
    public AssetManager assets;

    public FontAdapter(Context ctx, String names[], String folder) {
        this.names = names;
        this.folder = folder;
        this.assets = ctx.getAssets();
        inflater = LayoutInflater.from(ctx);
        try {
            // A context that is not a FontCallback fails here, when the adapter is created.
            callback = (FontCallback) ctx;
        } catch (ClassCastException ex) {
            // The hosting activity does not implement the FontCallback interface.
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    public interface FontCallback {
        void onFontSelected(int pos);
    }

    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.fontlist, parent, false);
        return new FontViewHolder(v);
    }

    @Override
    public void onBindViewHolder(FontViewHolder holder, int position) {
        // The preview text is fixed, so rows differ only in their typeface.
        holder.label.setText("Abc");

        // A new Typeface is loaded from assets on every bind. For example, folder "fonts" and name
        // "b.ttf" give "fonts/b.ttf". Nothing here catches the exception Typeface.createFromAsset
        // throws for a missing font, so that surfaces during binding.
        holder.label.setTypeface(Typeface.createFromAsset(assets, folder + "/" + names[position]));

        // The label itself is the click target, and the listener keeps the position bound here.
        holder.label.setOnClickListener(new FontClickListener(FontAdapter.this, position));
    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    /**
     * ViewHolder class for a slot in the FontAdapter.
     *
     */
    public class FontViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public FontViewHolder(View itemView) {
            super(itemView);

            label = (TextView) itemView.findViewById(R.id.app_name);
        }
    }
}
