/*
 * Checks the static helpers that the game calls on MainActivity and Constants: best scores read
 * from the preferences file, Facebook share and invite content (read back from what the SDK stubs
 * log), calendar-day date handling, package lookup and dip scaling.
 */
package com.selnolia.heavenpiano;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.selnolia.heavenpiano.api.GoldenAdServiceHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

public class ScoresShareAndHelpersTest extends AppTestBase {

    @Test
    public void bestScoresComeFromThePreferencesFileAndAreZeroWhenNoneIsStored() {
        launch();
        // With no value stored, each score reads as 0.
        assertEquals(0, MainActivity.fetchBestEndlessScore());
        assertEquals(0, MainActivity.fetchBestTimeScore());
        RuntimeEnvironment.getApplication().getSharedPreferences(Constants.kSHARED_PREFERENCE, Context.MODE_PRIVATE).edit()
                .putInt(Constants.kSHARED_BEST_SCORE, 120).putInt(Constants.kSHARED_BEST_TIME_SCORE, 45).commit();
        assertEquals(120, MainActivity.fetchBestEndlessScore());
        assertEquals(45, MainActivity.fetchBestTimeScore());
        // hello ignores its argument and answers with the best endless score.
        assertEquals("received 120", MainActivity.hello("ignored"));
    }

    @Test
    public void shareAndInviteHandTheirContentToTheFacebookDialogs() {
        launch();
        MainActivity.showShareDialog("Hi");
        MainActivity.showInviteDialog();
        // The title comes from the argument and the description is fixed; only the start is
        // compared because the image and URL follow it.
        assertTrue(logged("FacebookSdk", "share: ").get(0).startsWith("title=Hi, description=Heaven Piano, "));
        assertEquals(asList("applink=https://fb.me/YOUR_APP_LINK_ID, preview=http://studio-site.example/icons/heavenpianopromo.png"),
                logged("FacebookSdk", "invite: "));
    }

    /**
     * All dates share one year and month and differ only in day and time, so the comparisons below
     * depend on the day alone.
     */
    private static Date day(int dayOfMonth, int hour, int minute) {
        return new GregorianCalendar(2024, Calendar.MARCH, dayOfMonth, hour, minute).getTime();
    }

    @Test
    public void datesAreComparedAndWrittenByCalendarDay() {
        assertEquals("2024-03-07", Constants.dateToString(day(7, 23, 59)));
        // 00:01 and 23:59 on the same day compare as equal, because only the calendar day counts.
        assertEquals(0, GoldenAdServiceHelper.compare(day(7, 0, 1), day(7, 23, 59)));
        assertTrue(GoldenAdServiceHelper.compare(day(6, 23, 59), day(7, 0, 1)) < 0);
        assertTrue(GoldenAdServiceHelper.compare(day(8, 0, 1), day(7, 23, 59)) > 0);
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void packagesAreLookedUpAndDipsScaledForTheDevice() {
        Context context = RuntimeEnvironment.getApplication();
        install("com.example.drums");
        assertTrue(Constants.isPackageInstalled("com.example.drums", context));
        assertFalse(Constants.isPackageInstalled("com.example.missing", context));
        // At xxhdpi the density is 3, so 50 dp scales to 150 pixels.
        assertEquals(150f, MainActivity.dipToPixels(context, 50), 0f);
    }
}
