/*
 * Checks the app-open ad when the main screen returns from the background. With
 * common.AppState.resumeAdEnabled set, a stop and restart shows a full-screen ad. With the flag
 * cleared, no ad is shown and the flag is set again, so only that one return is skipped.
 */
package adsupport;

import com.galrilix.smart.gpslocation.share.photostamp.MainDGDGActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ads.FullScreenPlaceholder;
import testsupport.AppTest;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStateTest {
    @Test
    public void comingBackShowsTheAppOpenAdUnlessTheAppSentTheUserAway() {
        AppTest.returningUser();
        ActivityController<MainDGDGActivity> main = AppTest.startMain();
        FullScreenPlaceholder.lastShown = null;
        common.AppState.resumeAdEnabled = true;

        backAndForth(main);
        assertNotNull("app-open ad on return", FullScreenPlaceholder.lastShown);
        assertFalse(FullScreenPlaceholder.lastShown.isShowing());

        FullScreenPlaceholder.lastShown = null;
        common.AppState.resumeAdEnabled = false;
        backAndForth(main);
        assertNull(FullScreenPlaceholder.lastShown);
        assertTrue("the next return may show it", common.AppState.resumeAdEnabled);
    }

    /**
     * Pauses and stops, then restarts and resumes, with AppTest.idle(1000) after each half so that
     * delayed work can run before the asserts.
     */
    private static void backAndForth(ActivityController<MainDGDGActivity> main) {
        main.pause().stop();
        AppTest.idle(1000);
        main.restart().resume();
        AppTest.idle(1000);
    }
}
