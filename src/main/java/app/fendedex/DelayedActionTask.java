/*
 * Runs one of five delayed actions on the object it holds, chosen by kind. The target must have
 * the type that the chosen branch casts to, or run throws ClassCastException. Kind 0 requests the
 * in-app review flow for the main activity. That request is gated by a use counter and by a
 * two-day spacing, both kept in the activity's preference store. Kinds 1 and 4 post a runnable to
 * the target's handler. Kinds 2 and 3 call a fragment method straight from run.
 */
package app.fendedex;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.compass.CompassFragment;
import app.compass.GpsFragment;
import app.compass.LocationInfoFragment;

import com.galrilix.smart.gpslocation.share.photostamp.MainDGDGActivity;
import com.galrilix.smart.gpslocation.share.photostamp.MapsDGDGActivity;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import holders.PlayCoreHolder;

import java.util.HashMap;
import java.util.Locale;
import java.util.TimerTask;

import logging.PlayCoreLogger;

import settings.AppPreferenceStore;

import review.InAppReviewManager;
import review.ReviewException;

import reviewerrors.ReviewErrorCodes;

import reviewservice.ReviewCallRunnable;
import reviewservice.ReviewServiceImpl;
import reviewservice.ReviewTaskNotifier;

public final class DelayedActionTask extends TimerTask {
    /**
     * Selects the branch in run: 0 to 3 as listed there, and any other value the
     * LocationInfoFragment branch.
     */
    public final int kind;
    public final Object target;

    public DelayedActionTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Nothing happens until the stored ratingDialogFirstTimeCounter reaches 3.
                if (((MainDGDGActivity) target).preferences.getInt(((MainDGDGActivity) target).self, "ratingDialogFirstTimeCounter") >= 3) {
                    // The review prompt is requested at most once every two days.
                    long cutoff = System.currentTimeMillis() - 172800000;
                    AppPreferenceStore appPreferenceStore = ((MainDGDGActivity) target).preferences;
                    Context context = ((MainDGDGActivity) target).self;
                    // Each read rebinds the store's context and SharedPreferences fields before
                    // use, so the shared store object changes as a side effect.
                    appPreferenceStore.context = context;
                    SharedPreferences sharedPreferences = context.getSharedPreferences((String) appPreferenceStore.fileName, appPreferenceStore.mode);
                    appPreferenceStore.preferences = sharedPreferences;
                    // A missing timestamp reads as 0, so the first request always passes. After
                    // that, the last view must be at least 172800000 ms (48 hours) old.
                    if (cutoff >= sharedPreferences.getLong("lastRatingAPIDialogViewTime", 0)) {
                        AppPreferenceStore editStore = ((MainDGDGActivity) target).preferences;
                        Context editContext = ((MainDGDGActivity) target).self;
                        long now = System.currentTimeMillis();
                        editStore.context = editContext;
                        SharedPreferences editPreferences = editContext.getSharedPreferences((String) editStore.fileName, editStore.mode);
                        editStore.preferences = editPreferences;
                        SharedPreferences.Editor editor = editPreferences.edit();
                        editStore.editor = editor;
                        // The new time is committed synchronously before the request is made, so
                        // even a failed or unanswered request starts the next two-day wait.
                        editor.putLong("lastRatingAPIDialogViewTime", now);
                        ((SharedPreferences.Editor) editStore.editor).commit();
                        MainDGDGActivity mainDGDGActivity = (MainDGDGActivity) target;
                        Context applicationContext = mainDGDGActivity.getApplicationContext();
                        // The application context is preferred, with the activity used when it is
                        // null.
                        PlayCoreHolder playCoreHolder = new PlayCoreHolder(new InAppReviewManager(applicationContext == null ? mainDGDGActivity : applicationContext));
                        InAppReviewManager manager = (InAppReviewManager) playCoreHolder.manager;
                        Object[] logArgs = {manager.packageName};
                        PlayCoreLogger logger = InAppReviewManager.logger;
                        logger.info("requestInAppReview (%s)", logArgs);
                        ReviewServiceImpl service = manager.service;
                        Task task;
                        // With no review service, an already failed task is built, so the
                        // completion listener below handles both paths.
                        if (service == null) {
                            Object[] noArgs = new Object[0];
                            // Level 6 is Log.ERROR, so this message is written only when PlayCore
                            // error logging is enabled.
                            if (Log.isLoggable("PlayCore", 6)) {
                                Log.e("PlayCore", PlayCoreLogger.format(logger.prefix, "Play Store app is either not installed or not the official version", noArgs));
                            }
                            Locale locale = Locale.getDefault();
                            Object[] errorArgs = new Object[2];
                            errorArgs[0] = -1;
                            HashMap messages = ReviewErrorCodes.messages;
                            Integer errorCode = -1;
                            // The error text is empty when code -1 has no message in
                            // ReviewErrorCodes. Otherwise it is that message followed by a
                            // reference link that names the code.
                            errorArgs[1] = !messages.containsKey(errorCode) ? ""
                                    : (String) messages.get(errorCode)
                                    + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                                    + (String) ReviewErrorCodes.codeNames.get(errorCode) + ")";
                            String message = String.format(locale, "Review Error(%d): %s", errorArgs);
                            Status status = new Status(-1, message);
                            task = Tasks.forException(new ReviewException(status));
                        } else {
                            TaskCompletionSource source = new TaskCompletionSource<>();
                            ReviewTaskNotifier notifier = new ReviewTaskNotifier(manager, source, source);
                            ReviewCallRunnable call = new ReviewCallRunnable(service, source, source, notifier);
                            // The request runs on the service's handler, and the returned task
                            // completes later through source.
                            service.getHandler().post(call);
                            task = source.getTask();
                        }
                        task.addOnCompleteListener(new TaskCompleteListener((MainDGDGActivity) target, playCoreHolder, 0));
                        return;
                    }
                    return;
                }
                return;
            // Posting hands activityLauncher to the activity's handler instead of running it on
            // the calling thread.
            case 1:
                ((MapsDGDGActivity) target).handler.post(((MapsDGDGActivity) target).activityLauncher);
                return;
            // updateCompassTimer runs directly on whatever thread calls run.
            case 2:
                ((CompassFragment) target).updateCompassTimer();
                return;
            case 3:
                ((GpsFragment) target).updateAdVisibility();
                return;
            // Any kind other than 0 to 3 lands here, so the target must be a LocationInfoFragment.
            default:
                ((LocationInfoFragment) target).handler.post(((LocationInfoFragment) target).refreshTask);
                return;
        }
    }
}
