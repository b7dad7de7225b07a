package com.google.android.gms.ads;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for AdMob's ad views (the Google Mobile Ads SDK is not rebuilt here): a labelled block
 * of the ad size that shows once loaded. A click on it counts as the ad opened and then closed.
 */
class BaseAdView extends TextView {

    private final String label;
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    BaseAdView(Context context, String label, int color) {
        super(context);
        this.label = label;
        setGravity(Gravity.CENTER);
        setTextColor(0xFFFFFFFF);
        setBackgroundColor(color);
        // A click only reports onAdClosed; AdMob would first open the ad.
        setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        });
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        AdRequest.answer(label + " " + adUnitId, new Runnable() {
            public void run() {
                setText(label + " (test ad)");
            }
        }, adListener);
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
        setText("");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = adSize.width < 0 ? MeasureSpec.getSize(widthMeasureSpec) : (int) (adSize.width * density);
        setMeasuredDimension(width, (int) (adSize.height * density));
    }
}
