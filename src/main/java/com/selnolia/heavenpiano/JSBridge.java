/*
 * Reads the best endless-mode and timed-mode scores from the app's private preference file,
 * returning 0 when none is stored.
 */
package com.selnolia.heavenpiano;

import android.content.Context;
import android.content.SharedPreferences;

public class JSBridge {

    private Context mContext;


    /**
     * Static, so each new JSBridge rebinds it for every instance; the fetch methods need at least
     * one prior construction.
     */
    private static SharedPreferences sharedPreference;

    public static JSBridge create(Context context) {
        return new JSBridge(context);
    }

    public JSBridge(Context context) {
        this.mContext = context;
        sharedPreference = context.getSharedPreferences(Constants.kSHARED_PREFERENCE,Context.MODE_PRIVATE);

    }

    public int fetchBestEndlessScore(){
        return sharedPreference.getInt(Constants.kSHARED_BEST_SCORE,0);
    }


    public int fetchBestTimeScore(){
        return sharedPreference.getInt(Constants.kSHARED_BEST_TIME_SCORE,0);
    }

    public static void  hello(String msg) {
        System.out.println(msg);
    }

}
