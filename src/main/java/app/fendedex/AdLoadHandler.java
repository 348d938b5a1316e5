/*
 * Handles both outcomes of an ad load for two kinds of caller, with type choosing the branch in
 * each callback. For type 0 the owner is a SplashDGActivity: a failure logs the message and calls
 * re.c with a different ad unit string, the same request and a new AdCallback wrapping this
 * handler, while a success attaches a BaseCallback to the loaded object and calls its d method
 * with the activity's self2. For any other type the owner is a gg0 and both outcomes are handed to
 * it, with the string fields supplying the extra arguments.
 */
package app.fendedex;

import android.util.Log;

import com.galrilix.smart.gpslocation.share.photostamp.R;
import com.galrilix.smart.gpslocation.share.photostamp.SplashDGActivity;
import com.google.android.gms.internal.ads.gg0;
import com.google.android.gms.internal.ads.re;

import adload.AdLoadCallback;
import ads.AdLoadError;
import ads.AdRequest;
import ads.BaseCallback;
import helper.AdCallback;

public final class AdLoadHandler extends AdLoadCallback {
    // Selects the behaviour: 0 = splash app-open ad, otherwise forwards to the ad loader in owner
    public final int type;

    /**
     * For type 0 the SplashDGActivity; for any other type the gg0 that receives both outcomes. A
     * mismatch fails with ClassCastException on the first callback.
     */
    public final Object owner;
    /**
     * For type 0 the AdRequest reused when the load fails; otherwise the string passed as the
     * second argument of a4 on success.
     */
    public final Object extra;
    /**
     * For type 0 the BaseCallback attached to the loaded object; otherwise the string given to f4
     * on failure and as the third argument of a4 on success.
     */
    public final Object value;

    public AdLoadHandler(Object owner, Object extra, Object value, int type) {
        this.type = type;
        this.owner = owner;
        this.extra = extra;
        this.value = value;
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError errorAd) {
        switch (this.type) {
            case 0:
                Log.e("AppOpenSp_1_Failed", "HighError - " + errorAd.message);
                SplashDGActivity activity= (SplashDGActivity) this.owner;
                // The second call reuses the AdRequest held in extra, and its AdCallback wraps
                // this handler with selector 2.
                re.c(activity.self2, activity.getString(R.string.openAppID_mf), (AdRequest) this.extra, new AdCallback(this, 2));
                break;
            default:
                gg0 adLoader = (gg0) this.owner;
                adLoader.f4(gg0.e4(errorAd), (String) this.value);
                break;
        }
    }

    @Override
    public final void onAdLoaded(Object obj) {
        switch (this.type) {
            case 0:
                re appOpenAd = (re) obj;
                Log.d("AppOpenSp_1", "High Loaded - " + appOpenAd.a());
                BaseCallback baseCallback = (BaseCallback) this.value;
                // The BaseCallback is stored in the loaded object's b.b field before d is called.
                appOpenAd.b.b = baseCallback;
                appOpenAd.d(((SplashDGActivity) this.owner).self2);
                break;
            default:
                re ad = (re) obj;
                String customer = (String) this.value;
                gg0 adLoader = (gg0) this.owner;
                adLoader.a4(ad, (String) this.extra, customer);
                break;
        }
    }
}
