/*
 * Hosts the game activity and runs its ad and sharing features: banners, two interstitial units,
 * native ads, Facebook share and invite dialogs, and a house ad for another app. onCreate must run
 * first, since it stores the instance in the static app field and builds the JS bridge, and the
 * static entry points use both without null checks. The banner strip uses a Facebook banner when
 * the Facebook app is installed and an AdMob banner otherwise, and admobIsLast records which one
 * the show and hide calls act on. Native ads try Facebook first and fall back to AdMob native
 * express on a load error, and closing either one starts the cycle again.
 */
package com.selnolia.heavenpiano;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.share.Sharer;
import com.facebook.share.model.AppInviteContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.AppInviteDialog;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.NativeExpressAdView;
import com.selnolia.heavenpiano.api.GoldenAdServiceHelper;
import com.selnolia.heavenpiano.fragments.MyAdDialogFragment;

import java.util.Arrays;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;

public class MainActivity extends AppActivity {

    /**
     * Set in onCreate; the static score fetchers dereference it, so they fail if called before the
     * activity is created.
     */
    private static JSBridge mJSBridge;
    /**
     * The running instance, set in onCreate; the static ad and share methods reach views and
     * fields through it.
     */
    private static MainActivity app = null;

    /**
     * AdMob banner, null until createAdmobBannerView runs: when the Facebook app is missing, when
     * the Facebook banner fails to load, or from showAdmobBanner.
     */
    private AdView adView;
    /**
     * Created by loadInterAd in onCreate but not loaded there; requestNewInterstitial must run
     * before showInterAd has anything to show.
     */
    private static InterstitialAd interstitial;
    private static InterstitialAd partnerInterstitial;
    ShareDialog shareDialog;

    /**
     * Replaced by each loadFBNativeAd call.
     */
    NativeAd fbNativeAd;
    /**
     * Facebook banner, replaced by each prepareAdView call.
     */
    com.facebook.ads.AdView mAdView;
    /**
     * True when the AdMob banner was the last one created or shown; showBannerAd and hideBannerAd
     * use it to pick the network.
     */
    boolean admobIsLast = false;
    /**
     * Starts true but is overwritten by the package check in getBannerView.
     */
    boolean hasFacebookAppInstalled = true;
    NativeExpressAdView mNativeExpressAdView;

    /**
     * Inflated layout that holds the AdMob native view; closeNativeAd sets it back to null.
     */
    View mNativeExpressContainer;
    /**
     * Card built by showFBNative for the Facebook native ad; cleared by closeNativeAd and before
     * each rebuild.
     */
    View mNativeFbContainer;
    /**
     * Registered with the share dialog in onCreate.
     */
    CallbackManager callbackManager;
    /**
     * Set true only in the native express onAdLoaded; showNativeAd uses it to prefer the AdMob
     * native view over the Facebook one.
     */
    boolean nativeExpressAdViewLoaded = false;
    LayoutInflater mInflater = null;

    /**
     * Ignores msg and returns the best endless score as text, e.g. "received 120" for a score of
     * 120.
     */
    public static String hello(String msg) {
        return "received " + fetchBestEndlessScore();
    }

    /**
     * Both score fetchers delegate to the bridge created in onCreate.
     */
    public static int fetchBestEndlessScore() {
        return mJSBridge.fetchBestEndlessScore();
    }

    public static int fetchBestTimeScore() {
        return mJSBridge.fetchBestTimeScore();
    }

    /**
     * Builds a new Facebook banner and resets admobIsLast, but does not load it; callers call
     * loadAd after putting it in a container. On a load error the strip switches to an AdMob
     * banner. Each call also registers the listed test device hashes with the Facebook ad
     * settings.
     */
    public void prepareAdView() {
        admobIsLast = false;
        mAdView = new com.facebook.ads.AdView(MainActivity.this, "YOUR_FB_BANNER_PLACEMENT_ID", com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        mAdView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("TAG", "error loading ad fb");

                // Fall back to an AdMob banner when the Facebook banner fails
                createAdmobBannerView();
                // When bannerView is null the AdMob view is still created and starts loading, but
                // is not put on screen.
                if (bannerView != null) {
                    bannerView.removeAllViews();
                    bannerView.addView(adView);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("TAG", "success loading ad fb");
            }

            @Override
            public void onAdClicked(Ad ad) {

            }
        });

