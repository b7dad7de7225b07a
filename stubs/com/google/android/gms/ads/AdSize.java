package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's ad size, in dp (the Google Mobile Ads SDK is not rebuilt here); a negative
 * width fills the parent.
 */
public class AdSize {

    /**
     * Height is fixed at 50 dp; AdMob sizes smart banners by screen.
     */
    public static final AdSize SMART_BANNER = new AdSize(-1, 50);

    final int width;
    final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
