// Stand-in for the ads SDK's debug menu: its context, and onConfirm() recording that the user confirmed the menu's choice.
package adsdebug;

import android.content.Context;

public class DebugMenuHelper {
    public final Context context;
    public boolean confirmed;

    public DebugMenuHelper(Context context) {
        this.context = context;
    }

    public void onConfirm() {
        this.confirmed = true;
    }
}
