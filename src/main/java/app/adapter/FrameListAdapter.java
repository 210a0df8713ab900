/*
 * Shows frame images from an asset folder, decoding folder + "/" + name for each row. There is no
 * callback interface; the adapter keeps its context so FrameListClickListener can start the next
 * activity from it.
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

public class FrameListAdapter extends RecyclerView.Adapter<FrameListAdapter.FrameListViewHolder>{
    /**
     * Used by FrameListClickListener to call startActivity; it is the context passed to the
     * constructor.
     */
    public Context context;
    /**
     * The last bitmap decoded, by a bind here or by a click in FrameListClickListener.
     */
    public Bitmap bitmap;
    public LayoutInflater inflater;
    public String[] frames;
    public AssetManager assets;
    public String folder;

    public FrameListAdapter(Context ctx, String[] frames, String folder) {
        context = ctx;
        this.frames = frames;
        this.folder = folder;
        inflater = LayoutInflater.from(ctx);
        assets = ctx.getAssets();
    }


    @Override
    public FrameListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.frame_list, parent, false);
        return new FrameListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(FrameListViewHolder holder, final int position) {

        // Each bind reopens and decodes the asset; for example, folder "frame" and entry "d.png"
        // give "frame/d.png".
        try {
            // get input stream
            InputStream ims = assets.open(folder + "/" + frames[position]);

            // load image as bitmap
            bitmap = BitmapFactory.decodeStream(ims);
            ims.close();

            // set image to ImageView
            holder.thumbnail.setImageBitmap(bitmap);
        } catch (Exception ex) {
            // A failed open skips setting the image, but the click listener below is still
            // attached.
            ex.printStackTrace();
        }


        // The listener gets the whole adapter because it reads the folder, names, assets and
        // context from it.
        holder.thumbnail.setOnClickListener(new FrameListClickListener(FrameListAdapter.this, position));
    }

    @Override
    public int getItemCount() {
        return frames.length;
    }

    /**
     * ViewHolder class for an icon slot in the FrameListAdapter.
     *
     */
    public class FrameListViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;



        public FrameListViewHolder(View itemView) {
            super(itemView);

            thumbnail=(ImageView)itemView.findViewById(R.id.img_frame);

        }
    }
}
