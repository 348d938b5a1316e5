// Stand-in for the ads SDK's banner listener: load result of an AdView.
package com.google.android.gms.ads;

import ads.AdLoadError;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(AdLoadError error) {
    }
}
