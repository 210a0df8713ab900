/*
 * Loads the string array once and shows it in a vertical list through TextListAdapter, which gets
 * this activity as its context. The array order is the list order. Only the back button is handled
 * here; row actions belong to the adapter.
 */
package com.belrevik.photoframe.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.adapter.TextListAdapter;

import com.belrevik.photoframe.R;

/**
 * Lists the fixed status lines of R.array.status_lines; a row's edit button opens
 * StatusTestActivity with that line.
 */
public class StatusTextActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public ImageView backButton;
    public String[] names;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_text);

        recyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        backButton = (ImageView) findViewById(R.id.back_btn);

        // Editing the resource array is the only way to change the lines; nothing here adds or
        // removes them at runtime.
        names = getResources().getStringArray(R.array.status_lines);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new TextListAdapter(names, this));

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
