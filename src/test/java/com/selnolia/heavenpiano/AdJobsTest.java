/*
 * Drives MainActivity's static ad calls under Robolectric and checks both the views they leave and
 * the load events the ad SDK classes log. Each test launches the activity and runs the main looper
 * with idle, so that ad answers posted there can run. It then inspects the banner strip or the
 * native-ad containers, and compares the logged messages for one tag and placement prefix.
 * Facebook loads fill unless AdSettings.noFill is set. A Facebook banner is expected only when the
 * Facebook app's package is installed.
 */
package com.selnolia.heavenpiano;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class AdJobsTest extends AppTestBase {

    /**
     * These prefixes match what the Facebook stubs log ("banner " or "native ad ", then the
     * placement id and ": "), so logged returns only the event words such as "loading".
     */
    private static final String FB_BANNER = "banner YOUR_FB_BANNER_PLACEMENT_ID: ";
    private static final String FB_NATIVE = "native ad YOUR_FB_NATIVE_PLACEMENT_ID: ";

    @Test
    public void launchPutsTheAdmobBannerStripInTheEngineFrame() {
        MainActivity activity = launch();
        LinearLayout strip = activity.findViewById(R.id.banner2);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The strip must sit in the first child of the window content, the engine frame that
        // AppActivity adds it to.
        assertSame(content.getChildAt(0), strip.getParent());
        assertTrue(strip.getChildAt(0) instanceof AdView);
    }

    @Test
    public void facebookBannerFailingGivesWayToAdmobInTheStrip() {
        install("com.facebook.katana");
        // Set before launch, so that the very first Facebook banner load answers with NO_FILL.
        AdSettings.noFill = true;
        LinearLayout strip = launch().findViewById(R.id.banner2);
        // Exactly one child means the failed Facebook view is not left beside the AdMob one.
        assertEquals(1, strip.getChildCount());
        assertTrue(strip.getChildAt(0) instanceof AdView);
    }

    @Test
    public void hideThenShowAdmobBanner() {
        LinearLayout strip = launch().findViewById(R.id.banner2);
        View banner = strip.getChildAt(0);
        MainActivity.hideBannerAd();
        assertEquals(View.INVISIBLE, banner.getVisibility());
        MainActivity.showBannerAd();
        // Loads answer through the main looper, so the reload only completes after idle.
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        // For AdMob, showing again reuses the same view and loads it a second time.
        assertSame(banner, strip.getChildAt(0));
        assertEquals(asList("loading", "loaded", "loading", "loaded"),
                logged("AdMob", "AdMob banner YOUR_BANNER_AD_UNIT_ID: "));
    }

    @Test
    public void hideThenShowFacebookBannerPutsANewLoadedOneInTheStrip() {
        install("com.facebook.katana");
        LinearLayout strip = launch().findViewById(R.id.banner2);
        View banner = strip.getChildAt(0);
        assertTrue(banner instanceof com.facebook.ads.AdView);
        MainActivity.hideBannerAd();
        assertEquals(View.INVISIBLE, banner.getVisibility());
        MainActivity.showBannerAd();
        idle();
        // For Facebook, showing again puts a new view in the strip instead.
        assertNotSame(banner, strip.getChildAt(0));
        assertTrue(strip.getChildAt(0) instanceof com.facebook.ads.AdView);
        assertEquals(asList("loading", "loaded", "loading", "loaded"), logged("FacebookAds", FB_BANNER));
    }

    @Test
    public void interstitialShownThenLoadedAgainOnClose() {
        launch();
        MainActivity.requestNewInterstitial();
        idle();
        MainActivity.showInterAd();
        idle();
        // The interstitial is loaded again after it is closed, so the next show has one ready.
        assertEquals(asList("loading", "loaded", "shown", "closed", "loading", "loaded"),
                logged("AdMob", "interstitial YOUR_INTERSTITIAL_AD_UNIT_ID: "));
    }

    @Test
    public void partnerInterstitialShownThenLoadedAgainOnClose() {
        launch();
        MainActivity.requestNewPartnerInterstitial();
        idle();
        MainActivity.showPartnerAd();
        idle();
        assertEquals(asList("loading", "loaded", "shown", "closed", "loading", "loaded"),
                logged("AdMob", "interstitial YOUR_PARTNER_INTERSTITIAL_AD_UNIT_ID: "));
        // The partner interstitial has its own ad unit and leaves the regular interstitial
        // untouched.
        assertEquals(asList(), logged("AdMob", "interstitial YOUR_INTERSTITIAL_AD_UNIT_ID: "));
    }

    @Test
    public void facebookNativeAdClosedByItsControlOrAClickLoadsTheNext() {
        MainActivity activity = launch();
        MainActivity.showNativeAd();
        idle();
        // Closing removes the ad_unit view from the hierarchy, and findViewById then returns null.
        clickClose(activity);
        assertNull(activity.findViewById(R.id.ad_unit));
        MainActivity.showNativeAd();
        idle();
        // The click reaches the listener set by registerViewForInteraction, which logs "clicked"
        // before the next load.
        activity.findViewById(R.id.ad_unit).performClick();
        idle();
        assertNull(activity.findViewById(R.id.ad_unit));
        assertEquals(asList("loading", "loaded", "loading", "loaded", "clicked", "loading", "loaded"),
                logged("FacebookAds", FB_NATIVE));
    }

    /**
     * The w360dp-xxhdpi qualifier gives density 3, so the 320 dp native ad should measure 320 × 3
     * = 960 pixels wide.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void admobNativeAdOnFacebookNoFillFitsTheScreenAndClosesLikeIt() {
        AdSettings.noFill = true;
        MainActivity activity = launch();
        MainActivity.showNativeAd();
        idle();
        View ad = ((LinearLayout) activity.findViewById(R.id.adRect)).getChildAt(0);
        assertTrue(ad instanceof NativeExpressAdView);
        ad.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        assertEquals(320 * 3, ad.getMeasuredWidth());
        ad.performClick();
        idle();
        assertNull(activity.findViewById(R.id.adRect));
        MainActivity.showNativeAd();
        idle();
        clickClose(activity);
        assertNull(activity.findViewById(R.id.adRect));
        // This counts every AdMob native load in the test, so an extra or missing reload after
        // either closing changes the number.
        assertEquals(3, logged("AdMob", "AdMob native ad YOUR_NATIVE_EXPRESS_AD_UNIT_ID: loaded").size());
    }

    /**
     * The "Close" control is found by its visible text anywhere in the window; if no view has that
     * text, get(0) throws.
     */
    private static void clickClose(MainActivity activity) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, "Close", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        idle();
    }
}
