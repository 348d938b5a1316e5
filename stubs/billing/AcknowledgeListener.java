// Stand-in for Play Billing's AcknowledgePurchaseResponseListener: told when a purchase is acknowledged.
package billing;

public interface AcknowledgeListener {
    void onAcknowledged();
}
