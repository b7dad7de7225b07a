package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for AdMob's interstitial (the Google Mobile Ads SDK is not rebuilt here): show() logs
 * the ad as shown, and the user closes it at once (onAdClosed on the main looper).
 */
public class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        AdRequest.answer("interstitial " + adUnitId, new Runnable() {
            public void run() {
                loaded = true;
            }
        }, adListener);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Closes even when not loaded; AdMob shows nothing then.
     */
    public void show() {
        loaded = false;
        Log.i("AdMob", "interstitial " + adUnitId + ": shown");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                Log.i("AdMob", "interstitial " + adUnitId + ": closed");
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        });
    }
}
