// Stand-in for the ads SDK's load callback of an app-open ad: the loaded ad or the load error.
package adload;

import ads.AdLoadError;

public abstract class AdLoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(AdLoadError error) {
    }
}