        List<String> testDevices = Arrays.asList("481d7dddbc917338a407772296b7157d",
                "1ff2d4468aeec3502bc1614059beee56", "229793a25cd2fd3c59e4b474708ca9df", "72d4f02894759b749c769a5a751798a1", "aef39fa84ab121ec6bd33c1e7be6ed93");
        AdSettings.addTestDevices(testDevices);
    }

    /**
     * Chooses the network when the strip is built: Facebook when the package com.facebook.katana
     * is installed, otherwise AdMob. The Facebook banner is loaded only after createAdContainer
     * has added it, while the AdMob banner already started loading inside createAdmobBannerView.
     */
    @Override
    public LinearLayout getBannerView() {
        hasFacebookAppInstalled = Constants.isPackageInstalled("com.facebook.katana", MainActivity.this);
        if (hasFacebookAppInstalled) {
            prepareAdView();
        } else {
            createAdmobBannerView();
        }

        LinearLayout lyContainer = createAdContainer();

        if (hasFacebookAppInstalled && mAdView != null) {
            mAdView.loadAd();
        }

        return lyContainer;
    }

    /**
     * Builds a full-width strip 50 dp high, e.g. 150 px at density 3, and adds the view chosen by
     * hasFacebookAppInstalled, so that flag and the matching view must be set before this runs.
     */
    private LinearLayout createAdContainer() {
        LinearLayout lyContainer = new LinearLayout(this);
        lyContainer.setId(R.id.banner2);
        lyContainer.setBackgroundColor(getColor(this, R.color.bg_blue_color));

        lyContainer.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.LayoutParams LLParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) dipToPixels(this, 50));

        lyContainer.setLayoutParams(LLParams);
        lyContainer.removeAllViews();

        if (hasFacebookAppInstalled) {
            lyContainer.addView(mAdView);
        } else {
            lyContainer.addView(adView);
        }
        return lyContainer;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // A hidden banner is skipped because hideAdmobBanner both hides and destroys it.
        if (adView != null && adView.getVisibility() != View.INVISIBLE) {

            adView.resume();
        }

        if (mNativeExpressAdView != null) {
            mNativeExpressAdView.resume();
        }

        AppEventsLogger.activateApp(this);
    }

    @Override
    protected void onPause() {
        if (mNativeExpressAdView != null) {
            mNativeExpressAdView.pause();
        }

        super.onPause();
        if (adView != null && adView.getVisibility() != View.INVISIBLE) {
            adView.pause();
        }

        AppEventsLogger.deactivateApp(this);
    }


    /**
     * Destroys each ad view that exists before the superclass teardown.
     */
    @Override
    protected void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }

        if (adView != null) {
            adView.destroy();
        }

        if (mNativeExpressAdView != null) {
            mNativeExpressAdView.destroy();
        }
        super.onDestroy();
    }


    /**
     * Returns an empty white vertical layout, full width and as tall as its content.
     */
    private View createDummyView() {
        LinearLayout lyContainer = new LinearLayout(this);
        lyContainer.setBackgroundColor(0xffffffff);
        lyContainer.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.LayoutParams LLParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lyContainer.setLayoutParams(LLParams);

        return lyContainer;
    }

    /**
     * Shows the house ad dialog on the UI thread, only when the helper holds an ad and that ad's
     * app package is not installed on the device.
     */
    public static void showMyAds() {
        app.runOnUiThread(new Runnable() {
            public void run() {
                if (GoldenAdServiceHelper.getInstance().getGoldenAd()!=null && !Constants.isPackageInstalled(GoldenAdServiceHelper.getInstance().getGoldenAd().getPackageName(), app)) {
                    MyAdDialogFragment adDialogFragment = MyAdDialogFragment.newInstance();
                    FragmentTransaction transaction = app.getSupportFragmentManager().beginTransaction();
                    adDialogFragment.show(transaction, "dialog");
                }
            }
        });
    }

    /**
     * Creates the interstitial without loading it; after a shown ad is closed the listener
     * requests the next one, so a fresh ad can be ready for the next showInterAd.
     */
    public void loadInterAd() {
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
    }

    /**
     * Runs the load on the UI thread through the stored app instance. The request marks the
     * emulator and the listed device hashes as test devices.
     */
    public static void requestNewInterstitial() {
        app.runOnUiThread(new Runnable() {
            public void run() {

                AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                        .addTestDevice("A31B89ECF3A50BA8FF50E8A2D04B685B")
                        .addTestDevice("01E876BC0BFD32B5FE71ABEAA33B8E06")
                        .addTestDevice("4DB216BDCAAED8C6ABE708E5A8DCB912")
                        .build();
                interstitial.loadAd(adRequest);
            }
        });
    }

    /**
     * Shows only an ad that has finished loading, so an early call shows nothing.
     */
    public static void showInterAd() {
        app.runOnUiThread(new Runnable() {
            public void run() {
                if (interstitial != null && interstitial.isLoaded()) {
                    interstitial.show();
                }
            }
        });
    }

    /**
     * Returning false keeps the options menu from being shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }

    /**
     * Returning false lets normal menu handling continue.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    /**
     * Shares a link whose title is the given text and whose description is the app name; when the
     * dialog cannot show link content the call does nothing.
     */
    public static void showShareDialog(String shareText) {
        if (ShareDialog.canShow(ShareLinkContent.class)) {

            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                    .setContentTitle(shareText)
                    .setContentDescription(app.getString(R.string.app_name))
                    .setImageUrl(Uri.parse("http://promo-assets.example/apps/promo/heavenpianopromosmall.png"))
                    .setContentUrl(Uri.parse("http://studio-site.example/apps/heaven-piano/"))
                    .build();

            app.shareDialog.show(linkContent);
        }
    }

    /**
     * Opens the app invite dialog with the fixed app link and preview image, and does nothing when
     * the dialog reports it cannot show.
     */
    public static void showInviteDialog(){
        String appLinkUrl = "https://fb.me/YOUR_APP_LINK_ID";
        String previewImageUrl = "http://studio-site.example/icons/heavenpianopromo.png";

        if (AppInviteDialog.canShow()) {
            AppInviteContent content = new AppInviteContent.Builder()
                    .setApplinkUrl(appLinkUrl)
                    .setPreviewImageUrl(previewImageUrl)
                    .build();
            AppInviteDialog.show(MainActivity.app, content);
        }
    }

    /**
     * Converts dp to pixels with the display metrics, e.g. 50 dp at density 2 gives 100 px.
     */
    public static float dipToPixels(Context context, float dipValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dipValue, metrics);
    }


    /**
     * Order matters: the bridge and the static app must be set before any static entry point runs,
     * and mInflater must be set before loadNativeAd, since the AdMob fallback inflates the native
     * layout with it. FacebookSdk.sdkInitialize runs before the share dialog and the native ad are
     * created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        mJSBridge = JSBridge.create(this);

        app = this;
        MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");
        loadInterAd();
        loadPartnerInterAd();
        mInflater = LayoutInflater.from(getContext());
        FacebookSdk.sdkInitialize(getApplicationContext());
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(this);

        // The share callbacks are empty, so success, cancel and error are all ignored.
        shareDialog.registerCallback(
                callbackManager,
                new FacebookCallback<Sharer.Result>() {
                    @Override
                    public void onSuccess(Sharer.Result result) {
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(FacebookException error) {
                    }

                });


        // The same Facebook test devices as in prepareAdView, registered here before loadNativeAd
        // below makes its first request.
        List<String> testDevices = Arrays.asList("481d7dddbc917338a407772296b7157d",
                "1ff2d4468aeec3502bc1614059beee56", "229793a25cd2fd3c59e4b474708ca9df", "72d4f02894759b749c769a5a751798a1", "aef39fa84ab121ec6bd33c1e7be6ed93");
        AdSettings.addTestDevices(testDevices);

        loadNativeAd();

        // Asks the house ad helper to load its ad from the application context; showMyAds and
        // showWeAlsoMade read it back through getGoldenAd.
        GoldenAdServiceHelper.getInstance().loadLocalAd(this.getApplicationContext());
    }

    /**
     * Finishes this activity in both branches: when the helper holds an ad for an app that is not
     * installed it first opens MyAdActivity, otherwise it records the last requested app with the
     * helper.
     */
    public static void showWeAlsoMade() {
        app.runOnUiThread(new Runnable() {
            public void run() {
                if (GoldenAdServiceHelper.getInstance().getGoldenAd() != null && !Constants.isPackageInstalled(GoldenAdServiceHelper.getInstance().getGoldenAd().getPackageName(), app)) {
                    Intent intent = new Intent(app, MyAdActivity.class);
                    app.startActivity(intent);
                    app.finish();
                } else {
                    GoldenAdServiceHelper.getInstance().saveLastRequestedApp(app);
                    app.finish();
                }
            }
        });
    }

    /**
     * Hides and destroys the AdMob banner but keeps the reference, so showAdmobBanner later sees
     * an invisible non-null view and takes its reload branch.
     */
    public static void hideAdmobBanner() {
        if (app.adView != null && app.adView.getVisibility() != View.INVISIBLE) {
            app.adView.setVisibility(View.INVISIBLE);
            app.adView.destroy();
        }
    }

    /**
     * Same for the Facebook banner; showFacebookBanner then builds a fresh one through
     * prepareAdView.
     */
    public static void hideFacebookBanner() {
        if (app.mAdView != null && app.mAdView.getVisibility() != View.INVISIBLE) {
            app.mAdView.setVisibility(View.INVISIBLE);
            app.mAdView.destroy();
        }
    }


    /**
     * Acts only on the network admobIsLast points to; the other banner is left as it is.
     */
    public static void hideBannerAd() {
        if (app.admobIsLast) {
            hideAdmobBanner();
        } else {
            hideFacebookBanner();
        }
    }

    /**
     * Three cases: with no AdMob view one is created, loaded and put in the strip; a hidden view
     * is made visible, given a new request and put back; a visible view is left alone. The first
     * two set admobIsLast so later hide calls target AdMob.
     */
    public static void showAdmobBanner() {
        if (app.adView == null) {
            app.createAdmobBannerView();
            app.admobIsLast = true;
            app.bannerView.removeAllViews();
            app.bannerView.addView(app.adView);
        } else if (app.adView.getVisibility() == View.INVISIBLE) {
            app.admobIsLast = true;
            app.adView.setVisibility(View.VISIBLE);
            app.adView.loadAd(app.createBannerAddRequest());
            app.bannerView.removeAllViews();
            app.bannerView.addView(app.adView);
        }
    }

    /**
     * Only acts on a hidden banner. prepareAdView replaces mAdView, so the view added here is the
     * new one, loaded once it is in the strip.
     */
    public static void showFacebookBanner() {

        if (app.mAdView != null && app.mAdView.getVisibility() == View.INVISIBLE) {
            app.admobIsLast = false;
            app.mAdView.setVisibility(View.VISIBLE);
            app.prepareAdView();
            app.bannerView.removeAllViews();
            app.bannerView.addView(app.mAdView);
            app.mAdView.loadAd();
        }
    }

    /**
     * Picks the network the same way hideBannerAd does, from admobIsLast.
     */
    public static void showBannerAd() {
        if (app.admobIsLast) {
            showAdmobBanner();
        } else {
            showFacebookBanner();
        }
    }

    /**
     * Starts a new view and load on each call and marks AdMob as current; callers still have to
     * add the view to a container.
     */
    public void createAdmobBannerView() {
        admobIsLast = true;
        adView = new AdView(this);
        adView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        adView.loadAd(createBannerAddRequest());
    }


    /**
     * Shared by the banner and the partner interstitial; marks the listed device hashes as test
     * devices.
     */
    public AdRequest createBannerAddRequest() {
        return new AdRequest.Builder().addTestDevice("A31B89ECF3A50BA8FF50E8A2D04B685B")
                .addTestDevice("01E876BC0BFD32B5FE71ABEAA33B8E06")
                .addTestDevice("4DB216BDCAAED8C6ABE708E5A8DCB912")
                .build();
    }


    /**
     * Same pattern as loadInterAd for the second unit: created here, loaded by
     * requestNewPartnerInterstitial and requested again after each close.
     */
    public void loadPartnerInterAd() {
        partnerInterstitial = new InterstitialAd(this);
        partnerInterstitial.setAdUnitId("YOUR_PARTNER_INTERSTITIAL_AD_UNIT_ID");
        partnerInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                requestNewPartnerInterstitial();
            }
        });
    }

    /**
     * Reuses the banner request, so unlike requestNewInterstitial the emulator is not marked as a
     * test device.
     */
    public static void requestNewPartnerInterstitial() {
        app.runOnUiThread(new Runnable() {
            public void run() {
                partnerInterstitial.loadAd(app.createBannerAddRequest());
            }
        });
    }

    public static void showPartnerAd() {
        app.runOnUiThread(new Runnable() {
            public void run() {
                if (partnerInterstitial != null && partnerInterstitial.isLoaded()) {
                    partnerInterstitial.show();
                }
            }
        });
    }

    /**
     * Removes whichever native containers exist from the screen, then shows one: the AdMob native
     * view when it has loaded, else a loaded Facebook native ad, else nothing. Removing both first
     * keeps the two from appearing together.
     */
    public static void showNativeAd() {
        app.runOnUiThread(new Runnable() {
            public void run() {
                if (app.mNativeExpressContainer != null) {
                    app.removeCustomView(app.mNativeExpressContainer);
                }
                if (app.mNativeFbContainer != null) {
                    app.removeCustomView(app.mNativeFbContainer);
                }

                if (app.mNativeExpressAdView != null && app.nativeExpressAdViewLoaded) {
                    app.addCustomView(app.mNativeExpressContainer);
                } else if (app.fbNativeAd != null && app.fbNativeAd.isAdLoaded()) {
                    app.showFBNative();
                }
            }
        });
    }


    /**
     * Resets the AdMob loaded flag and starts with Facebook; AdMob is only tried from the Facebook
     * error callback.
     */
    private void loadNativeAd() {
        nativeExpressAdViewLoaded = false;
        loadFBNativeAd();

    }

    /**
     * Drops the previous Facebook native ad and loads a new one. An error switches to AdMob, and a
     * click calls closeNativeAd, which starts a new load cycle through loadNativeAd.
     */
    private void loadFBNativeAd() {

        fbNativeAd = null;
        fbNativeAd = new NativeAd(this, "YOUR_FB_NATIVE_PLACEMENT_ID");


        fbNativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load, fall back to AdMob
                loadAdmobNativeAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                closeNativeAd(null);
            }
        });
        // Load the Native Ad
        fbNativeAd.loadAd();
    }

    /**
     * Reuses the container and the native view when they exist, builds them on first use or after
     * closeNativeAd has cleared them, and sends a new request each time. The view joins the adRect
     * slot only when it loads, and showNativeAd is what puts the container on screen.
     */
    private void loadAdmobNativeAd() {

        nativeExpressAdViewLoaded = false;
        if (mNativeExpressContainer == null) {
            mNativeExpressContainer = mInflater.inflate(R.layout.native_ad_layout, null);
        }
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("A31B89ECF3A50BA8FF50E8A2D04B685B")
                .addTestDevice("01E876BC0BFD32B5FE71ABEAA33B8E06")
                .addTestDevice("5EE6F85391DF4D42ED900ED10BC72E2F")
                .addTestDevice("4DB216BDCAAED8C6ABE708E5A8DCB912");
        AdRequest adRequest = builder.build();

        // The size is fixed once, when the view is built, from the screen width in dp minus the
        // padding.
        if (mNativeExpressAdView == null) {
            final LinearLayout adRect = mNativeExpressContainer.findViewById(R.id.adRect);
            mNativeExpressAdView = new NativeExpressAdView(this);

            Display display = this.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float density  = this.getResources().getDisplayMetrics().density;
            float dpWidth  = outMetrics.widthPixels / density;
            // getDimension returns pixels, so the padding is converted to dp before it is taken away.
            float padding = this.getResources().getDimension(R.dimen.ad_padding2) / density;
            dpWidth -= padding;

            // Pick the largest ad width that fits the available screen width
            int adWidth = 420;
            int adHeight = 320;
            // Example: a 1080 px wide screen at density 3 is 360 dp; if the padding came to 16 dp
            // that leaves 344 dp, which falls in the 320 band. 420 dp or more keeps 420, and the
            // height stays 320 in every case.
            if(dpWidth < 420&& dpWidth >= 320){
                adWidth = 320;

            }else if(dpWidth < 320  && dpWidth >= 300){
                adWidth = 300;
            }else if( dpWidth < 300  ){
                adWidth = 280;
            }

            mNativeExpressAdView.setAdSize(new com.google.android.gms.ads.AdSize(adWidth, adHeight));




            mNativeExpressAdView.setAdUnitId("YOUR_NATIVE_EXPRESS_AD_UNIT_ID");
            mNativeExpressAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdClosed() {
                    // Closing the ad tears down both native containers and starts a new load.
                    app.closeNativeAd(null);
                }

                // A failed load leaves nativeExpressAdViewLoaded false, so showNativeAd will not
                // show this view.
                @Override
                public void onAdFailedToLoad(int errorCode) {
                }

                @Override
                public void onAdLoaded() {
                    // The flag and the adRect placement happen here, on load, rather than when the
                    // view is built.
                    nativeExpressAdViewLoaded = true;
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.CENTER;
                    mNativeExpressAdView.setLayoutParams(layoutParams);

                    adRect.addView(mNativeExpressAdView);
                    adRect.invalidate();

                }

            });
        }
        mNativeExpressAdView.loadAd(adRequest);
    }

    /**
     * Clears both native containers and destroys the AdMob view with them, then loads a new native ad.
     * This works as a click handler and for direct calls with null.
     */
    public void closeNativeAd(View view) {
        if (mNativeExpressContainer != null) {
            app.removeCustomView(mNativeExpressContainer);
            mNativeExpressContainer = null;
            // The AdMob view is destroyed and cleared with its container, so the next
            // loadAdmobNativeAd builds a fresh view and container.
            mNativeExpressAdView.destroy();
            mNativeExpressAdView = null;
        }
        if (mNativeFbContainer != null) {
            app.removeCustomView(mNativeFbContainer);
            mNativeFbContainer = null;
        }

        loadNativeAd();
    }

    /**
     * Builds a fresh card from the loaded Facebook ad and adds it to the screen, returning at once
     * when no ad has loaded. Any card already built is removed first so only one stays up.
     */
    public void showFBNative() {

        if (fbNativeAd == null || !fbNativeAd.isAdLoaded()) {
            return;
        }

        // The font is loaded from assets on each call.
        Typeface fontTf = Typeface.createFromAsset(getAssets(), Constants.HAPPY_MONKEY);

        if (mNativeFbContainer != null) {
            removeCustomView(mNativeFbContainer);
            mNativeFbContainer = null;
        }
        mNativeFbContainer = mInflater.inflate(R.layout.fb_native_ad_dialog, null);

        RelativeLayout adUnit = mNativeFbContainer.findViewById(R.id.ad_unit);

        ImageView nativeAdIcon = adUnit.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adUnit.findViewById(R.id.native_ad_title);
        TextView nativeSubtitle = adUnit.findViewById(R.id.native_ad_subtitle);
        TextView nativeAdBody = adUnit.findViewById(R.id.native_ad_body);
        MediaView nativeAdMedia = adUnit.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adUnit.findViewById(R.id.native_ad_social_context);
        Button nativeAdCallToAction = adUnit.findViewById(R.id.native_ad_call_to_action);
        LinearLayout nativeAdChoiceContainer = mNativeFbContainer.findViewById(R.id.ad_choice_container);

        nativeAdTitle.setTypeface(fontTf);
        nativeSubtitle.setTypeface(fontTf);
        nativeAdBody.setTypeface(fontTf);
        nativeAdSocialContext.setTypeface(fontTf);
        nativeAdCallToAction.setTypeface(fontTf);

        // Set the Text.
        nativeAdSocialContext.setText(fbNativeAd.getAdSocialContext());
        nativeAdCallToAction.setText(fbNativeAd.getAdCallToAction());
        nativeAdTitle.setText(fbNativeAd.getAdTitle());
        nativeAdBody.setText(fbNativeAd.getAdBody());
        nativeSubtitle.setText(fbNativeAd.getAdSubtitle());

        // Download and display the ad icon.
        NativeAd.Image adIcon = fbNativeAd.getAdIcon();
        NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);

        // Display the ad media.
        nativeAdMedia.setNativeAd(fbNativeAd);

        // Add the AdChoices icon
        AdChoicesView adChoicesView = new AdChoicesView(this, fbNativeAd, true);
        // Index 0 puts the AdChoices icon first in its container.
        nativeAdChoiceContainer.addView(adChoicesView, 0);

        // Registers the whole ad unit for interaction, so a tap on it counts as an ad click and
        // reaches the onAdClicked handler set in loadFBNativeAd.
        fbNativeAd.registerViewForInteraction(adUnit);

        addCustomView(mNativeFbContainer);
    }

}
