package app.fendedex;

import android.content.IntentSender;

import com.galrilix.smart.gpslocation.share.photostamp.MainDGDGActivity;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Result of the location settings check started by the refresh button: settings that are on
 * restart the location fragments; settings that can be turned on open their resolution, whose
 * result comes back to onActivityResult as request 100.
 */
public final class LocationSettingsListener implements OnCompleteListener {
    public final MainDGDGActivity activity;
    public final int mode;

    public LocationSettingsListener(MainDGDGActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            activity.restartFragments();
            return;
        }
        Exception exception = task.getException();
        if (exception instanceof ResolvableApiException) {
            try {
                ((ResolvableApiException) exception).startResolutionForResult(activity, 100);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
