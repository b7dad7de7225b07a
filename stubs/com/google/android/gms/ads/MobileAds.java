package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for AdMob's entry point (the Google Mobile Ads SDK is not rebuilt here).
 */
public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
        Log.i("AdMob", "initialized for " + applicationCode);
    }
}
