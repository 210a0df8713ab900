package com.belrevik.photoframe.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import b.b.k.m;

import app.adapter.PagerFragmentAdapter;
import app.model.SharedState;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.belrevik.photoframe.R;

/**
 * Two-tab screen (Photo, Album) over a ViewPager, with a banner ad.
 */
public class GalleryActivity extends m {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ImageView backButton;

    public AdView adView;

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

        // Tabs are added before the pager adapter is built because the adapter takes
        // getTabCount(). The order here makes Photo index 0 and Album index 1.
        TabLayout.g_2 photo = tabLayout.d();
        photo.a("Photo");
        tabLayout.a(photo);

        TabLayout.g_2 album = tabLayout.d();
        album.a("Album");
        tabLayout.a(album);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        PagerFragmentAdapter pagerFragmentAdapter = new PagerFragmentAdapter(this, getSupportFragmentManager(), tabLayout.getTabCount());

        viewPager.setAdapter(pagerFragmentAdapter);
        // Only b moves the pager, to p1.d; a and c do nothing.
        tabLayout.a(new TabLayout.d_2() {
            @Override
            public void a(TabLayout.g_2 p1) {
            }

            @Override
            public void b(TabLayout.g_2 p1) {
viewPager.setCurrentItem(p1.d);
            }

            @Override
            public void c(TabLayout.g_2 p1) {
            }
        });
    }
}
