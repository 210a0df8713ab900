/*
 * Shows image frames stored as asset files under one folder, decoding folder + "/" + name into a
 * bitmap for each row. On a tap, FrameGridClickListener decodes the asset again, stores the bitmap
 * in SharedState.frameBitmap and then passes it to the hosting activity's onFrameGridSelected. The
 * shared state is written before the callback, so the callback can read it.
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

/**
 * RecyclerView adapter that shows the frames of an asset folder and reports the selected frame
 * to the hosting activity.
 *
 */
public class FrameGridAdapter extends RecyclerView.Adapter<FrameGridAdapter.FrameGridViewHolder> {
    /**
     * The last bitmap decoded, either by a bind here or by a click in FrameGridClickListener.
     */
    public Bitmap bitmap;
    public LayoutInflater inflater;
    public FrameGridCallback callback;
    public String[] frames;
    public AssetManager assets;
    public String folder;

    public FrameGridAdapter(Context ctx, String[] frames, String folder) {
        this.frames = frames;
        this.folder = folder;
        inflater = LayoutInflater.from(ctx);
        assets = ctx.getAssets();
        try {
            // The context must implement FrameGridCallback, or construction fails with a
            // ClassCastException.
            callback = (FrameGridCallback) ctx;
        } catch (ClassCastException ex) {
            // The hosting activity does not implement the FrameGridCallback interface.
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    public interface FrameGridCallback {
        void onFrameGridSelected(Bitmap bitmap);
    }

    @Override
    public FrameGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.frame_listes, parent, false);
        return new FrameGridViewHolder(v);
    }

    @Override
    public void onBindViewHolder(FrameGridViewHolder holder, final int position) {

        // For folder "grid" and entry "c.png", the asset "grid/c.png" is opened and decoded again
        // on every bind.
        try {
            // get input stream
            InputStream ims = assets.open(folder + "/" + frames[position]);

            // load image as bitmap
            bitmap = BitmapFactory.decodeStream(ims);
            ims.close();

            // set image to ImageView
            holder.thumbnail.setImageBitmap(bitmap);
        } catch (Exception ex) {
            // A failed open leaves the thumbnail unset for this bind; the listener below is
            // attached anyway.
            ex.printStackTrace();
        }


        // The tapped frame's name is looked up through the adapter at click time, using the
        // position captured here.
        holder.thumbnail.setOnClickListener(new FrameGridClickListener(FrameGridAdapter.this, position));
    }

    @Override
    public int getItemCount() {
        return frames.length;
    }

    /**
     * ViewHolder class for an icon slot in the FrameGridAdapter.
     *
     */
    public class FrameGridViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;



        public FrameGridViewHolder(View itemView) {
            super(itemView);

            thumbnail=(ImageView)itemView.findViewById(R.id.frame_img);

        }
    }
}
