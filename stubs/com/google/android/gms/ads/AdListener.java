package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's ad listener (the Google Mobile Ads SDK is not rebuilt here).
 */
public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
