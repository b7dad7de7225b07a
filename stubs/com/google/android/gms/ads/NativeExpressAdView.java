package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for AdMob's native express ad view (the Google Mobile Ads SDK is not rebuilt here).
 */
public class NativeExpressAdView extends BaseAdView {

    public NativeExpressAdView(Context context) {
        super(context, "AdMob native ad", 0xFF6A1B9A);
    }
}
