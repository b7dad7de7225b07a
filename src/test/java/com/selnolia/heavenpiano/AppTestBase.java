package com.selnolia.heavenpiano;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Looper;

import com.facebook.ads.AdSettings;
import com.selnolia.heavenpiano.api.GoldenAdServiceHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Launches MainActivity as Android does and runs what the app posts, for the tests and the start.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * These statics outlive a test in the same JVM, so they are reset so that no test depends on
     * the order the tests run in.
     */
    @Before
    public void resetStaticState() {
        AdSettings.noFill = false;
        GoldenAdServiceHelper.getInstance().setGoldenAd(null);
    }

    static MainActivity launch() {
        // setup() takes the activity through create, start, resume and visible, and idle then runs
        // what that posted, such as the ad answers.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        // Runs the main-looper tasks that are due now. Tasks posted with a later delay stay
        // queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the AsyncTasks started so far, such as the house-ad fetch, then runs what they post. */
    static void awaitBackground() throws Exception {
        // SERIAL_EXECUTOR runs one task at a time, in order, so the marker finishes only after
        // every task queued before it. This holds only for tasks started through that executor.
        FutureTask<Void> marker = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(marker);
        // Throws TimeoutException after 20 s instead of hanging the run.
        marker.get(20, TimeUnit.SECONDS);
        // onPostExecute is posted to the main looper, so it runs only here.
        idle();
    }

    static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    static Intent nextStartedActivity() {
        // Each call takes one started intent off the queue, and gives null once none are left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The messages logged under tag that start with prefix, the prefix taken off. */
    static List<String> logged(String tag, String prefix) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(prefix)) {
                // For example, "banner X: loaded" with the prefix "banner X: " gives "loaded".
                messages.add(item.msg.substring(prefix.length()));
            }
        }
        return messages;
    }
}
