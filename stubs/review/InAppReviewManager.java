// Stand-in for Play review's ReviewManager: no Play Store here, so its service is the local one.
package review;

import android.content.Context;

import logging.PlayCoreLogger;
import reviewservice.ReviewServiceImpl;

public class InAppReviewManager {
    public static final PlayCoreLogger logger = new PlayCoreLogger("ReviewService");

    public final String packageName;
    public final ReviewServiceImpl service;

    public InAppReviewManager(Context context) {
        this.packageName = context.getPackageName();
        this.service = new ReviewServiceImpl();
    }
}
