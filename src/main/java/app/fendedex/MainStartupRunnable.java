/*
 * Runs one of two startup steps on the main activity, chosen by action. Action 0 may show the
 * upgrade dialog. It then either starts the app tour at step 0 or reveals the banner frame and
 * loads an adaptive banner into it. Any other action shows the upgrade dialog only while the
 * activity is not destroyed.
 */
package app.fendedex;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.AppDGController;

import com.galrilix.smart.gpslocation.share.photostamp.MainDGDGActivity;
import com.galrilix.smart.gpslocation.share.photostamp.R;

import tour.TourHelper;

public final class MainStartupRunnable implements Runnable {
    public final int action;
    public final MainDGDGActivity activity;

    public MainStartupRunnable(MainDGDGActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int action = this.action;
        MainDGDGActivity activity = this.activity;
        switch (action) {
            case 0:
                Dialog dialog = MainDGDGActivity.exitDialog;
                // show_purchase in the main preferences file defaults to true, so the dialog shows
                // unless that value was stored as false.
                if (activity.getSharedPreferences("main", Context.MODE_PRIVATE).getBoolean("show_purchase", true)) {
                    TourHelper.showUpgradeDialog(activity);
                    // Showing the dialog while the tour is unseen also marks the tour as active.
                    if (!activity.preferences.getBoolean(activity.self, "isAppTourShown")) {
                        MainDGDGActivity.appTourActive = true;
                    }
                }
                // While the tour is unseen, it takes over and no banner is loaded on this run.
                if (!activity.preferences.getBoolean(activity.self, "isAppTourShown")) {
                    activity.tourStep = 0;
                    activity.showAppTour(false);
                    return;
                }
                // 8 is View.GONE, so a hidden frame is made visible before the banner is loaded
                // into it.
                if (activity.findViewById(R.id.adViewFrameLayout).getVisibility() == 8) {
                    activity.findViewById(R.id.adViewFrameLayout).setVisibility(View.VISIBLE);
                }
                AppDGController.loadAdaptiveBanner((FrameLayout) activity.findViewById(R.id.adViewFrameLayout), activity);
                return;
            default:
                Dialog shownDialog = MainDGDGActivity.exitDialog;
                // Once the activity is destroyed, neither the dialog nor the tour flag is touched.
                if (!activity.isDestroyed()) {
                    TourHelper.showUpgradeDialog(activity);
                    if (!activity.preferences.getBoolean(activity.self, "isAppTourShown")) {
                        MainDGDGActivity.appTourActive = true;
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
