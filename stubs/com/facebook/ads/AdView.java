package com.facebook.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for Facebook Audience Network's banner view (the SDK is not rebuilt here): a labelled
 * strip that shows once loaded.
 */
public class AdView extends TextView implements Ad {

    private final String placementId;
    private AdListener adListener;

    /**
     * adSize is ignored, unlike the SDK.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setGravity(Gravity.CENTER);
        setTextColor(0xFFFFFFFF);
        setBackgroundColor(0xFF3B5998);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        AdSettings.answer(this, "banner " + placementId, adListener, new Runnable() {
            public void run() {
                setText("Facebook banner (test ad)");
            }
        });
    }

    public void destroy() {
        setText("");
    }
}
