/*
 * Shows sticker images decoded from asset files under one folder, one row per name, building each
 * path as folder + "/" + name. The constructor needs a context that implements StickerCallback,
 * which receives a Bitmap. Each bind attaches an AssetFrameGridClickListener built from this
 * adapter and the row position.
 */
package app.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrevik.photoframe.R;

import java.io.InputStream;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder>{

    /**
     * Holds the last bitmap decoded by a bind and is overwritten as each row is bound.
     */
    public Bitmap bitmap;
    public LayoutInflater inflater;
    public StickerCallback callback;
    public String[] names;
    public AssetManager assets;
    public String folder;

    public StickerAdapter(Context context, String[] names, String folder) {
        this.names = names;
        this.folder = folder;
        inflater = LayoutInflater.from(context);
        assets = context.getAssets();
        try {
            // A context that is not a StickerCallback makes construction fail with a
            // ClassCastException.
            callback = (StickerCallback) context;
        } catch (ClassCastException ex) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    public interface StickerCallback {
        void onStickerSelected(Bitmap bitmap);
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.sticker_list, parent, false);
        return new StickerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(StickerViewHolder holder, final int position) {
        // With folder "stickers" and name "e.png", the asset opened is "stickers/e.png". It is
        // decoded again on every bind.
        try {
            // get input stream
            InputStream ims = assets.open(folder + "/" + names[position]);

            // load image as bitmap
            bitmap = BitmapFactory.decodeStream(ims);
            ims.close();

            // set image to ImageView
            holder.thumbnail.setImageBitmap(bitmap);
        } catch (Exception ex) {
            // A failed open leaves the thumbnail unset for this bind; the listener below is still
            // attached.
            ex.printStackTrace();
        }

        // The listener receives the adapter, so it can read names, folder, assets and callback
        // through it, along with the position bound here.
        holder.thumbnail.setOnClickListener(new AssetFrameGridClickListener(StickerAdapter.this, position));
    }

    @Override
    public int getItemCount() {
        // The row count follows the names array given to the constructor.
        return names.length;
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public StickerViewHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.img_btn);
        }
    }

}
