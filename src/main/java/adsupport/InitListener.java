package adsupport;

import android.util.Log;

/**
 * Hears the end of the ads client's start-up.
 */
public final class InitListener {
    public final void onInitializationComplete() {
        Log.d("AdsInit", "Mobile ads initialized");
    }
}
