// Stand-in for Play review's request callback: logs the answer and completes the request's task with it.
package reviewservice;

import com.google.android.gms.tasks.TaskCompletionSource;

import app.review.ReviewResult;
import review.InAppReviewManager;

public class ReviewTaskNotifier {
    public final InAppReviewManager manager;
    public final TaskCompletionSource source;
    public final TaskCompletionSource resultSource;

    public ReviewTaskNotifier(InAppReviewManager manager, TaskCompletionSource source, TaskCompletionSource resultSource) {
        this.manager = manager;
        this.source = source;
        this.resultSource = resultSource;
    }

    public void onReviewFlow(ReviewResult result) {
        InAppReviewManager.logger.info("onGetLaunchReviewFlowInfo(%s)", this.manager.packageName);
        this.resultSource.trySetResult(result);
    }
}
