package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for AdMob's ad request (the Google Mobile Ads SDK is not rebuilt here): every request
 * is filled with a plain test ad.
 */
public class AdRequest {

    public static final String DEVICE_ID_EMULATOR = "EMULATOR";

    /** Logs the load and answers onAdLoaded on the main looper, after onLoaded has run. */
    static void answer(final String what, final Runnable onLoaded, final AdListener listener) {
        Log.i("AdMob", what + ": loading");
        // Never fails, so onAdFailedToLoad is never called, unlike AdMob.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                onLoaded.run();
                Log.i("AdMob", what + ": loaded");
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
