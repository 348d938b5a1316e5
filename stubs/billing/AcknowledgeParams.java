// Stand-in for Play Billing's AcknowledgePurchaseParams: the token of the purchase to acknowledge.
package billing;

public class AcknowledgeParams {
    public final int kind;
    public final int flags;
    public String purchaseToken;

    public AcknowledgeParams(int kind, int flags) {
        this.kind = kind;
        this.flags = flags;
    }
}
