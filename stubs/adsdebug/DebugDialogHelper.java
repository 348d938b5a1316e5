// Stand-in for the ads SDK's debug dialog (the "troubleshooting" help): the context it opens pages from.
package adsdebug;

import android.content.Context;

public class DebugDialogHelper {
    public final Context context;

    public DebugDialogHelper(Context context) {
        this.context = context;
    }
}
