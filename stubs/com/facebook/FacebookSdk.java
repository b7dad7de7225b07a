package com.facebook;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Facebook SDK's entry point (the SDK is not rebuilt here).
 */
public class FacebookSdk {

    public static void sdkInitialize(Context applicationContext) {
        // Only logs, unlike the SDK, which sets itself up here.
        Log.i("FacebookSdk", "initialized");
    }
}
