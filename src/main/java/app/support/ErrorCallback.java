package app.support;

import android.util.Log;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Failure listener of a consent form load. Mode 16 (the splash's) only logs: the splash flow goes
 * on from the dismissal of the form shown before.
 */
public final class ErrorCallback implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final int mode;

    public ErrorCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onConsentFormLoadFailure(FormError formError) {
        Log.d("TAGSplashConsentEr_" + mode, formError.getErrorCode() + ": " + formError.getMessage());
    }
}
