// Stand-in for Play Billing's BillingClientStateListener: told when the client's connection is set up or lost.
package billing;

public interface ClientStateCallback {
    void onBillingSetupFinished(BillingResponse response);

    void onBillingServiceDisconnected();
}
