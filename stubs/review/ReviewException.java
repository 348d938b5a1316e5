// Stand-in for Play review's ReviewException: a failed review request with its status.
package review;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public class ReviewException extends ApiException {
    public ReviewException(Status status) {
        super(status);
    }
}
