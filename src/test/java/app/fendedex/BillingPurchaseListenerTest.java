/*
 * Checks how the main screen handles purchases: the purchase dialog opened from three places, and
 * the ad-free state set up from what the billing client reports the account owns. PurchaseClient's
 * static lists hold the owned purchases, the tokens it acknowledged and the product flows it
 * launched, and every test starts and ends with them empty. The paid state lives both in
 * AppDGController.inAppPurchased and in the stored "is_in_app_purchased" flag, and the assertions
 * check that both agree with the account.
 */
package app.fendedex;

import android.view.View;
import android.view.ViewGroup;

import app.AppDGController;

import billing.PurchaseClient;

import com.android.billingclient.api.Purchase;
import com.galrilix.smart.gpslocation.share.photostamp.MainDGDGActivity;
import com.galrilix.smart.gpslocation.share.photostamp.R;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import settings.AppPreferenceStore;
import testsupport.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The purchase dialog and the billing state of the main screen (the billing stand-in answers unpaid). */
@RunWith(RobolectricTestRunner.class)
public class BillingPurchaseListenerTest {

    @Before
    @After
    public void clearAccount() {
        PurchaseClient.testPurchases.clear();
        PurchaseClient.acknowledgedTokens.clear();
        PurchaseClient.launchedFlows.clear();
    }

    @Before
    public void setUp() {
        AppTest.returningUser();
    }

    private static PurchaseDialogFragment shownDialog(MainDGDGActivity main) {
        AppTest.idle(500);
        // Gives null once the dialog has been closed or dismissed, which is how the closes are
        // checked.
        return (PurchaseDialogFragment) main.getSupportFragmentManager().findFragmentByTag("purchase");
    }

    private static void own(String json) throws Exception {
        PurchaseClient.testPurchases.add(new Purchase(json));
    }

    private static boolean storedPurchased() {
        return new AppPreferenceStore().getBoolean(AppTest.app(), "is_in_app_purchased");
    }

    @Test
    public void upgradeFromCoordinatesDrawerAndCompassOpensDialogAndBuyLeavesUserFree() {
        MainDGDGActivity main = AppTest.startMain().get();
        // The coordinates tab's upgrade button, the options menu action and the compass icon each
        // open the same dialog tagged "purchase".
        main.coordinatesFragment.upgradeButton.performClick();
        shownDialog(main).getView().findViewById(R.id.closeButton).performClick();
        assertNull(shownDialog(main));

        main.optionsMenu.performIdentifierAction(R.id.actionUpgrade, 0);
        shownDialog(main).dismiss();
        assertNull(shownDialog(main));

        main.bottomNavigation.setSelectedItemId(R.id.compass_fragment);
        AppTest.idle(500);
        main.compassFragment.upgradeIcon.performClick();
        shownDialog(main).getView().findViewById(R.id.purchaseButton).performClick();
        AppTest.idle(500);
        // Buying launches exactly one flow, for remove_ads.
        assertEquals(Collections.singletonList("remove_ads"), PurchaseClient.launchedFlows);
        assertFalse(AppDGController.inAppPurchased);
        assertFalse(storedPurchased());
        // Because no purchase is owned afterwards, both flags stay false and the upgrade action
        // stays visible.
        assertTrue(main.optionsMenu.findItem(R.id.actionUpgrade).isVisible());
    }

    @Test
    public void ownedPurchaseHidesAdsIsAcknowledgedOnceAndIsKeptAcrossRestart() throws Exception {
        // An owned remove_ads purchase that is not yet acknowledged.
        own("{\"productId\":\"remove_ads\",\"purchaseToken\":\"tok-1\",\"purchaseState\":0,\"acknowledged\":false}");
        ActivityController<MainDGDGActivity> first = AppTest.startMain();
        MainDGDGActivity main = first.get();
        assertTrue(AppDGController.inAppPurchased);
        assertTrue(storedPurchased());
        assertFalse(main.optionsMenu.findItem(R.id.actionUpgrade).isVisible());
        // The exit dialog's ad frame is hidden as well as the main screen's ads.
        assertEquals(View.GONE, MainDGDGActivity.exitDialog.findViewById(R.id.adViewFrameLayoutExit).getVisibility());
        main.bottomNavigation.setSelectedItemId(R.id.compass_fragment);
        AppTest.idle(500);
        assertEquals(View.GONE, main.compassFragment.upgradeIcon.getVisibility());
        first.pause().stop().destroy();

        // A new process: the application reads the stored flag before billing answers.
        AppDGController.inAppPurchased = false;
        // onCreate runs again with the in-memory flag cleared, and the stored flag sets it back
        // before any screen asks billing.
        AppTest.app().onCreate();
        assertTrue(AppDGController.inAppPurchased);
        MainDGDGActivity again = AppTest.startMain().get();
        assertFalse(again.optionsMenu.findItem(R.id.actionUpgrade).isVisible());
        // With the stored flag already true, no ad is added to either frame.
        assertEquals(0, ((ViewGroup) again.findViewById(R.id.adViewFrameLayout)).getChildCount());
        assertEquals(0, ((ViewGroup) MainDGDGActivity.exitDialog.findViewById(R.id.adViewFrameLayoutExit)).getChildCount());
        // The token appears once even though the main screen started twice.
        assertEquals(Arrays.asList("tok-1"), PurchaseClient.acknowledgedTokens);
    }

    @Test
    public void pendingPurchaseOrOtherProductLeavesUserFree() throws Exception {
        // The first entry is remove_ads in a state other than the owned one above, and the second
        // is a different product in the owned state; neither counts as a purchase.
        own("{\"productId\":\"remove_ads\",\"purchaseToken\":\"tok-2\",\"purchaseState\":4,\"acknowledged\":false}");
        own("{\"productId\":\"other_item\",\"purchaseToken\":\"tok-3\",\"purchaseState\":0,\"acknowledged\":false}");
        // Even a flag stored earlier gives way to what the account holds now.
        new AppPreferenceStore().putBoolean(AppTest.app(), "is_in_app_purchased", true);
        // Both flags start true, and the account's answer clears them.
        AppDGController.inAppPurchased = true;
        MainDGDGActivity main = AppTest.startMain().get();
        assertFalse(AppDGController.inAppPurchased);
        assertFalse(storedPurchased());
        assertTrue(main.optionsMenu.findItem(R.id.actionUpgrade).isVisible());
        // Neither purchase grants ad removal, so nothing is acknowledged.
        assertTrue(PurchaseClient.acknowledgedTokens.isEmpty());
    }
}
