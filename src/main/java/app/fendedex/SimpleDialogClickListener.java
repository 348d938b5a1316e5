/*
 * Dialog click listener whose mode picks the action. Mode 1 stores the clicked index in a shared
 * AtomicInteger, mode 2 calls onConfirm on a DebugMenuHelper, and mode 3 opens a fixed help page
 * through IntentLauncher with the DebugDialogHelper's context. Any other mode does nothing.
 */
package app.fendedex;

import android.content.DialogInterface;
import android.net.Uri;

import java.util.concurrent.atomic.AtomicInteger;

import adsdebug.DebugDialogHelper;
import adsdebug.DebugMenuHelper;
import adsdebug.IntentLauncher;

public final class SimpleDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object target;

    /**
     * target must be the type its mode casts to, or onClick throws ClassCastException.
     */
    public SimpleDialogClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            // For a choice list, which is the position of the clicked item.
            case 1:
                ((AtomicInteger) this.target).set(which);
                return;
            case 2:
                ((DebugMenuHelper) this.target).onConfirm();
                return;
            case 3:
                IntentLauncher.openUrl(((DebugDialogHelper) this.target).context, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
                return;
            default:
                return;
        }
    }
}
