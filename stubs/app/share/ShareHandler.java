// Stand-in for a Play Core context that handles an intent once a task completes.
package app.share;

import android.content.Intent;

public interface ShareHandler {
    void handle(Intent intent);
}
