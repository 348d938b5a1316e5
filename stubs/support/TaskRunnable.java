// Stand-in for Firebase Messaging's get-token runnable (mode 28): fetches the token and completes the source.
package support;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

public class TaskRunnable implements Runnable {
    public final FirebaseMessaging messaging;
    public final int mode;
    public final TaskCompletionSource source;

    public TaskRunnable(FirebaseMessaging messaging, int mode, TaskCompletionSource source) {
        this.messaging = messaging;
        this.mode = mode;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            this.source.setResult(this.messaging.blockingGetToken());
        } catch (Exception e) {
            this.source.setException(e);
        }
    }
}
