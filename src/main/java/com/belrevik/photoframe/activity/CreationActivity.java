/*
 * Reads the save folder once in onCreate, keeps the matching image paths in paths and hands that
 * list to a CreationAdapter on a two-column grid. The list is not rebuilt later, so changes made
 * elsewhere show only after the screen is opened again.
 */
package com.belrevik.photoframe.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.adapter.CreationAdapter;

import com.belrevik.photoframe.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows the images saved by the editors as a two-column grid; the rows share and delete.
 */
public class CreationActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public ImageView backButton;
    public ArrayList<String> paths = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation);

        recyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        backButton = (ImageView) findViewById(R.id.back_btn);

        // The folder the editors save into; listFiles() gives null when it does not exist.
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Mahadev Photo Frame");
        // The files are not sorted, so the grid follows whatever order listFiles returns.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Lowercased so extensions match in any case; for example, "IMG.JPG" passes.
                // Directories and other file types are skipped.
                String name = file.getName().toLowerCase();
                if (file.isFile() && (name.endsWith(".jpeg") || name.endsWith(".jpg") || name.endsWith(".png"))) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }

        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(new CreationAdapter(paths, this));

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
