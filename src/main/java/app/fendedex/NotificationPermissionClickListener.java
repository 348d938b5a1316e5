/*
 * Closes a dialog on click and, on Android 13 (Tiramisu) or later with showPrompt false, shows an
 * explanation dialog asking for notification permission when PlatformCompat reports it is not
 * granted.
 */
package app.fendedex;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Build;
import android.view.View;

import com.galrilix.smart.gpslocation.share.photostamp.MainDGDGActivity;

public final class NotificationPermissionClickListener implements View.OnClickListener{
    public final MainDGDGActivity activity;
    public final Dialog dialog;
    public final boolean showPrompt;

    public NotificationPermissionClickListener(MainDGDGActivity activity, Dialog dialog, boolean showPrompt) {
        this.activity = activity;
        this.dialog = dialog;
        this.showPrompt = showPrompt;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed first, whatever the checks below decide.
        this.dialog.dismiss();
        boolean showPrompt = this.showPrompt;
        MainDGDGActivity mainDGActivity = this.activity;
        // showPrompt true skips the follow-up entirely. Below API 33 notifications need no runtime
        // permission, so nothing is shown.
        if (!showPrompt && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            // Any non-zero result shows the prompt. Allow hands over to
            // NotificationPermissionListener and Cancel to DialogDismissListener.
            if (PlatformCompat.hasNotificationPermission(mainDGActivity) != 0){
                new AlertDialog.Builder(mainDGActivity)
                        .setMessage("Please allow notifications permission for un-interrupted notifications. You can toggle permissions in app settings section of your phone.")
                        .setNegativeButton("Cancel", new DialogDismissListener())
                        .setPositiveButton("Allow", new NotificationPermissionListener(mainDGActivity)).show();
            }
        }
    }
}
