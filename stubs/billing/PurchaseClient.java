// Stand-in for Play Billing's BillingClient: no store and no payment here, so it answers unpaid.
// Purchases exist only in testPurchases, which only tests fill; the buy flow never adds one.
package billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

public class PurchaseClient {
    /** The account's owned purchases. Only tests add to it. */
    public static final List<Purchase> testPurchases = new ArrayList<>();
    /** Tokens in the order they were acknowledged. */
    public static final List<String> acknowledgedTokens = new ArrayList<>();
    /** Products whose buy flow was started, in order. */
    public static final List<String> launchedFlows = new ArrayList<>();

    public final Context context;
    public final PurchaseUpdateListener listener;
    public final PendingOptions pendingOptions;
    public boolean ready;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public PurchaseClient(Context context, PurchaseUpdateListener listener, PendingOptions pendingOptions) {
        this.context = context;
        this.listener = listener;
        this.pendingOptions = pendingOptions;
    }

    public void startConnection(ClientStateCallback callback) {
        this.ready = true;
        this.handler.post(() -> callback.onBillingSetupFinished(new BillingResponse(0, "")));
    }

    public void queryPurchases(PlayCoreLogger params, PurchaseQueryListener queryListener) {
        if (!this.ready) {
            this.handler.post(() -> queryListener.onQueryPurchasesResponse(new BillingResponse(-1, "Client is not connected"), new ArrayList<>()));
            return;
        }
        List<Purchase> owned = "inapp".equals(params.productType) ? new ArrayList<>(testPurchases) : new ArrayList<>();
        this.handler.post(() -> queryListener.onQueryPurchasesResponse(new BillingResponse(0, ""), owned));
    }

    public void acknowledgePurchase(AcknowledgeParams params, AcknowledgeListener ackListener) {
        for (Purchase purchase : testPurchases) {
            if (params.purchaseToken.equals(purchase.a())) {
                try {
                    purchase.c.put("acknowledged", true);
                } catch (org.json.JSONException e) {
                    throw new IllegalStateException(e);
                }
                acknowledgedTokens.add(params.purchaseToken);
                this.handler.post(ackListener::onAcknowledged);
                return;
            }
        }
    }

    /** The buy flow: nothing can be paid here, so it ends without a purchase (USER_CANCELED). */
    public BillingResponse launchBillingFlow(Activity activity, String productId) {
        launchedFlows.add(productId);
        BillingResponse response = new BillingResponse(1, "No payment in this build: " + productId + " not bought");
        this.handler.post(() -> this.listener.onPurchasesUpdated(response, null));
        return response;
    }
}
