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

public class FramePathAdapter extends RecyclerView.Adapter<FramePathAdapter.FramePathViewHolder> {
    public ArrayList<String> paths;
    public Context context;
    public LayoutInflater inflater;

    public FramePathAdapter(Context context, ArrayList<String> paths) {
        this.context=context;
        this.paths=paths;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public FramePathViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.frame_list, parent, false);
        return new FramePathViewHolder(itemView);
    }

    public class FramePathViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public FramePathViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.img_frame);
        }
    }

    @Override
    public void onBindViewHolder(FramePathViewHolder holder, int position) {
        Glide.with(context)
                .load("file://"+paths.get(position))
                .into(holder.image);

        // A fresh listener on each bind keeps a recycled holder pointing at its current row.
        holder.image.setOnClickListener(new FramePathClickListener(this,position));
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }
}
