/*
 * Offers only the 50 dp banner height.
 */
package com.facebook.ads;

/**
 * Stand-in for the ad SDK's banner size (the SDK can't run here and ads are not rebuilt): only
 * the 50 dp banner that the app asks for.
 */
public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    public final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
