// Stand-in for Play review's request call: asks the service for a review flow and hands it to the notifier.
package reviewservice;

import com.google.android.gms.tasks.TaskCompletionSource;

public class ReviewCallRunnable implements Runnable {
    public final ReviewServiceImpl service;
    public final TaskCompletionSource failSource;
    public final TaskCompletionSource source;
    public final ReviewTaskNotifier notifier;

    public ReviewCallRunnable(ReviewServiceImpl service, TaskCompletionSource failSource, TaskCompletionSource source, ReviewTaskNotifier notifier) {
        this.service = service;
        this.failSource = failSource;
        this.source = source;
        this.notifier = notifier;
    }

    @Override
    public void run() {
        try {
            this.notifier.onReviewFlow(this.service.requestReviewFlow(this.notifier.manager.packageName));
        } catch (RuntimeException e) {
            this.failSource.trySetException(e);
        }
    }
}
