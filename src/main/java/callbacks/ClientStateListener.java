package callbacks;

import app.fendedex.BillingPurchaseListener;

import billing.BillingResponse;
import billing.ClientStateCallback;
import billing.PlayCoreLogger;

import com.galrilix.smart.gpslocation.share.photostamp.MainDGDGActivity;

/**
 * Billing connection listener of the main screen (mode 3): once the client is connected, the owned
 * in-app purchases are queried so the purchase flag and the ads follow them.
 */
public final class ClientStateListener implements ClientStateCallback {
    public final MainDGDGActivity activity;
    public final int mode;

    public ClientStateListener(MainDGDGActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onBillingSetupFinished(BillingResponse response) {
        if (response.responseCode == 0) {
            PlayCoreLogger params = new PlayCoreLogger(2);
            params.productType = "inapp";
            this.activity.billingClient.queryPurchases(params.build(), new BillingPurchaseListener(this.activity, 2));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
