package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for AdMob's banner view (the Google Mobile Ads SDK is not rebuilt here).
 */
public class AdView extends BaseAdView {

    public AdView(Context context) {
        super(context, "AdMob banner", 0xFFE65100);
    }
}
