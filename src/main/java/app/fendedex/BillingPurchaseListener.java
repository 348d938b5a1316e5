/*
 * Receives Play Billing callbacks for MainDGDGActivity and keeps the "remove_ads" purchase state
 * in step. Purchase updates and query results are scanned for purchases whose first entry from b()
 * equals "remove_ads". In mode 1, query results acknowledge each match through the activity's
 * billingClient with a new mode 3 listener, whose onAcknowledged refreshes ad visibility. In any
 * other mode, matches go to handlePurchase. If nothing matches, the stored and in-memory purchase
 * flags are cleared. Ad visibility is then refreshed.
 */
package app.fendedex;

import android.app.Dialog;
import android.content.Context;

import app.AppDGController;

import com.android.billingclient.api.Purchase;
import com.galrilix.smart.gpslocation.share.photostamp.MainDGDGActivity;

import java.util.List;

import billing.AcknowledgeListener;
import billing.AcknowledgeParams;
import billing.BillingResponse;
import billing.PurchaseQueryListener;
import billing.PurchaseUpdateListener;
import settings.AppPreferenceStore;

public final class BillingPurchaseListener implements PurchaseUpdateListener, PurchaseQueryListener, AcknowledgeListener {
    /**
     * 1 makes query results acknowledge matching purchases. Any other value, including the 3 used
     * for acknowledge listeners, takes the default query branch that syncs the purchase flag.
     */
    public final int mode;
    public final MainDGDGActivity activity;

    public BillingPurchaseListener(MainDGDGActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onPurchasesUpdated(BillingResponse listener, List list) {
        Dialog dialog = MainDGDGActivity.exitDialog;
        this.activity.getClass();
        // Response code 0 is the billing OK code. A non-OK result or a null list is ignored and
        // leaves purchase state unchanged.
        if (listener.responseCode != 0 || list == null) {
            return;
        }
        for (Purchase purchase : (List<Purchase>) list) {
            purchase.b();
            // Only the first entry of b() is compared. An empty list from b() makes get(0) throw
            // IndexOutOfBoundsException.
            if (purchase.b().get(0) != null && ((String) purchase.b().get(0)).equals("remove_ads")){
                this.activity.handlePurchase(purchase);
            }
        }
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResponse listener,  List list) {
        switch (this.mode) {
            case 1:
                Dialog dialog = MainDGDGActivity.exitDialog;
                MainDGDGActivity main = this.activity;
                main.getClass();
                if (listener.responseCode == 0) {
                    for (Purchase purchase : (List<Purchase>) list) {
                        purchase.b();
                        if (purchase.b().get(0) != null && ((String) purchase.b().get(0)).equals("remove_ads")) {
                            String token = purchase.a();
                            // A matching purchase without a token throws and ends the callback, so
                            // later purchases in the list are not acknowledged.
                            if (token == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            AcknowledgeParams params = new AcknowledgeParams(1,0);
                            params.purchaseToken = token;
                            // Each acknowledgement gets its own mode 3 listener, so ad visibility
                            // is refreshed once per acknowledged purchase.
                            main.billingClient.acknowledgePurchase(params, new BillingPurchaseListener(main,3));
                        }
                    }
                }
                return;
            default:
                Dialog dialog2 = MainDGDGActivity.exitDialog;
                MainDGDGActivity mainDGActivity = this.activity;
                mainDGActivity.getClass();
                if (listener.responseCode == 0) {
                    // Records whether any purchase matched, so the flag is cleared only when none
                    // did.
                    boolean z = false;
                    for (Purchase purchase : (List<Purchase>) list) {
                        purchase.b();
                        if (purchase.b().get(0) != null && ((String) purchase.b().get(0)).equals("remove_ads")) {
                            z = true;
                            mainDGActivity.handlePurchase(purchase);
                        }
                    }
                    if (!z) {
                        AppPreferenceStore appPreferenceStore = mainDGActivity.preferences;
                        BaseLocationActivity mainDGActivity2 = mainDGActivity.self;
                        Context appContext = AppDGController.appContext;
                        // The persisted preference and AppDGController.inAppPurchased are both set
                        // to false so they agree. For example, an OK response with an empty list
                        // clears both.
                        appPreferenceStore.putBoolean(mainDGActivity2, "is_in_app_purchased", false);
                        AppDGController.inAppPurchased = false;
                    }
                    // Runs after every OK query, matched or not. A non-OK response skips it.
                    this.refreshUi();
                }
                break;
        }
    }

    /**
     * Has the same effect as onAcknowledged: the activity recomputes which ads are visible.
     */
    public final void refreshUi() {
        Dialog dialog = MainDGDGActivity.exitDialog;
        this.activity.updateAdVisibility();
    }

    @Override
    public final void onAcknowledged() {
        Dialog dialog = MainDGDGActivity.exitDialog;
        this.activity.updateAdVisibility();
    }
}
