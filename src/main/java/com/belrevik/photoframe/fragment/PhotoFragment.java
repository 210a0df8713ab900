/*
 * Loads every image path once in onCreateView and shows the paths through FramePathAdapter. The
 * static imagePaths method is the single media store query shared with SelectPhotoActivity:
 * callers pass a selection and its arguments, and this fragment passes null for both to get every
 * image.
 */
package com.belrevik.photoframe.fragment;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FramePathAdapter;

import com.belrevik.photoframe.R;

import java.util.ArrayList;

/**
 * The "Photo" page of the gallery: every image of the media store, newest first, in a
 * three-column grid.
 */
public class PhotoFragment extends Fragment {
    public RecyclerView recyclerView;
    public ArrayList<String> paths;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycle_view);

        paths = imagePaths(getActivity().getContentResolver(), null, null);

        // The adapter gets the activity, not a plain context: its click listener casts it to
        // finish it.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(new FramePathAdapter(getActivity(), paths));
        return view;
    }

    /**
     * The DATA paths of the media store's images that match the selection, newest first. A null
     * cursor gives an empty list.
     */
    public static ArrayList<String> imagePaths(ContentResolver resolver, String selection, String[] selectionArgs) {
        // Each call builds a fresh list, so callers may keep or change it freely.
        ArrayList<String> paths = new ArrayList<>();
        String[] projection = new String[]{MediaStore.Images.Media.DATA};
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection,
                selectionArgs, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // Rows are read in the query's DATE_ADDED DESC order; a row whose DATA is null adds a null
        // entry.
        if (cursor != null) {
            int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(dataIndex));
            }
            // Closed once every row is copied into the list. The list is returned even when it is
            // empty.
            cursor.close();
        }
        return paths;
    }
}
