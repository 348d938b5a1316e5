// Stand-in for the ads SDK's request parameters held by a request builder (timeout and extras); app.adconfig.AdRequestConfig points here.
package adclient;

import android.os.Bundle;

public class AdRequestConfig {
    public int timeoutMillis = -1;
    public final Bundle extras = new Bundle();
}
