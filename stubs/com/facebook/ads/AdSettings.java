package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Collection;

/**
 * Stand-in for Facebook Audience Network's settings (the SDK is not rebuilt here). Every load is
 * filled with a plain test ad, unless a test sets noFill.
 */
public class AdSettings {

    /** Set by tests only: loads then answer onError with NO_FILL. */
    public static boolean noFill = false;

    /**
     * Ignores the ids, unlike the SDK, which registers them as test devices.
     */
    public static void addTestDevices(Collection<String> deviceIds) {
    }

    /** Logs the load and answers the listener on the main looper, running onLoaded first on fill. */
    static void answer(final Ad ad, final String what, final AdListener listener, final Runnable onLoaded) {
        Log.i("FacebookAds", what + ": loading");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (noFill) {
                    Log.i("FacebookAds", what + ": " + AdError.NO_FILL);
                    listener.onError(ad, AdError.NO_FILL);
                } else {
                    onLoaded.run();
                    Log.i("FacebookAds", what + ": loaded");
                    listener.onAdLoaded(ad);
                }
            }
        });
    }
}
