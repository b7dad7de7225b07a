/*
 * Checks the house-ad flow against a local golden-ads server. The app reads the server address
 * from the AD_URL_PROPERTY system property; its two %s slots take the last and the current app id.
 * The tests expect the server to offer app 1 (package com.example.drums) first and app 3 next. The
 * dialog, the separate screen and the tap on the image are each checked against the shared
 * preferences, the started intents and the ad held by GoldenAdServiceHelper.
 */
package com.selnolia.heavenpiano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.selnolia.heavenpiano.api.GoldenAdServiceHelper;
import com.selnolia.heavenpiano.fragments.MyAdDialogFragment;
import com.selnolia.heavenpiano.models.Ad;

import goldenads.GoldenAdsServer;

import java.net.ServerSocket;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class HouseAdTest extends AppTestBase {

    /**
     * Zero until the first test starts the server; later tests in the same run reuse it.
     */
    private static int port;

    @Before
    public void pointTheAppAtTheStandIn() throws Exception {
        // Port 0 lets the server take any free port, and the real port is then read back.
        if (port == 0) {
            port = GoldenAdsServer.start(0).getAddress().getPort();
        }
        // Reset before every test because some tests switch to a failing address.
        useAddress("/apps/golden-ads.php?last_id=%s&current_id=%s");
    }

    private static void useAddress(String path) {
        System.setProperty(GoldenAdServiceHelper.AD_URL_PROPERTY, "http://127.0.0.1:" + port + path);
    }

    private static void useNoServer() throws Exception {
        // The socket only reserves a free port and is closed at the end of the try block, so
        // connections to that port are refused and the fetch fails.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty(GoldenAdServiceHelper.AD_URL_PROPERTY, "http://127.0.0.1:" + closed.getLocalPort() + "/%s/%s");
        }
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    }

    private static int fetchedId() {
        return GoldenAdServiceHelper.getInstance().getGoldenAd().getAdId();
    }

    @Test
    public void showMyAdsShowsTheFetchedAppATapOpensItsStorePageAndTheNextIsFetched() throws Exception {
        MainActivity activity = launch();
        awaitBackground();
        MainActivity.showMyAds();
        idle();
        MyAdDialogFragment dialog = (MyAdDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        // Showing the dialog records the shown app's id under GOLDEN_LAST_APP_ID in the MyPrefs
        // file.
        assertEquals(1, prefs().getInt("GOLDEN_LAST_APP_ID", -1));
        dialog.getView().findViewById(R.id.imageView).performClick();
        idle();
        // A tap opens the store page built from the app's package name.
        assertEquals("market://details?id=com.example.drums", nextStartedActivity().getDataString());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog"));
        awaitBackground();
        // After the tap a new fetch runs, and the next app this server offers has id 3.
        assertEquals(3, fetchedId());
    }

    @Test
    public void showWeAlsoMadeOpensMyAdActivityAndFinishes() throws Exception {
        MainActivity activity = launch();
        awaitBackground();
        MainActivity.showWeAlsoMade();
        idle();
        assertTrue(activity.isFinishing());
        Intent intent = nextStartedActivity();
        assertEquals(MyAdActivity.class.getName(), intent.getComponent().getClassName());
        MyAdActivity screen = Robolectric.buildActivity(MyAdActivity.class, intent).setup().get();
        assertEquals(1, prefs().getInt("GOLDEN_LAST_APP_ID", -1));
        // The last update is stored as today's date, written by Constants.dateToString.
        assertEquals(Constants.dateToString(new Date()), prefs().getString("GOLDEN_AD__LAST_UPDATE", null));
        screen.findViewById(R.id.imageView).performClick();
        assertEquals("market://details?id=com.example.drums", nextStartedActivity().getDataString());
        assertTrue(screen.isFinishing());
        awaitBackground();
        assertEquals(3, fetchedId());
    }

    @Test
    public void anInstalledAppGetsNoDialogNorScreenButIsRecordedOnLeaving() throws Exception {
        install("com.example.drums");
        MainActivity activity = launch();
        awaitBackground();
        MainActivity.showMyAds();
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog"));
        MainActivity.showWeAlsoMade();
        idle();
        // An installed app starts no screen, but the activity still finishes and the id is still
        // recorded.
        assertNull(nextStartedActivity());
        assertTrue(activity.isFinishing());
        assertEquals(1, prefs().getInt("GOLDEN_LAST_APP_ID", -1));
    }

    @Test
    public void withNoAdLeavingShowsNoScreen() throws Exception {
        useNoServer();
        MainActivity activity = launch();
        awaitBackground();
        MainActivity.showWeAlsoMade();
        idle();
        assertNull(nextStartedActivity());
        assertTrue(activity.isFinishing());
        // With no ad fetched, nothing is recorded.
        assertFalse(prefs().contains("GOLDEN_LAST_APP_ID"));
    }

    @Test
    public void aFailedFetchKeepsTheAdItHad() throws Exception {
        MainActivity activity = launch();
        awaitBackground();
        Ad ad = GoldenAdServiceHelper.getInstance().getGoldenAd();
        assertNotNull(ad);
        // This path answers with an image instead of JSON, so parsing fails; assertSame shows the
        // earlier Ad object is kept, not replaced.
        useAddress("/images/1.png?last_id=%s&current_id=%s");
        GoldenAdServiceHelper.getInstance().loadLocalAd(activity);
        awaitBackground();
        assertSame(ad, GoldenAdServiceHelper.getInstance().getGoldenAd());
        // A refused connection must also leave the held ad in place.
        useNoServer();
        GoldenAdServiceHelper.getInstance().loadLocalAd(activity);
        awaitBackground();
        assertSame(ad, GoldenAdServiceHelper.getInstance().getGoldenAd());
    }
}
