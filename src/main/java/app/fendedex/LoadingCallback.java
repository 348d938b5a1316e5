/*
 * Keeps the shared AppState.isLoading flag in step with content reported through BaseCallback,
 * using an error type from the ads package. Dismissal and failure to show both call the activity's
 * openPendingSettings and then clear the flag. Being shown sets the flag only for modes 0 to 2 and
 * clears it for every other mode.
 */
package app.fendedex;

import ads.AdLoadError;

import ads.BaseCallback;

import com.galrilix.smart.gpslocation.share.photostamp.MainDGDGActivity;

import common.AppState;

public final class LoadingCallback extends BaseCallback {
    public final int mode;
    public final MainDGDGActivity activity;

    public LoadingCallback(MainDGDGActivity activity, int mode) {
        super(2);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onDismissed() {
        int mode = this.mode;
        MainDGDGActivity activity = this.activity;
        // Every mode takes the same steps here, so mode matters only in onShown.
        switch (mode) {
            case 0:
                // Pending settings are opened before the flag is cleared.
                activity.openPendingSettings();
                AppState.isLoading = false;
                return;
            case 1:
                activity.openPendingSettings();
                AppState.isLoading = false;
                return;
            case 2:
                activity.openPendingSettings();
                AppState.isLoading = false;
                return;
            case 3:
                activity.openPendingSettings();
                AppState.isLoading = false;
                return;
            case 4:
                activity.openPendingSettings();
                AppState.isLoading = false;
                return;
            default:
                activity.openPendingSettings();
                AppState.isLoading = false;
                return;
        }
    }

    @Override
    public final void onFailedToShow(AdLoadError error) {
        int mode = this.mode;
        MainDGDGActivity activity = this.activity;
        // A failure to show is handled like a dismissal, so the flag is not left set and the
        // pending settings still open.
        switch (mode) {
            case 0:
                activity.openPendingSettings();
                AppState.isLoading = false;
                return;
            case 1:
                activity.openPendingSettings();
                AppState.isLoading = false;
                return;
            case 2:
                activity.openPendingSettings();
                AppState.isLoading = false;
                return;
            case 3:
                activity.openPendingSettings();
                AppState.isLoading = false;
                return;
            case 4:
                activity.openPendingSettings();
                AppState.isLoading = false;
                return;
            default:
                activity.openPendingSettings();
                AppState.isLoading = false;
                return;
        }
    }

    @Override
    public final void onShown() {
        // Modes 3, 4 and any other value clear the flag even while shown; only modes 0 to 2 set
        // it.
        switch (this.mode) {
            case 0:
                AppState.isLoading = true;
                return;
            case 1:
                AppState.isLoading = true;
                return;
            case 2:
                AppState.isLoading = true;
                return;
            case 3:
                AppState.isLoading = false;
                return;
            case 4:
                AppState.isLoading = false;
                return;
            default:
                AppState.isLoading = false;
                return;
        }
    }
}
