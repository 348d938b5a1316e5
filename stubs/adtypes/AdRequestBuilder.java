// Stand-in for the ads SDK's AdRequest.Builder; app.ads.AdRequestBuilder points here.
package adtypes;

import adbuilder.ExtrasBuilder;

public class AdRequestBuilder extends ExtrasBuilder {
    /** The kind the caller passes; kept, nothing reads it. */
    public final int kind;

    public AdRequestBuilder(int kind) {
        this.kind = kind;
    }
}
