/*
 * Shows the file names in the frame asset folder as a three-column grid through FrameListAdapter,
 * with a banner ad and a back button that finishes. onCreate loads the ad before the list, and
 * onDestroy releases that same AdView, so loadBannerAd has to run in onCreate.
 */
package com.belrevik.photoframe.activity;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.adapter.FrameListAdapter;
import app.model.SharedState;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.belrevik.photoframe.R;

public class FrameListActivity extends AppCompatActivity {
    public String[] filename;
    public RecyclerView recyclerView;
    public ImageView backButton;
    public AssetManager assetManager;
    public AdView adView;


    /**
     * Builds a 50 dp banner for SharedState.bannerPlacementId, adds it to banner_container and
     * starts the request; the ad fills in later.
     */
    public void loadBannerAd() {
        AdSize adSize = AdSize.BANNER_HEIGHT_50;

        // Instantiate an AdView view
        adView = new AdView(this, SharedState.bannerPlacementId, adSize);

        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);


        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();
    }


    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_list);

        recyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        backButton = (ImageView) findViewById(R.id.back_btn);

        assetManager = getAssets();

        loadBannerAd();

        // If listing fails, the error is only logged and filename stays null, and the adapter then
        // receives that null.
        try {
            filename = assetManager.list("frame");

        }catch (Exception e){
            e.printStackTrace();
        }

        FrameListAdapter adapter  = new FrameListAdapter(this, filename, "frame");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases the banner created in onCreate before the activity is torn down.
        adView.destroy();
        super.onDestroy();
    }
}
