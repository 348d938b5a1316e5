// Stand-in for the ads SDK's full-screen ad display: a plain placeholder dialog that reports shown, then closes itself and reports dismissed.
package ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public final class FullScreenPlaceholder {
    private FullScreenPlaceholder() {
    }

    /** The last placeholder shown, so a test can see it. */
    public static Dialog lastShown;

    public static void show(Activity activity, String label, BaseCallback callback) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            if (callback != null) {
                callback.onFailedToShow(new AdLoadError(0, "The activity can't show an ad."));
            }
            return;
        }
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = new TextView(activity);
        view.setText(label);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x30, 0x30, 0x60));
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setOnDismissListener(d -> {
            if (callback != null) {
                callback.onDismissed();
            }
        });
        lastShown = dialog;
        dialog.show();
        if (callback != null) {
            callback.onShown();
        }
        new Handler(Looper.getMainLooper()).post(dialog::dismiss);
    }
}
