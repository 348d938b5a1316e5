/*
 * Handles the completion of three unrelated tasks, with which deciding how context and payload are
 * cast. For 0, a successful review-flow result either ends at once with an empty task when it was
 * skipped, or launches PlayCoreDialogWrapperActivity with a receiver bound to a
 * TaskCompletionSource; either task then gets a TaskCallbackHandler. For 1, the maps activity's
 * map is reset and rebound, and the camera moves to the returned Location if there is one. Any
 * other value passes the Intent payload to ShareHandler.handle.
 */
package app.fendedex;

import android.content.ContextWrapper;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;

import com.galrilix.smart.gpslocation.share.photostamp.MainDGDGActivity;
import com.galrilix.smart.gpslocation.share.photostamp.MapsDGDGActivity;
import com.google.android.gms.internal.ads.k3_2;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import common.AppState;
import app.support.MapCallback;
import holders.PlayCoreHolder;
import app.review.ReviewResultReceiver;
import app.review.ReviewFlowData;
import app.review.ReviewResult;
import app.share.ShareHandler;

public final class TaskCompleteListener implements OnCompleteListener {
    /**
     * Holds a PlayCoreHolder for 0, a MapCallback for 1 and an Intent otherwise; context must
     * match as MainDGDGActivity, MapsDGDGActivity or ShareHandler, or the casts throw.
     */
    public final Object payload;
    public final ContextWrapper context;
    public final int which;

    @Override
    public void onComplete(final Task task) {
        switch (which) {
            case 0: {
                final MainDGDGActivity activity = (MainDGDGActivity) context;
                final PlayCoreHolder holder = (PlayCoreHolder) payload;
                // On failure nothing follows, and resumeAdEnabled keeps its value.
                if (task.isSuccessful()) {
                    AppState.resumeAdEnabled = false;
                    final ReviewFlowData reviewInfo = (ReviewFlowData) task.getResult();
                    final Task resultTask;
                    if (((ReviewResult) reviewInfo).skipped) {
                        resultTask = Tasks.forResult(null);
                    }
                    else {
                        final Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                        // The extras carry the confirmation intent, the decor view's system UI
                        // visibility flags, and a ReviewResultReceiver that wraps the completion
                        // source and uses the holder's Handler.
                        intent.putExtra("confirmation_intent", ((ReviewResult) reviewInfo).confirmationIntent);
                        intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                        final TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                        intent.putExtra("result_receiver", new ReviewResultReceiver((Handler) holder.handler, taskCompletionSource));
                        activity.startActivity(intent);
                        // This task completes only when a result is set on taskCompletionSource,
                        // which the ReviewResultReceiver holds, not when startActivity returns.
                        resultTask = taskCompletionSource.getTask();
                    }
                    resultTask.addOnCompleteListener(new TaskCallbackHandler(2));
                    return;
                }
                break;
            }
            case 1: {
                final MapsDGDGActivity mapsDGDGActivity = (MapsDGDGActivity) context;
                final MapCallback mapCallback = (MapCallback) payload;
                // Reset and rebind run before the success check, so they happen even when the
                // location task failed.
                mapsDGDGActivity.googleMap.reset();
                mapsDGDGActivity.googleMap.bind(mapsDGDGActivity);
                if (!task.isSuccessful()) {
                    return;
                }
                final Location location = (Location) task.getResult();
                // A successful task may still carry a null Location, and then the camera is not
                // moved.
                if (location != null) {
                    mapCallback.moveCamera(k3_2.l(new LatLng(location.getLatitude(), location.getLongitude())));
                    return;
                }
                break;
            }
            default: {
                final ShareHandler context2 = (ShareHandler) context;
                final Intent intent2 = (Intent) payload;
                context2.handle(intent2);
                break;
            }
        }
    }

    public TaskCompleteListener(final ContextWrapper context, final Object payload, final int which) {
        this.which = which;
        this.context = context;
        this.payload = payload;
    }
}
