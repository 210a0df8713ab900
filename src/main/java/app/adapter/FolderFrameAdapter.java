/*
 * Shows image frames stored as asset files under one folder, decoding each file into a bitmap for
 * its row. Asset paths are built as folder + "/" + file name. On a tap, FolderFrameClickListener
 * decodes the same asset again and passes the new bitmap to the hosting activity's FrameCallback.
 * The adapter and the listener both write the bitmap field, so it holds whichever bitmap was
 * decoded last.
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
public class FolderFrameAdapter extends RecyclerView.Adapter<FolderFrameAdapter.FolderFrameViewHolder> {
    /**
     * Holds the most recently decoded frame, overwritten by every bind and every click.
     */
    public Bitmap bitmap;
    public LayoutInflater inflater;
    public FrameCallback callback;
    public String[] frames;
    public AssetManager assets;
    public String folder;

    public FolderFrameAdapter(Context ctx, String[] frames, String folder) {
        this.frames = frames;
        this.folder = folder;
        inflater = LayoutInflater.from(ctx);
        assets = ctx.getAssets();
        try {
            // A context that does not implement FrameCallback makes construction fail with a
            // ClassCastException.
            callback = (FrameCallback) ctx;
        } catch (ClassCastException ex) {
            // The hosting activity does not implement the FrameCallback interface.
            throw new ClassCastException("CallBackWallpaper implemet on Activity");
        }
    }

    public interface FrameCallback {
        void onFrameSelected(Bitmap bitmap);
    }

    @Override
    public FolderFrameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.frame_listes, parent, false);
        return new FolderFrameViewHolder(v);
    }

    @Override
    public void onBindViewHolder(FolderFrameViewHolder holder, final int position) {

        // With folder "frame" and entry "a.png", the asset opened is "frame/a.png". The file is
        // decoded again on every bind, with no caching between binds.
        try {
            // get input stream
            InputStream ims = assets.open(folder + "/" + frames[position]);

            // load image as bitmap
            bitmap = BitmapFactory.decodeStream(ims);
            ims.close();

            // set image to ImageView
            holder.thumbnail.setImageBitmap(bitmap);
        } catch (Exception ex) {
            // If open throws, the image is not set for this bind, but the click listener below is
            // still attached.
            ex.printStackTrace();
        }


        // The listener captures this adapter and the position and looks up the frame name through
        // them when tapped.
        holder.thumbnail.setOnClickListener(new FolderFrameClickListener(FolderFrameAdapter.this, position));
    }

    @Override
    public int getItemCount() {
        return frames.length;
    }

    /**
     * ViewHolder class for an icon slot in the FolderFrameAdapter.
     *
     */
    public class FolderFrameViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;



        public FolderFrameViewHolder(View itemView) {
            super(itemView);

            thumbnail=(ImageView)itemView.findViewById(R.id.frame_img);

        }
    }
}
