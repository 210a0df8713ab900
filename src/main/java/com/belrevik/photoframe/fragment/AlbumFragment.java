/*
 * Queries the media store once when the view is created, for every image's bucket name and file
 * path sorted by date added, newest first. It keeps the first row it sees for each bucket name.
 * The result goes to AlbumAdapter in a vertical list and is not refreshed while the fragment's
 * view lives.
 */
package com.belrevik.photoframe.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AlbumAdapter;
import app.model.AlbumItem;

import com.belrevik.photoframe.R;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The "Album" page of the gallery: one row per media store bucket, with its newest image as
 * the cover.
 */
public class AlbumFragment extends Fragment {
    public RecyclerView recyclerView;
    public ArrayList<AlbumItem> albums;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_album, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycle_view);

        albums = new ArrayList<>();
        // Bucket names already used; add returns false for a repeat, which skips that row.
        HashSet<String> names = new HashSet<>();
        String[] projection = new String[]{MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA};
        Cursor cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves the list empty.
        if (cursor != null) {
            int nameIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            // Example: rows (Camera, c3), (Screenshots, s1), (Camera, c2) give Camera with cover
            // c3, then Screenshots with s1. Albums are therefore ordered by their newest image.
            while (cursor.moveToNext()) {
                String name = cursor.getString(nameIndex);
                // Rows come newest first, so the first row of a bucket gives its cover. Images
                // without a bucket name are left out: the adapter could not query them by name.
                if (name != null && names.add(name)) {
                    albums.add(new AlbumItem(name, cursor.getString(dataIndex)));
                }
            }
            // The list holds only Strings, so nothing refers to the cursor after this.
            cursor.close();
        }

        // The adapter gets the activity, as the photo page does.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new AlbumAdapter(getActivity(), albums));
        return view;
    }
}
