// Stand-in for Firebase In-App Messaging's display callbacks (no Firebase here): each reported render error is logged and kept in order.
package reporting;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import messaging.ErrorHandler;
import messaging.RenderError;

public class RenderErrorReporter implements ErrorHandler {
    public final List<RenderError> reported = new ArrayList<>();

    public void report(RenderError error) {
        Log.w("RenderErrorReporter", "Display error: " + error);
        this.reported.add(error);
    }
}
