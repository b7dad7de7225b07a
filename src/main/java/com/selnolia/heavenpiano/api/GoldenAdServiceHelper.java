/*
 * Fetches a promotional app ad from a remote server, keeps it in a process-wide singleton, and
 * pre-caches its image on disk. loadLocalAd reads the last shown ad id from shared preferences and
 * starts QueryGoldenAdTask. That task runs fetchGoldenAd off the main thread, which parses the
 * JSON reply into goldenAd, and then passes the held ad to Glide for download.
 * saveLastRequestedApp writes the held ad's id back under the same preference key, so the next
 * request sends it as last_id.
 */
package com.selnolia.heavenpiano.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.selnolia.heavenpiano.models.Ad;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class GoldenAdServiceHelper {

    public static final int GOLDEN_CURRENT_APP_ID = 2;
    /**
     * The first %s receives the last shown id and the second the current app id; for example,
     * last_shown_id -1 and current_id 2 give last_id=-1&current_id=2.
     */
    public static final String AD_URL = "https://ads-server.example/apps/golden-ads.php?last_id=%s&current_id=%s";
    /** System property that, when set, replaces AD_URL, e.g. to point at a server on this machine. */
    public static final String AD_URL_PROPERTY = "golden.ads.url";
    public static final String MyPREFERENCES = "MyPrefs";
    public static final String GOLDEN_AD__LAST_UPDATE = "GOLDEN_AD__LAST_UPDATE";
	/**
	 * Preference key for the id of the last shown ad; loadLocalAd reads it with -1 as the value
	 * when nothing has been stored yet.
	 */
	public static final String GOLDEN_LAST_APP_ID = "GOLDEN_LAST_APP_ID";
    static SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Written on the background task's thread and read from UI code, so volatile makes the new ad
     * visible across threads; null until a fetch parses successfully.
     */
    volatile Ad goldenAd;

    private static volatile GoldenAdServiceHelper instance;

	/**
	 * Double-checked locking: the volatile instance field keeps a second thread from seeing a
	 * reference before construction finishes.
	 */
	public static GoldenAdServiceHelper getInstance(){
		if (instance == null) {
			synchronized(GoldenAdServiceHelper.class) {
				if (instance == null) {
					instance = new GoldenAdServiceHelper();
				}
			}
		}
		
		return instance;
	}
	
	/**
	 * Performs the network call synchronously, so it must run off the main thread. A null
	 * response, bad JSON or an encoding error leaves goldenAd unchanged, so any earlier ad stays
	 * in place.
	 */
	public void fetchGoldenAd(int current_id, int last_shown_id){
        // A system property with this name overrides the built-in URL template.
        String targetURL = String.format(System.getProperty(AD_URL_PROPERTY, AD_URL), last_shown_id, current_id);
        Log.d("TAG", targetURL);
        String response;
        JSONObject result;
        try {
			response = RESTLoader.excuteGet(targetURL, null);
	        if (response != null) {
	            try {
	                result = new JSONObject(response);
	                if(result != null){
	                	goldenAd = new Ad(result);
	                }
	            } catch (JSONException e) {
	                e.printStackTrace();
	            }
	        }
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
	}

    /**
     * Any exception thrown while starting the task is discarded, so the caller is not told when a
     * fetch could not be started.
     */
    public void loadLocalAd(Context applicationContext){
    	SharedPreferences sharedpreferences = applicationContext.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
    	int lastShownId = sharedpreferences.getInt(GOLDEN_LAST_APP_ID, -1);

        try {
            new QueryGoldenAdTask(applicationContext).execute(GOLDEN_CURRENT_APP_ID, lastShownId);
        } catch (Exception ex) {

        }

    }



	//cache the image on disk
    public static void cacheAdData(Ad ad, Context context){
    	//Load the image
        Glide.with(context).load(ad.getImageUrl()).downloadOnly(480, 720);
	}

	/**
     * This AsyncTask does the work off threading when the item is loaded from the REST API
     */
    private class QueryGoldenAdTask extends AsyncTask<Integer, Void, Void> {
        Context context;

        public QueryGoldenAdTask(Context context) {
            this.context = context;
        }

        @Override
        protected Void doInBackground(Integer... params) {
            // Parameter order matches the execute call: current app id first, then last shown id.
            int current_id = params[0];
            int last_shown_id = params[1];
            //call the API
            GoldenAdServiceHelper.getInstance().fetchGoldenAd(current_id, last_shown_id);
            //get the Ad
            Ad loadedAd = GoldenAdServiceHelper.getInstance().getGoldenAd();
            //cache the Ad
            if(loadedAd != null){
                // Reads whatever ad the singleton holds, so if this fetch failed, an ad from an
                // earlier fetch is cached again.
                GoldenAdServiceHelper.cacheAdData(loadedAd, context);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Both dates are truncated to midnight in the default time zone, so 10:00 and 23:59 on the
     * same day give 0. Otherwise the sign follows Date.compareTo.
     */
    public static int compare(Date appDate, Date serverDate){
        //compare by day only, ignoring the time of day
        Calendar appCal = Calendar.getInstance();
        Calendar serverCal = Calendar.getInstance();

        appCal.setTime(appDate);
        appCal.set(Calendar.MILLISECOND, 0);
        appCal.set(Calendar.SECOND, 0);
        appCal.set(Calendar.MINUTE, 0);
        appCal.set(Calendar.HOUR_OF_DAY, 0);

        serverCal.setTime(serverDate);
        serverCal.set(Calendar.MILLISECOND, 0);
        serverCal.set(Calendar.SECOND, 0);
        serverCal.set(Calendar.MINUTE, 0);
        serverCal.set(Calendar.HOUR_OF_DAY, 0);

        Date appTime = appCal.getTime();
        Date serverTime = serverCal.getTime();

        return appTime.compareTo(serverTime);
    }

    public Ad getGoldenAd() {
        return goldenAd;
    }

    public void setGoldenAd(Ad goldenAd) {
        this.goldenAd = goldenAd;
    }
	
	/**
	 * Writes nothing when no ad has been loaded. commit writes synchronously on the calling
	 * thread.
	 */
	public void saveLastRequestedApp(Context context){
		if(GoldenAdServiceHelper.getInstance().getGoldenAd() != null){
			SharedPreferences sharedpreferences = context.getSharedPreferences(GoldenAdServiceHelper.MyPREFERENCES, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedpreferences.edit();
			editor.putInt(GoldenAdServiceHelper.GOLDEN_LAST_APP_ID, goldenAd.getAdId());
			editor.commit();
		}
	}
}
