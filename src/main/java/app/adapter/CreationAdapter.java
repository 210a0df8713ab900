/*
 * Shows saved creations as a list of images, one for each path in paths, loaded with Glide.
 * Tapping an image opens ShareActivity for that path through CreationShareListener. Tapping the
 * delete button deletes the file and removes its entry through CreationDeleteListener. Both
 * listeners read this adapter's paths list, and the delete listener also changes it.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrevik.photoframe.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class CreationAdapter extends RecyclerView.Adapter<CreationAdapter.CreationViewHolder> {
    /**
     * The caller's list object is stored as is, so removals made by CreationDeleteListener show up
     * in the caller's list too.
     */
    public ArrayList<String> paths;
    public Context context;
    public LayoutInflater inflater;

    public CreationAdapter(ArrayList<String> paths, Context context) {
        this.paths=paths;
        this.context=context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public CreationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.my_creation_list, parent, false);
        return new CreationViewHolder(itemView);
    }

    public class CreationViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView deleteButton;

        public CreationViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image_view);
            deleteButton = (ImageView)itemView.findViewById(R.id.cancle_btn);
        }
    }


    @Override
    public void onBindViewHolder(CreationViewHolder holder, int position) {
        Glide.with(context)
                .load(paths.get(position))
                .into(holder.image);

        // Both listeners keep the position from bind time and look the path up again when clicked.
        holder.image.setOnClickListener(new CreationShareListener(this,position));
        holder.deleteButton.setOnClickListener(new CreationDeleteListener(this,position));
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }
}
