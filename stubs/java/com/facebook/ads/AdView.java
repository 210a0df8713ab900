/*
 * loadAd only shows a grey Ad label as tall as the banner, where the SDK would request an ad.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's banner view (the SDK can't run here and ads are not rebuilt):
 * loadAd() shows a plain labelled placeholder of the banner's height. Nothing is fetched.
 */
public class AdView extends TextView {
    public final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
    }

    public void loadAd() {
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(0xFF424242);
        setBackgroundColor(0xFFE0E0E0);
        int height = (int) (adSize.height * getResources().getDisplayMetrics().density);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
    }

    /** The SDK's banner releases its resources here; the placeholder holds none. */
    public void destroy() {
    }
}
