// Stand-in for Play review's service connection: runs requests on its own handler thread and answers
// locally. There is no review sheet to show here, so a flow comes back with no confirmation intent.
package reviewservice;

import android.os.Handler;
import android.os.HandlerThread;

import app.review.ReviewResult;

public class ReviewServiceImpl {
    private static Handler handler;

    public Handler getHandler() {
        synchronized (ReviewServiceImpl.class) {
            if (handler == null) {
                HandlerThread thread = new HandlerThread("PlayCore review");
                thread.start();
                handler = new Handler(thread.getLooper());
            }
            return handler;
        }
    }

    public ReviewResult requestReviewFlow(String packageName) {
        return new ReviewResult(null, false);
    }
}
