package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/**
 * Stand-in for Facebook Audience Network's AdChoices icon (the SDK is not rebuilt here).
 */
public class AdChoicesView extends TextView {

    /**
     * Ignores nativeAd and expandable, unlike the SDK's view.
     */
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
        setText("AdChoices");
        setTextColor(0xFF1565C0);
    }
}
