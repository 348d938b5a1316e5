// Stand-in for Play Billing's PurchasesUpdatedListener: told the outcome of a buy flow.
package billing;

import java.util.List;

public interface PurchaseUpdateListener {
    void onPurchasesUpdated(BillingResponse response, List list);
}
