// Stand-in for the ads SDK's ad request (built from an AdRequestBuilder: timeout and extras); the one class behind adtypes.AdRequest and app.ads.AdRequestData.
package ads;

import android.os.Bundle;

import adclient.AdRequestConfig;
import adtypes.AdRequestBuilder;

public class AdRequest {
    public final int timeoutMillis;
    public final Bundle extras;

    public AdRequest(AdRequestBuilder builder) {
        AdRequestConfig config = (AdRequestConfig) builder.config;
        this.timeoutMillis = config.timeoutMillis;
        this.extras = new Bundle(config.extras);
    }
}
