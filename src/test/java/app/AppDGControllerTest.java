/*
 * Checks how ads depend on the purchase flag. Before each test, AppTest.returningUser prepares a
 * returning user and the last shown full-screen ad is cleared. A free user's main screen puts
 * exactly one adaptive banner into adViewFrameLayout. A user whose is_in_app_purchased flag is
 * stored gets no banner and no app-open ad after going to the background and back.
 */
package app;

import android.view.View;
import android.widget.FrameLayout;

import com.galrilix.smart.gpslocation.share.photostamp.MainDGDGActivity;
import com.galrilix.smart.gpslocation.share.photostamp.R;
import com.galrilix.smart.gpslocation.share.photostamp.SplashDGActivity;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import ads.FullScreenPlaceholder;
import settings.AppPreferenceStore;
import testsupport.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppDGControllerTest {
    @Before
    public void returningUser() {
        AppTest.returningUser();
        FullScreenPlaceholder.lastShown = null;
    }

    @Test
    @Config(qualifiers = "w392dp-h851dp-440dpi")
    public void freeUserMainShowsTheAdaptiveBannerFilledByTheStandIn() {
        MainDGDGActivity main = AppTest.startMain().get();
        FrameLayout frame = main.findViewById(R.id.adViewFrameLayout);
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertEquals(1, frame.getChildCount());
        AdView banner = (AdView) frame.getChildAt(0);
        // A 392 dp wide screen gives a 392 x 61 dp adaptive banner. Its one child is sized in
        // pixels, 61 dp times the 2.75 density of 440 dpi, 167.75 rounded to 168.
        assertEquals(392, banner.getAdSize().getWidth());
        assertEquals(61, banner.getAdSize().getHeight());
        assertEquals(main.getString(R.string.admob_banner_hf), banner.getAdUnitId());
        assertEquals(1, banner.getChildCount());
        assertEquals(Math.round(61 * 2.75f), banner.getChildAt(0).getLayoutParams().height);
    }

    @Test
    public void paidUserGetsNoAppOpenAdAndNoBanner() {
        // The purchase flag as the app stores it, read when the process starts again.
        new AppPreferenceStore().putBoolean(AppTest.app(), "is_in_app_purchased", true);
        // Calling the application's onCreate again makes it read the stored flag, as a fresh
        // process would.
        AppTest.app().onCreate();

        SplashDGActivity splash = Robolectric.buildActivity(SplashDGActivity.class).setup().get();
        // A paid user's splash screen still hands on to the main screen.
        assertEquals(MainDGDGActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        ActivityController<MainDGDGActivity> controller = AppTest.startMain();
        FrameLayout frame = controller.get().findViewById(R.id.adViewFrameLayout);
        assertEquals(0, frame.getChildCount());
        controller.pause().stop();
        controller.restart().resume();
        AppTest.idle(1000);
        assertNull(FullScreenPlaceholder.lastShown);
    }
}
