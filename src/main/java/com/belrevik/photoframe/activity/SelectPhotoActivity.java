/*
 * Reads the album name from the starting intent and asks PhotoFragment.imagePaths for that
 * bucket's images. It shows them through FramePathAdapter, the same adapter class the gallery's
 * photo page uses, so picking works the same way in both places.
 */
package com.belrevik.photoframe.activity;

import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.adapter.FramePathAdapter;

import com.belrevik.photoframe.R;
import com.belrevik.photoframe.fragment.PhotoFragment;

import java.util.ArrayList;

/**
 * The images of one album, named by the "name" extra, as a three-column grid, newest first.
 */
public class SelectPhotoActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public ImageView backButton;
    public String albumName;
    public ArrayList<String> paths;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_photo);

        recyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        backButton = (ImageView) findViewById(R.id.back_btn);

        // The starting screen must put the album's bucket display name under "name".
        albumName = getIntent().getStringExtra("name");
        // The ? placeholder binds albumName as an argument, so names with quotes or other SQL
        // characters need no escaping. Only images whose bucket name matches it exactly are
        // returned.
        paths = PhotoFragment.imagePaths(getContentResolver(), MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " =?",
                new String[]{albumName});

        // The adapter's context must be this activity: its click listener casts it to finish it.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new FramePathAdapter(this, paths));

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
