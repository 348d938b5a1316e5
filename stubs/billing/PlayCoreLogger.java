// Stand-in for Play Billing's QueryPurchasesParams builder: the product type ("inapp") to query.
package billing;

public class PlayCoreLogger {
    public final int kind;
    public String productType;

    public PlayCoreLogger(int kind) {
        this.kind = kind;
    }

    public PlayCoreLogger build() {
        return this;
    }
}
