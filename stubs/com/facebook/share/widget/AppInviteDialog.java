package com.facebook.share.widget;

import android.app.Activity;
import android.util.Log;

import com.facebook.share.model.AppInviteContent;

/**
 * Stand-in for the Facebook SDK's app invite dialog (the SDK is not rebuilt here): show logs the
 * invite that would be sent.
 */
public class AppInviteDialog {

    /**
     * Always true here, unlike the SDK.
     */
    public static boolean canShow() {
        return true;
    }

    public static void show(Activity activity, AppInviteContent content) {
        Log.i("FacebookSdk", "invite: " + content);
    }
}
