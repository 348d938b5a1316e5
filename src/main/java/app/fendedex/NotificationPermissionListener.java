/*
 * On a dialog button click, clears AppState.resumeAdEnabled and asks the system for
 * POST_NOTIFICATIONS for the main activity; the result reaches that activity's permission callback
 * with request code 2222.
 */
package app.fendedex;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.galrilix.smart.gpslocation.share.photostamp.MainDGDGActivity;

import common.AppState;

public final class NotificationPermissionListener implements DialogInterface.OnClickListener
{
    public final MainDGDGActivity activity;

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        AppState.resumeAdEnabled = false;
        ActivityCompat.requestPermissions(activity, new String[] { "android.permission.POST_NOTIFICATIONS" }, 2222);
    }

    public NotificationPermissionListener(final MainDGDGActivity activity) {
        this.activity = activity;
    }
}
