/*
 * Begins the interstitial request chain and holds the BaseCallback, dialog, activity and request
 * that every InterstitialAdListener later reads back through its owner. a(...) logs its argument's
 * b text and requests the R.string.interstitial_mf unit, passing a variant-1 listener owned by
 * this loader; b(...) finishes directly with the object it receives.
 */
package app.fendedex;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import com.galrilix.smart.gpslocation.share.photostamp.R;

import ads.BaseCallback;

public final class InterstitialAdLoader extends w4.a_2 {
    public final BaseCallback interstitial;
    public final Dialog progressDialog;
    public final Activity activity;
    public final u4.g_2 adRequest;

    public InterstitialAdLoader(BaseCallback callback, Dialog dialog, Activity activity, u4.g_2 adRequest) {
        this.interstitial = callback;
        this.progressDialog = dialog;
        this.activity = activity;
        this.adRequest = adRequest;
    }

    // high-floor unit failed: fall back to the medium-floor unit
    @Override
    public final void a(u4.l_2 error) {
        Log.e("779_interHighFloor_", error.b);
        Activity activity = this.activity;
        String adUnitId = activity.getString(R.string.interstitial_mf);
        InterstitialAdListener listener = new InterstitialAdListener(this, 1);
        f5.a_2.a(activity, adUnitId, this.adRequest, listener);
    }

    @Override
    public final void b(Object ad) {
        f5.a_2 interstitialAd = (f5.a_2) ad;
        Log.d("779_interHighFloor_", "onAdLoaded");
        BaseCallback callback = this.interstitial;
        // The callback may be null; then only the dialog is dismissed and c receives the activity.
        if (callback != null) {
            interstitialAd.b(callback);
        }
        this.progressDialog.dismiss();
        interstitialAd.c(this.activity);
    }
}
