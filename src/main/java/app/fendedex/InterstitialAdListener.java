/*
 * Continues the request chain begun by InterstitialAdLoader, reaching that loader's dialog,
 * activity, request and BaseCallback through owner references. When a(...) runs on a non-zero
 * variant, it requests the R.string.interstitial unit through f5.a_2.a, passing a new variant-0
 * instance owned by itself; on variant 0, a(...) only dismisses the dialog, which ends the chain.
 * b(...) casts its argument to f5.a_2 and passes it to onInterstitialLoaded, which finishes the
 * same way in both variants.
 */
package app.fendedex;

import android.content.Context;
import android.util.Log;

import com.galrilix.smart.gpslocation.share.photostamp.R;

/**
 * Fallback load callback: variant 1 handles the medium-floor unit (owner is the high-floor
 * loader), variant 0 handles the normal unit (owner is the variant 1 listener).
 */
public final class InterstitialAdListener extends w4.a_2 {
    public final int variant;
    /**
     * For variant 0 this must be an InterstitialAdListener whose owner is the
     * InterstitialAdLoader; for any other variant it must be the loader itself, else the casts
     * throw ClassCastException.
     */
    public final w4.a_2 owner;

    public InterstitialAdListener(w4.a_2 loader, int variant) {
        this.variant = variant;
        this.owner = loader;
    }

    @Override
    public final void a(u4.l_2 loadAdError) {
        String message = loadAdError.b;
        int variant = this.variant;
        w4.a_2 loader = this.owner;
        switch (variant) {
            // Variant 0 reaches the loader two owners back and makes no further request.
            case 0:
                Log.i("779_interNormal_", message);
                ((InterstitialAdLoader) ((InterstitialAdListener) loader).owner).progressDialog.dismiss();
                break;
            default:
                Log.i("779_interMediumFloor_", message);
                InterstitialAdLoader loaderRef = (InterstitialAdLoader) loader;
                Context activity = loaderRef.activity;
                String adUnitId = activity.getString(R.string.interstitial);
                InterstitialAdListener listener = new InterstitialAdListener(this, 0);
                f5.a_2.a(activity, adUnitId, loaderRef.adRequest, listener);
                break;
        }
    }

    @Override
    public final void b(Object obj) {
        int variant = this.variant;
        switch (variant) {
            case 0:
                onInterstitialLoaded((f5.a_2) obj);
                break;
            default:
                onInterstitialLoaded((f5.a_2) obj);
                break;
        }
    }

    public final void onInterstitialLoaded(f5.a_2 interstitialAd) {
        int variant = this.variant;
        w4.a_2 loader = this.owner;
        switch (variant) {
            case 0: {
                Log.i("779_interNormal_", "onAdLoaded");
                InterstitialAdListener listener = (InterstitialAdListener) loader;
                InterstitialAdLoader loaderRef = (InterstitialAdLoader) listener.owner;
                // A null BaseCallback skips interstitialAd.b; the dialog is dismissed before c
                // receives the activity either way.
                if (loaderRef.interstitial != null) {
                    interstitialAd.b(loaderRef.interstitial);
                }
                loaderRef.progressDialog.dismiss();
                interstitialAd.c(loaderRef.activity);
                break;
            }
            default: {
                Log.i("779_interMediumFloor_", "onAdLoaded");
                InterstitialAdLoader loaderRef = (InterstitialAdLoader) loader;
                if (loaderRef.interstitial != null) {
                    interstitialAd.b(loaderRef.interstitial);
                }
                loaderRef.progressDialog.dismiss();
                interstitialAd.c(loaderRef.activity);
                break;
            }
        }
    }
}
