/*
 * Shows a full-screen house ad for another app, opened from MainActivity.showWeAlsoMade. It
 * displays the ad image, sends a tap to that app's store page and closes. On open it saves the ad
 * id and today's date in shared preferences, then asks the helper to load its next local ad. When
 * the helper has no ad, the layout is shown with nothing bound.
 */
package com.selnolia.heavenpiano;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selnolia.heavenpiano.api.GoldenAdServiceHelper;
import com.selnolia.heavenpiano.models.Ad;

import java.util.Calendar;

public class MyAdActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_ad_layout);
        // Read once; the click listener keeps this reference even after the helper loads a new ad
        // below.
        final Ad currentAd = GoldenAdServiceHelper.getInstance().getGoldenAd();

        if(currentAd!=null){
            Typeface fontTf = Typeface.createFromAsset(getAssets(), Constants.HAPPY_MONKEY);
            TextView textView = findViewById(R.id.header);
            textView.setTypeface(fontTf);

            ImageView image = findViewById(R.id.imageView);
            Glide.with(this).load(currentAd.getImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(image);

            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String appPackageName = currentAd.getPackageName();
                    // Open the Play Store app, or the web store if it is missing
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                    // Finishes after either store intent, so going back does not return to this
                    // screen.
                    MyAdActivity.this.finish();
                }
            });

            // Saves this ad's id and today's date under the helper's keys; commit writes
            // synchronously, so the values are stored before loadLocalAd runs.
            SharedPreferences sharedpreferences = getSharedPreferences(GoldenAdServiceHelper.MyPREFERENCES, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putInt(GoldenAdServiceHelper.GOLDEN_LAST_APP_ID, currentAd.getAdId());
            String today = Constants.dateToString(Calendar.getInstance().getTime());
            editor.putString(GoldenAdServiceHelper.GOLDEN_AD__LAST_UPDATE,today);
            editor.commit();

            GoldenAdServiceHelper.getInstance().loadLocalAd(getApplicationContext());
        }
    }
}
