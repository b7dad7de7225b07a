/*
 * Loads answer on the main looper with fixed texts and solid-colour images, not real ad content.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

/**
 * Stand-in for Facebook Audience Network's native ad (the SDK is not rebuilt here): a plain test
 * ad whose images are solid colours. A click on the registered view answers onAdClicked.
 */
public class NativeAd implements Ad {

    private final String placementId;
    private AdListener adListener;
    private boolean adLoaded;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        AdSettings.answer(this, "native ad " + placementId, adListener, new Runnable() {
            public void run() {
                adLoaded = true;
            }
        });
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }

    public String getAdTitle() {
        return "Test ad";
    }

    public String getAdSubtitle() {
        return "Audience Network";
    }

    public String getAdBody() {
        return "A plain test ad from the Audience Network stand-in.";
    }

    public String getAdSocialContext() {
        return "Sponsored";
    }

    public String getAdCallToAction() {
        return "Install";
    }

    public Image getAdIcon() {
        return new Image(0xFFFFB300);
    }

    public Image getAdCoverImage() {
        return new Image(0xFF00897B);
    }

    /**
     * This fills the view at once with the colour, unlike the SDK, which downloads the image from
     * its URL.
     */
    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
        imageView.setImageDrawable(new ColorDrawable(image.color));
    }

    public void registerViewForInteraction(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Log.i("FacebookAds", "native ad " + placementId + ": clicked");
                adListener.onAdClicked(NativeAd.this);
            }
        });
    }

    public static class Image {

        final int color;

        Image(int color) {
            this.color = color;
        }
    }
}
