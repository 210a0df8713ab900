/*
 * Wires three buttons to this activity's onClick, which switches on the view id to start the frame
 * list, the status texts or the creations screen. It also fills a three-column grid from the asset
 * folder listing. The listing happens once in onCreate and goes to FrameListAdapter together with
 * the name of the folder it came from.
 */
package com.belrevik.photoframe.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.adapter.FrameListAdapter;

import com.belrevik.photoframe.R;

/**
 * Home screen: buttons for the photo frames, the status texts and the saved creations, and the
 * wallpaper frames of the "mahadev_sti" asset folder as a grid.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    public TextView frameButton;
    public TextView statusButton;
    public TextView creationButton;
    public RecyclerView recyclerView;
    /**
     * Stays empty if the asset folder cannot be listed, so the grid is then empty.
     */
    public String[] filename = new String[0];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        frameButton = (TextView) findViewById(R.id.photo_frame_btn);
        statusButton = (TextView) findViewById(R.id.status_btn);
        creationButton = (TextView) findViewById(R.id.creation_btn);
        recyclerView = (RecyclerView) findViewById(R.id.recycle_view);

        frameButton.setOnClickListener(this);
        statusButton.setOnClickListener(this);
        creationButton.setOnClickListener(this);

        try {
            // AssetManager.list returns bare entry names. A failure is only logged and leaves
            // filename as the empty array.
            filename = getAssets().list("mahadev_sti");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any folder other than "frame" makes a tap keep the frame and open the gallery in
        // wallpaper mode.
        FrameListAdapter adapter = new FrameListAdapter(this, filename, "mahadev_sti");
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        // Ids not listed here do nothing. A switch on R.id values needs them to be compile-time
        // constants, as they are in an app module.
        switch (view.getId()) {
            case R.id.photo_frame_btn:
                startActivity(new Intent(this, FrameListActivity.class));
                break;
            case R.id.status_btn:
                startActivity(new Intent(this, StatusTextActivity.class));
                break;
            case R.id.creation_btn:
                startActivity(new Intent(this, CreationActivity.class));
                break;
        }
    }
}
