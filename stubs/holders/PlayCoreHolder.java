// Stand-in for Play review's manager holder: the review manager and the main-thread handler results come back on.
package holders;

import android.os.Handler;
import android.os.Looper;

import review.InAppReviewManager;

public class PlayCoreHolder {
    public final InAppReviewManager manager;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public PlayCoreHolder(InAppReviewManager manager) {
        this.manager = manager;
    }
}
