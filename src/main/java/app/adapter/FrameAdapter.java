/*
 * Lists frame images from the asset folder assetDir and reports a tapped frame to the hosting
 * activity through FrameSelectionListener. Binding decodes assetDir/frameNames[position] for
 * display. FrameClickListener decodes the same asset again on a tap and passes that fresh bitmap
 * on. currentBitmap is overwritten by every bind and every click, so it reflects only the most
 * recent decode.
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

public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameViewHolder> {
    public LayoutInflater inflater;
    public String[] frameNames;
    public String assetDir;
    public AssetManager assets;

    public Bitmap currentBitmap;
    public FrameSelectionListener listener;

    /**
     * The context must be an activity that implements FrameSelectionListener, or the constructor
     * throws ClassCastException.
     */
    public FrameAdapter(Context context, String[] frameNames, String assetDir) {
        this.frameNames = frameNames;
        this.assetDir = assetDir;
        inflater = LayoutInflater.from(context);
        assets    = context.getAssets();
        try {
            listener = (FrameSelectionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("CallBackWallpaper implemet on Activity");
        }
    }

    @Override
    public FrameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.frame_listes, parent, false);
        return new FrameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FrameAdapter.FrameViewHolder holder, int position) {
        try {
            InputStream is = assets.open( assetDir+"/"+this.frameNames[position] );
            // A non-image asset decodes to null, which leaves the row's image empty.
            currentBitmap = BitmapFactory.decodeStream(is);
            is.close();
            holder.image.setImageBitmap(currentBitmap);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        holder.image.setOnClickListener(new FrameClickListener(this, position));
    }


    @Override
    public int getItemCount() {
        return this.frameNames.length;
    }

    public class FrameViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public FrameViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.frame_img);

        }
    }

    //communication interface
    public interface FrameSelectionListener {
        /**
         * Receives the bitmap decoded at click time for the tapped frame.
         */
        void onBitmapSelected(Bitmap frameBitmap);
    }
}
