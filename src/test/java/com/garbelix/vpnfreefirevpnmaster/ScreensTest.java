/*
 * Robolectric tests that drive the app's screens by advancing the main looper's clock. They check
 * that the launcher opens the home screen, that each home card opens its screen only after an
 * interstitial has opened and closed, that the terms page loads, and that back goes through an ad.
 * They also check the frame-by-frame speed and cleaner animations. Helpers read the ad log, text,
 * visibility and the image's source resource.
 */
package com.garbelix.vpnfreefirevpnmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void launcherOpensHomeAndEachCardOpensItsScreenAfterTheAd() {
        Application context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        // cards and screens are parallel arrays, so entry k of one pairs with entry k of the
        // other. Both term and pri lead to PrivacyActivity.
        int[] cards = {R.id.start, R.id.term, R.id.pri, R.id.loc, R.id.speed, R.id.boost};
        Class<?>[] screens = {StartActivity.class, PrivacyActivity.class, PrivacyActivity.class,
                LocationActivity.class, SpeedActivity.class, BoostActivity.class};
        for (int k = 0; k < cards.length; k++) {
            // Cleared before each click so the ad check only sees log entries from this click.
            ShadowLog.clear();
            home.findViewById(cards[k]).performClick();
            assertAdShownThenClosed();
            // getNextStartedActivity removes the intent it returns, so each pass sees the activity
            // started by its own click.
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[k].getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void termsPageLoadsWithJavaScript() {
        WebView webview = Robolectric.setupActivity(PrivacyActivity.class).findViewById(R.id.webview);
        assertTrue(webview.getSettings().getJavaScriptEnabled());
        assertEquals("https://docs.example/view/sample-terms/home", shadowOf(webview).getLastLoadedUrl());
    }

    @Test
    public void backShowsTheLoadedAdAndFinishesWhenItCloses() {
        Class<?>[] screens = {PrivacyActivity.class, LocationActivity.class, SpeedActivity.class, BoostActivity.class};
        for (Class<?> screen : screens) {
            // asSubclass is needed because setupActivity takes a Class of an Activity subtype.
            Activity activity = Robolectric.setupActivity(screen.asSubclass(Activity.class));
            ShadowLog.clear();
            activity.onBackPressed();
            assertAdShownThenClosed();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void speedTestStepsItsFramesThenShowsTheGain() {
        SpeedActivity speed = Robolectric.setupActivity(SpeedActivity.class);
        speed.findViewById(R.id.scan).performClick();
        // Checked before any time passes, so the label must change on the click itself.
        assertEquals("TESTING..", text(speed, R.id.text));
        int[] frames = {R.drawable.t1, R.drawable.t2, R.drawable.t3, R.drawable.t4, R.drawable.t5,
                R.drawable.t6, R.drawable.t7, R.drawable.t8, R.drawable.t9, R.drawable.t10,
                R.drawable.t11, R.drawable.t12, R.drawable.t13, R.drawable.t14, R.drawable.t15,
                R.drawable.t16, R.drawable.t17, R.drawable.t18, R.drawable.t19};
        assertFrames(speed, frames);
        // Both bounds are inclusive: 10 and 50 pass, 9 and 51 fail.
        assertNumberBetween("SPEED INCREASED +(\\d+) %", text(speed, R.id.text), 10, 50);
        assertSwapped(speed, R.id.boost, R.id.scan);

        speed.findViewById(R.id.boost).performClick();
        // 200 ms after the tap the image is back on the first frame.
        idle(200);
        assertEquals(R.drawable.t1, frame(speed));
        assertEquals("TEST AGAIN", text(speed, R.id.text));
        assertSwapped(speed, R.id.scan, R.id.boost);
    }

    @Test
    public void boostScansThenCleans() {
        BoostActivity boost = Robolectric.setupActivity(BoostActivity.class);
        boost.findViewById(R.id.scan).performClick();
        assertEquals("SCANNING..", text(boost, R.id.text));
        int m1 = R.drawable.m1, m2 = R.drawable.m2, m3 = R.drawable.m3, m4 = R.drawable.m4,
                m5 = R.drawable.m5, m6 = R.drawable.m6;
        // The six scan frames run three times and end on r1, giving 19 frames over 1.8 s.
        assertFrames(boost, new int[] {m1, m2, m3, m4, m5, m6, m1, m2, m3, m4, m5, m6,
                m1, m2, m3, m4, m5, m6, R.drawable.r1});
        assertNumberBetween("GARBAGE FOUND +(\\d+) MB", text(boost, R.id.text), 10, 600);
        assertSwapped(boost, R.id.boost, R.id.scan);

        boost.findViewById(R.id.boost).performClick();
        assertFrames(boost, new int[] {R.drawable.r1, R.drawable.r2, R.drawable.r3, R.drawable.r4,
                R.drawable.r5, R.drawable.r6, R.drawable.r7, R.drawable.r8, R.drawable.r9,
                R.drawable.r10, R.drawable.r11, R.drawable.r12, R.drawable.r13, R.drawable.r14,
                R.drawable.r15, R.drawable.r16, R.drawable.r17, R.drawable.r18, R.drawable.r19});
        assertEquals("SUCCESSFULLY CLEANED", text(boost, R.id.text));
        assertSwapped(boost, R.id.scan, R.id.boost);
    }

    /** One frame every 100 ms from the tap, then the timer's end at 2 s. */
    private static void assertFrames(Activity activity, int[] frames) {
        // Frame k is checked at k*100 ms after the tap, and the first is checked at once with no
        // time advanced.
        for (int k = 0; k < frames.length; k++) {
            idle(k == 0 ? 0 : 100);
            assertEquals("frame " + (k + 1), frames[k], frame(activity));
        }
        // With 19 frames the last check is at 1800 ms, so this advances the remaining 200 ms to
        // reach the timer's end at 2 s.
        idle(2000 - 100 * (frames.length - 1));
    }

    private static void assertAdShownThenClosed() {
        String logs = ShadowLog.getLogsForTag("GGADS").toString();
        // Fails if "Ad Opened" is missing, or if "Ad Closed" is missing or first appears earlier,
        // because indexOf then returns -1 or a smaller index.
        assertTrue(logs, logs.indexOf("Ad Opened") >= 0 && logs.indexOf("Ad Opened") < logs.indexOf("Ad Closed"));
    }

    private static void assertNumberBetween(String pattern, String text, int low, int high) {
        Matcher m = Pattern.compile(pattern).matcher(text);
        // matches() requires the whole text to fit the pattern, not just part of it.
        assertTrue(text, m.matches());
        int n = Integer.parseInt(m.group(1));
        assertTrue(text, n >= low && n <= high);
    }

    private static void assertSwapped(Activity activity, int shown, int hidden) {
        assertEquals(View.VISIBLE, activity.findViewById(shown).getVisibility());
        // Requires GONE, so a view that is INVISIBLE and still takes up space fails.
        assertEquals(View.GONE, activity.findViewById(hidden).getVisibility());
    }

    private static int frame(Activity activity) {
        // Compares the resource id the image's drawable was created from, not pixels.
        return shadowOf(((ImageView) activity.findViewById(R.id.img)).getDrawable()).getCreatedFromResId();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void idle(long millis) {
        // Advances the clock by the given time and runs the tasks that become due; idle(0) only
        // runs tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
