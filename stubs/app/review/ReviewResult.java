// Stand-in for Play review's ReviewInfo implementation: the intent that shows the review sheet, or skipped.
package app.review;

import android.app.PendingIntent;

public class ReviewResult extends ReviewFlowData {
    public final PendingIntent confirmationIntent;
    public final boolean skipped;

    public ReviewResult(PendingIntent confirmationIntent, boolean skipped) {
        this.confirmationIntent = confirmationIntent;
        this.skipped = skipped;
    }
}
