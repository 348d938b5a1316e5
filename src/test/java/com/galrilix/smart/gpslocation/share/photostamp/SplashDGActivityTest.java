/*
 * Robolectric tests of the app's start path. The splash shows an app-open ad, and when that ad is
 * dismissed it finishes and opens either the four-page welcome tour on a first run or the main
 * screen once the tour has been seen. The EEA case checks that the consent form comes before any
 * ad and is not asked again once answered. nextAfterAd idles the looper so the placeholder ad
 * closes, then reads the intent the splash started.
 */
package com.galrilix.smart.gpslocation.share.photostamp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import ads.FullScreenPlaceholder;
import settings.AppPreferenceStore;
import testsupport.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashDGActivityTest {
    /**
     * FullScreenPlaceholder.lastShown is static, so it is cleared before each test; otherwise
     * nextAfterAd could pass on a placeholder left by an earlier test.
     */
    @Before
    public void noAdYet() {
        FullScreenPlaceholder.lastShown = null;
    }

    /**
     * The debug geography is a static field too; resetting it keeps the EEA setting of one test
     * from reaching the tests run after it.
     */
    @After
    public void outsideEea() {
        ConsentInformation.debugGeography = ConsentInformation.DEBUG_GEOGRAPHY_DISABLED;
    }

    @Test
    public void firstRunGoesFromSplashThroughTheAdAndFourSlidesToMain() {
        // Nothing marks the tour as shown here, so the splash is expected to route to the welcome
        // screen.
        SplashDGActivity splash = Robolectric.buildActivity(SplashDGActivity.class).setup().get();
        Intent next = nextAfterAd(splash);
        assertEquals(WelcomeDGActivity.class.getName(), next.getComponent().getClassName());

        WelcomeDGActivity welcome = Robolectric.buildActivity(WelcomeDGActivity.class, next).setup().get();
        int active = welcome.getColor(R.color.ads_welcome_dot_active);
        for (int page = 0; page < 4; page++) {
            assertEquals(welcome.slideTitles[page], welcome.headerText.getText().toString());
            // Page 3 is the last of four, so only there does the button read Finish and take the
            // finish color.
            assertEquals(page == 3 ? "Finish" : "Next", welcome.nextButton.getText().toString());
            assertEquals(welcome.getColor(page == 3 ? R.color.ads_welcome_finish : R.color.ads_welcome_next),
                    color(welcome.nextButton.getBackground()));
            for (int dot = 0; dot < 4; dot++) {
                // On page 1, for example, dot 1 must have the active color and dots 0, 2 and 3
                // must not.
                assertEquals(dot == page, color(welcome.dotViews[dot].getDrawable()) == active);
            }
            // No screen starts before the fourth click; clicks on pages 0 to 2 only change the
            // page.
            assertNull(shadowOf(welcome).getNextStartedActivity());
            welcome.nextButton.performClick();
            AppTest.idle(500);
        }
        assertEquals(MainDGDGActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void laterRunGoesToMainAndAnEeaUserAnswersTheConsentFormOnce() {
        new AppPreferenceStore().putBoolean(AppTest.app(), "isAppTourShown", true);
        ConsentInformation.debugGeography = ConsentInformation.DEBUG_GEOGRAPHY_EEA;
        SplashDGActivity splash = Robolectric.buildActivity(SplashDGActivity.class).setup().get();
        // Idling lets the consent request finish and its form appear; the ad must wait until the
        // form is answered.
        AppTest.idle(1000);
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        assertNull("no ad before consent", FullScreenPlaceholder.lastShown);
        assertNull(shadowOf(splash).getNextStartedActivity());
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(MainDGDGActivity.class.getName(), nextAfterAd(splash).getComponent().getClassName());
        assertEquals(ConsentInformation.OBTAINED, UserMessagingPlatform.getConsentInformation(splash).getConsentStatus());

        // Consent is kept: the next start shows no form, only the ad.
        FullScreenPlaceholder.lastShown = null;
        SplashDGActivity again = Robolectric.buildActivity(SplashDGActivity.class).setup().get();
        assertEquals(MainDGDGActivity.class.getName(), nextAfterAd(again).getComponent().getClassName());
        // The same dialog object as before shows that the second start made no new form.
        assertSame(form, ShadowAlertDialog.getLatestAlertDialog());
        // Each start is counted for the review prompt.
        assertEquals(2, new AppPreferenceStore().getInt(splash, "ratingDialogFirstTimeCounter"));
    }

    /** The splash's app-open ad shows and is dismissed; then the next screen opens. */
    private static Intent nextAfterAd(Activity splash) {
        // FullScreenPlaceholder posts its own dismiss to the main looper, so idling closes it; the
        // dismiss callback is what starts the next screen and finishes the splash.
        AppTest.idle(1000);
        assertNotNull("app-open ad shown", FullScreenPlaceholder.lastShown);
        assertFalse(FullScreenPlaceholder.lastShown.isShowing());
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    private static int color(android.graphics.drawable.Drawable drawable) {
        // Works only for GradientDrawable backgrounds; any other drawable makes the cast throw
        // ClassCastException.
        return ((GradientDrawable) drawable).getColor().getDefaultColor();
    }
}
