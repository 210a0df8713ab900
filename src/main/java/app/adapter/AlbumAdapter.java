/*
 * Shows one row per album in a list. Binding a row queries MediaStore for images whose bucket
 * display name equals the album name. It keeps each path that still exists on disk once, copies
 * those paths into the shared static albumImagePaths, and then shows their count. The cover comes
 * from the album's coverPath through Glide. The row's next button opens the photo picker for that
 * album through AlbumClickListener.
 */
package app.adapter;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.AlbumItem;

import com.belrevik.photoframe.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> {
    public ArrayList<AlbumItem> albums;
    public Context context;
    public LayoutInflater inflater;
    /**
     * DISPLAY_NAME is index 0 and DATA, the file path, is index 1; the bind loop reads the path as
     * projection[1].
     */
    public final String[] projection = new String[]{MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA};
    /**
     * This list is static and shared. The constructor empties it, and each scan replaces it with
     * the paths of the album just bound.
     */
    public static List<String> albumImagePaths = new ArrayList<>();

    /**
     * Clearing the static list here drops paths left behind by an earlier adapter instance.
     */
    public AlbumAdapter(Context context, ArrayList<AlbumItem> albums) {
        this.context = context;
        this.albums=albums;
        inflater = LayoutInflater.from(context);
        albumImagePaths.clear();
    }


    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.album_list, parent, false);
        return new AlbumViewHolder(itemView);
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder {

        public ImageView       image;
        public TextView        title;
        public View rowView;
        public TextView        count;
        public RelativeLayout  nextButton;

        public AlbumViewHolder(View itemView) {
            super(itemView);
            image       = (ImageView) itemView.findViewById(R.id.img_btn);
            title       = (TextView) itemView.findViewById(R.id.title);
            count       = (TextView) itemView.findViewById(R.id.count);
            nextButton  = (RelativeLayout) itemView.findViewById(R.id.next_phot);
            rowView     = itemView;
        }
    }

    @Override
    public void onBindViewHolder(AlbumViewHolder holder, int position) {
        AlbumItem album = albums.get(position);
        holder.title.setText(album.name);
        String folderName = albums.get(position).name;

        // Now get all the images from this bucket
        Cursor cursor = context.getContentResolver().query( MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, MediaStore.Images.Media.BUCKET_DISPLAY_NAME+" =?", new String[]{folderName}, MediaStore.Images.Media.DATE_ADDED);

        ArrayList<String> imageUris = new ArrayList<String>(cursor.getCount());
        // The set gives a quick membership check, so a path that appears in two cursor rows is
        // kept only once.
        HashSet<String> albumSet = new HashSet<>();
        File file;
        // an interrupted scan stops early; the cursor is still closed and the paths found so far
        // replace the list
        if(cursor.moveToLast()) {

            // The query sorts by DATE_ADDED ascending, so walking back from the last row with
            // moveToPrevious visits images newest first, and imageUris keeps that order.
            do {
                if(Thread.interrupted()) {
                    break;
                }

                String path = cursor.getString(cursor.getColumnIndex(projection[1]));
                Log.e("Count", path.length() + "");
                file = new File(path);
                // Rows whose file is gone are skipped; for example, 5 rows with one missing file
                // and one repeated path leave 3 entries.
                if(file.exists() && !albumSet.contains(path)) {
                    imageUris.add(path);
                    albumSet.add(path);
                }

            }while(cursor.moveToPrevious());
        }
        cursor.close();
        // Clearing before addAll makes the list hold only this album's paths, never a mix with the
        // previous bind.
        albumImagePaths.clear();
        albumImagePaths.addAll(imageUris);
        holder.setIsRecyclable(true);
        // Even positions get a half-transparent tint (alpha 0x80) and odd ones white, so rows
        // alternate.
        if(position%2==0)
            holder.rowView.setBackgroundColor(0x80E0EEEE);
        else
            holder.rowView.setBackgroundColor(context.getResources().getColor(R.color.white));

        // The cover is loaded as a file URI from the album's own coverPath, not from the scanned
        // paths.
        Glide.with(context)
                .load("file://"+album.coverPath)
                .into(holder.image);

        // The count is the number of unique existing files found above, which can be lower than
        // the cursor's row count.
        holder.count.setText(""+albumImagePaths.size());

        // A new listener on each bind ties the button to this row's album, so a recycled holder
        // never opens the album it showed before.
        holder.nextButton.setOnClickListener(new AlbumClickListener(this,album));
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }
}
