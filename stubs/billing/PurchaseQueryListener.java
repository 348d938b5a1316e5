// Stand-in for Play Billing's PurchasesResponseListener: receives the owned purchases of a query.
package billing;

import java.util.List;

public interface PurchaseQueryListener {
    void onQueryPurchasesResponse(BillingResponse response, List list);
}
