/*
 * Each call is found by reflection among MainActivity's public static methods. After every call,
 * background work is settled and every activity the app started is followed, so the screen finally
 * drawn is the last activity launched. A dialog still showing is drawn over it, centred.
 */
package com.selnolia.heavenpiano;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.selnolia.heavenpiano.api.GoldenAdServiceHelper;

import goldenads.GoldenAdsServer;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: launches MainActivity in Robolectric with the golden-ads stand-in on a free port,
 * then makes the game's calls given in -Dcalls ("name" or "name=text", in order) and draws the
 * screen to target/screen.png. Run: mvn -q test -Dtest=Start -Dcalls="fetchBestEndlessScore showNativeAd"
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTestBase {

    @Test
    public void start() throws Exception {
        // Sends Log output to the console, so the ad and SDK messages can be seen during the run.
        ShadowLog.stream = System.out;
        int port = GoldenAdsServer.start(0).getAddress().getPort();
        System.setProperty(GoldenAdServiceHelper.AD_URL_PROPERTY,
                "http://127.0.0.1:" + port + "/apps/golden-ads.php?last_id=%s&current_id=%s");
        Activity screen = launch();
        settle();
        // An empty or blank property splits to a single empty string, which is skipped. Texts
        // cannot contain spaces, since calls are split on whitespace.
        for (String call : System.getProperty("calls", "").trim().split("\\s+")) {
            if (call.isEmpty()) {
                continue;
            }
            // The limit of 2 keeps any later "=" in the text: "showShareDialog=a=b" calls
            // showShareDialog with "a=b".
            String[] nameAndText = call.split("=", 2);
            Object result;
            if (nameAndText.length == 1) {
                // invoke(null) needs a static method; an unknown name throws NoSuchMethodException
                // and ends the run.
                result = MainActivity.class.getMethod(call).invoke(null);
            } else {
                Method method = MainActivity.class.getMethod(nameAndText[0], String.class);
                result = method.invoke(null, nameAndText[1]);
            }
            System.out.println(nameAndText[0] + " returned " + result);
            settle();
            Intent intent;
            // Every started intent is drained and printed, but only those naming a component (such
            // as MyAdActivity) are built. Implicit ones, like a store link, are only printed.
            while ((intent = nextStartedActivity()) != null) {
                System.out.println("started " + intent);
                if (intent.getComponent() != null) {
                    Class<? extends Activity> own = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                    screen = Robolectric.buildActivity(own, intent).setup().get();
                    settle();
                }
            }
        }
        View decor = screen.getWindow().getDecorView();
        // The bitmap takes the size that Robolectric laid the decor view out at; a zero size makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        // A dialog has its own window, apart from the activity's decor view, so it is drawn
        // separately on the same canvas.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogView = dialog.getWindow().getDecorView();
            // This centres the dialog: a 1080-pixel-wide screen and a 960-pixel-wide dialog shift
            // it by 60 pixels.
            canvas.translate((bitmap.getWidth() - dialogView.getWidth()) / 2f, (bitmap.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen drawn to " + png.getAbsolutePath());
    }

    /** Lets background fetches and image loads finish, running what they post to the main thread. */
    private static void settle() throws Exception {
        // Ten rounds are used because work run in one round can post more, such as an image load
        // after a fetch.
        for (int i = 0; i < 10; i++) {
            awaitBackground();
            Thread.sleep(50);
        }
    }
}
