// Stand-in for the ads SDK's AdRequest under its short name, as the interstitial takes it: built from an AdRequestBuilder.
package u4;

import adclient.AdRequestConfig;
import adtypes.AdRequestBuilder;

public class g_2 {
    public final int timeoutMillis;

    public g_2(AdRequestBuilder builder) {
        this.timeoutMillis = ((AdRequestConfig) builder.config).timeoutMillis;
    }
}
