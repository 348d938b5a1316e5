/*
 * Checks the review prompt that the main screen schedules at start. With the counter at 3 and the
 * last prompt more than two days old, the prompt's activity starts no earlier than 30 s after
 * start, and the stored time is refreshed. A prompt one day old, or a counter of 2, starts nothing
 * and stores nothing. Both tests set the counter and the time through the same preference store
 * that the code reads.
 */
package app.fendedex;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.galrilix.smart.gpslocation.share.photostamp.MainDGDGActivity;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import settings.AppPreferenceStore;
import testsupport.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The in-app review prompt the main screen asks for 30 s after it starts. */
@RunWith(RobolectricTestRunner.class)
public class DelayedActionTaskTest {
    /**
     * Preference key holding the time of the last prompt, in milliseconds since the epoch.
     */
    private static final String LAST = "lastRatingAPIDialogViewTime";
    private static final long DAY = 24 * 60 * 60 * 1000L;

    @Before
    public void setUp() {
        AppTest.returningUser();
    }

    private static SharedPreferences prefs() {
        return new AppPreferenceStore().open(AppTest.app());
    }

    private static void counter(int value) {
        new AppPreferenceStore().putInt(AppTest.app(), value, "ratingDialogFirstTimeCounter");
    }

    @Test
    public void reviewRunsToItsEnd30SecondsAfterStartAndStoresTheTime() throws Exception {
        counter(3);
        // Two days and one minute back, so the last prompt is well past the one-day age that the
        // second test shows to be too recent.
        prefs().edit().putLong(LAST, System.currentTimeMillis() - 2 * DAY - 60000).commit();
        long before = System.currentTimeMillis();
        MainDGDGActivity main = AppTest.startMain().get();
        // The activity's own timer runs on a real thread: wait for it, then for the review answer.
        Intent review = null;
        // Polls up to 120 times at 500 ms, so the test gives up after about 60 s, twice the
        // expected delay; idling each round lets work posted to the main looper run.
        for (int i = 0; i < 120 && review == null; i++) {
            Thread.sleep(500);
            AppTest.idle(100);
            review = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull(review);
        // The intent must not arrive before 30 s have passed since the screen was started.
        assertTrue(System.currentTimeMillis() - before >= 30000);
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(), review.getComponent().getClassName());
        // The stored time must be a moment taken after the test began, not the seeded old value.
        assertTrue(prefs().getLong(LAST, 0) >= before);

        // Running the activity from the review intent must lead it to finish once the flow
        // completes.
        Activity wrapper = Robolectric.buildActivity(PlayCoreDialogWrapperActivity.class, review).setup().get();
        AppTest.idle(100);
        assertTrue(wrapper.isFinishing());
    }

    @Test
    public void recentPromptOrLowCounterAsksNothing() {
        MainDGDGActivity main = AppTest.startMain().get();
        long recent = System.currentTimeMillis() - DAY;
        counter(3);
        prefs().edit().putLong(LAST, recent).commit();
        // A delay of 0 and a direct run() skip the timer; the time staying at its seeded value
        // shows that the recent prompt blocked it.
        new DelayedActionTask(main, 0).run();
        AppTest.idle(1000);
        assertEquals(recent, prefs().getLong(LAST, 0));
        assertNull(shadowOf(main).getNextStartedActivity());

        // Counter 2 with no stored time: the time stays absent and reads as the default 0, and no
        // activity starts.
        counter(2);
        prefs().edit().remove(LAST).commit();
        new DelayedActionTask(main, 0).run();
        AppTest.idle(1000);
        assertEquals(0, prefs().getLong(LAST, 0));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
