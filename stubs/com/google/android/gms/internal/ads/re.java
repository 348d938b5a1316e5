// Stand-in for the ads SDK's app-open ad: c() loads a plain placeholder (no network) and reports it on the main thread; d() shows it and reports shown and dismissed.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adload.AdLoadCallback;
import ads.AdLoadError;
import ads.AdRequest;
import ads.BaseCallback;
import ads.FullScreenPlaceholder;

public final class re {
    public final String adUnitId;
    public final CallbackHolder b = new CallbackHolder();

    public re(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void c(Context context, String adUnitId, AdRequest request, AdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty() || request == null) {
                callback.onAdFailedToLoad(new AdLoadError(1, "Invalid request: no ad unit id or request."));
            } else {
                callback.onAdLoaded(new re(adUnitId));
            }
        });
    }

    /** The response info: which unit served the ad. */
    public String a() {
        return "app open placeholder for " + adUnitId;
    }

    public void d(Activity activity) {
        FullScreenPlaceholder.show(activity, "App open ad", b.b);
    }

    /** Holds the full-screen callback the app sets before showing. */
    public static final class CallbackHolder {
        public BaseCallback b;
    }
}
