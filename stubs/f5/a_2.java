// Stand-in for the ads SDK's InterstitialAd under its short name: a() loads a plain placeholder (no network) and reports it on the main thread;
// b() sets the full-screen callback, c() shows the placeholder and reports shown and dismissed.
package f5;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.BaseCallback;
import ads.FullScreenPlaceholder;

public class a_2 {
    public final String adUnitId;
    public BaseCallback callback;

    public a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void a(Context context, String adUnitId, u4.g_2 request, w4.a_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty() || request == null) {
                loadCallback.a(new u4.l_2(1, "Invalid request: no ad unit id or request."));
            } else {
                loadCallback.b(new a_2(adUnitId));
            }
        });
    }

    public void b(BaseCallback callback) {
        this.callback = callback;
    }

    public void c(Activity activity) {
        FullScreenPlaceholder.show(activity, "Interstitial ad", callback);
    }
}
