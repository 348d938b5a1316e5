package helper;

import android.util.Log;

import adload.AdLoadCallback;
import ads.AdLoadError;
import ads.BaseCallback;
import app.fendedex.AdLoadHandler;

import com.galrilix.smart.gpslocation.share.photostamp.SplashDGActivity;
import com.google.android.gms.internal.ads.re;

/**
 * Load callback of the splash's second app-open try (openAppID_mf), owned by the first try's
 * AdLoadHandler. Mode 2: a loaded ad is shown with the handler's callback; a failure leaves the
 * splash for the next screen.
 */
public final class AdCallback extends AdLoadCallback {
    public final AdLoadHandler owner;
    public final int mode;

    public AdCallback(AdLoadHandler owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        re appOpenAd = (re) obj;
        Log.d("AppOpenSp_2", "Medium Loaded - " + appOpenAd.a());
        SplashDGActivity activity = (SplashDGActivity) this.owner.owner;
        appOpenAd.b.b = (BaseCallback) this.owner.value;
        appOpenAd.d(activity.self2);
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError errorAd) {
        Log.e("AppOpenSp_2_Failed", "MediumError - " + errorAd.message);
        ((SplashDGActivity) this.owner.owner).openNextScreen();
    }
}
