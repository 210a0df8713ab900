/*
 * Shows a two-tab screen, Photo and Album, over a ViewPager whose pages come from
 * PagerFragmentAdapter, along with a banner ad and a back button that finishes. Both tabs are
 * added before the adapter is built, because the adapter is given tabLayout.getTabCount(), which
 * is 2 at that point. Selecting a tab moves the pager to the same index, so tab order must match
 * the adapter's page order.
 */
package com.belrevik.photoframe.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import app.adapter.PagerFragmentAdapter;
import app.model.SharedState;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.belrevik.photoframe.R;

public class GalleryActivity extends AppCompatActivity {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ImageView backButton;

    public AdView adView;

    /**
     * Creates the 50 dp banner for SharedState.bannerPlacementId, places it in banner_container
     * and requests an ad; onDestroy relies on this field being set.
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
        setContentView(R.layout.activity_gallery);

        tabLayout = (TabLayout) findViewById(R.id.tab_lay);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        backButton = (ImageView) findViewById(R.id.back_btn);

        loadBannerAd();

        // Tab positions follow the order they are added: Photo is 0 and Album is 1, and
        // onTabSelected passes that position to the pager.
        TabLayout.Tab photo = tabLayout.newTab();
        photo.setText("Photo");
        tabLayout.addTab(photo);

        TabLayout.Tab album = tabLayout.newTab();
        album.setText("Album");
        tabLayout.addTab(album);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        PagerFragmentAdapter pagerFragmentAdapter = new PagerFragmentAdapter(this, getSupportFragmentManager(), tabLayout.getTabCount());

        viewPager.setAdapter(pagerFragmentAdapter);
        // Only onTabSelected moves the pager, to the tab's position; the others do nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void onDestroy() {
        // Destroys the banner from loadBannerAd, which onCreate calls before any tab or pager
        // setup.
        adView.destroy();
        super.onDestroy();
    }
}
