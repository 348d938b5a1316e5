// Stand-in for Play Billing's BillingClient.Builder: the purchase listener and pending options of a new client.
package billing;

import android.content.Context;

public class ClientBuilder {
    public final Context context;
    public PurchaseUpdateListener listener;
    public PendingOptions pendingOptions;

    public ClientBuilder(Context context) {
        this.context = context;
    }

    public PurchaseClient build() {
        return new PurchaseClient(this.context, this.listener, this.pendingOptions);
    }
}
