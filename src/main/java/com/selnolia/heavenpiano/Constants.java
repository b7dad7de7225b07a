/*
 * Holds the string keys shared across the app (intent extra names, the shared-preference file and
 * score keys, ad unit identifiers, a font asset path) plus two static helpers: a check that asks
 * PackageManager whether a package is installed, and a formatter that turns a Date into
 * year-month-day text.
 */
package com.selnolia.heavenpiano;

import android.content.Context;
import android.content.pm.PackageManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Constants {

    public static final String PARTNER_INTER = "PARTNER_INTER_AD_UNIT_ID_PLACEHOLDER";

    public static final String BANNER_AD_UNIT_ID = "BANNER_AD_UNIT_ID_PLACEHOLDER";
    public static final String APP_ID = "ADMOB_APP_ID_PLACEHOLDER";
    public static final String NATIVE_AD_UNIT_ID = "NATIVE_AD_UNIT_ID_PLACEHOLDER";
    public static final String INTER_AD_UNIT_ID = "INTER_AD_UNIT_ID_PLACEHOLDER";
    public static final String HAPPY_MONKEY = "res/fonts/happy_monkey_regular.ttf";
    public static final String GAME_MODE = "GAME_MODE";
    public static final String TIME_VALUE = "TIME_VALUE";
    public static final String SCORE_VALUE = "SCORE_VALUE";
    public static final String APP_STORE_LINK = "https://play.google.com/store/apps/details?id=com.selnolia.heavenpiano";

    /**
     * JSBridge opens the preference file named here and reads both best scores under the two keys
     * below, so renaming any of them stops earlier stored values from being found.
     */
    public static final String kSHARED_PREFERENCE    = "kSHARED_PREFERENCE";
    public static final String kSHARED_BEST_SCORE    = "kSHARED_BEST_SCORE";
    public static final String kSHARED_BEST_TIME_SCORE    = "kSHARED_BEST_TIME_SCORE";

    public static final String PLACEMENT_ID_BANNER = "FB_BANNER_PLACEMENT_ID_PLACEHOLDER";
    public static final String FB_NATIVE_AD_UNIT_ID = "FB_NATIVE_PLACEMENT_ID_PLACEHOLDER";




    /**
     * Any successful lookup yields true and only NameNotFoundException yields false; the returned
     * PackageInfo is discarded, so the GET_ACTIVITIES flag does not affect the answer.
     */
    public static boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static final String DATE_FORMAT = "yyyy-MM-dd";
    /**
     * Formats in the default time zone, with month and day zero-padded to two digits;
     * Locale.ENGLISH keeps the digits ASCII whatever the device locale.
     */
    public static String dateToString(Date date) {

        //SimpleDateFormat is not threadsafe and hence
        //should not be used as shared object across different threads. Here we have used it as local object.
        DateFormat df = new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH);
        return df.format(date);
    }



}
