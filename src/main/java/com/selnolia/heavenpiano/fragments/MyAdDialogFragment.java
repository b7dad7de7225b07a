/*
 * Shows the ad held by GoldenAdServiceHelper as a tappable image and opens that app's store page
 * when the image is tapped. onCreate takes the current ad and records its id as the last shown
 * one, so the next fetch sends it to the server. onCreateView loads the image through Glide's disk
 * cache and starts a background fetch for the next ad. getGoldenAd must return non-null before
 * this fragment is created, because onCreate dereferences it without a check.
 */
package com.selnolia.heavenpiano.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selnolia.heavenpiano.Constants;
import com.selnolia.heavenpiano.R;
import com.selnolia.heavenpiano.api.GoldenAdServiceHelper;
import com.selnolia.heavenpiano.models.Ad;

public class MyAdDialogFragment extends DialogFragment {

    private ImageView downloadButton;
    Ad currentAd;

    public MyAdDialogFragment() {
    }

    public static MyAdDialogFragment newInstance() {
        return new MyAdDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light_Dialog);
        // Snapshot of the ad; the background fetch started in onCreateView replaces the
        // singleton's field but not this reference.
        currentAd = GoldenAdServiceHelper.getInstance().getGoldenAd();

        SharedPreferences sharedpreferences = getActivity().getSharedPreferences(GoldenAdServiceHelper.MyPREFERENCES, Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putInt(GoldenAdServiceHelper.GOLDEN_LAST_APP_ID, currentAd.getAdId());
        editor.commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.my_ad_layout, container, false);

        Typeface fontTf  = Typeface.createFromAsset(getActivity().getAssets(), Constants.HAPPY_MONKEY);

        TextView textView = view.findViewById(R.id.header);
        textView.setTypeface(fontTf);

        downloadButton = view.findViewById(R.id.imageView);
        // DiskCacheStrategy.ALL also keeps the source data, so an image pre-downloaded by
        // cacheAdData can be served without another network request.
        Glide.with(this)
                .load(currentAd.getImageUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(downloadButton);

        downloadButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The package name is URL-encoded before being appended as a query value.
				final String appPackageName = Uri.encode(currentAd.getPackageName());
				
				try {
				    // The market: scheme opens the store app. If no activity can handle it, the
				    // catch opens the same page on the web instead.
				    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
				} catch (ActivityNotFoundException anfe) {
				    getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
				}

				//close the dialog
				dismiss();
			}
		});
        //Fetch a new ad in the background
        GoldenAdServiceHelper.getInstance().loadLocalAd(getActivity());

        return view;
    }

}
