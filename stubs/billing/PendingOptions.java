// Stand-in for Play Billing's PendingPurchasesParams: which pending purchases the client accepts.
package billing;

public class PendingOptions {
    public boolean enableOneTimeProducts;
    public boolean enablePrepaidPlans;
}
