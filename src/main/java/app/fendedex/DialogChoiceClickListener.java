/*
 * Dialog click listener with three behaviours chosen by mode. Mode 0 writes the clicked item index
 * into a one-element int array. A mode 1 listener built over the same array reads it back as the
 * activity's textSizeIndex, turns it into a textScale and redraws the stamp. Mode 2 shares a text
 * through an ACTION_SEND chooser.
 */
package app.fendedex;

import android.content.DialogInterface;
import android.content.Intent;

import com.galrilix.smart.gpslocation.share.photostamp.TakePictureDGActivity;

import adsdebug.DebugMenuHelper;
import adsdebug.IntentLauncher;

public final class DialogChoiceClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object data;

    /**
     * Meant for modes 0 and 1, which share the int array: one writes the selection, the other
     * reads it. With mode 2 here, onClick would cast the int array to DebugMenuHelper and fail.
     */
    public DialogChoiceClickListener(TakePictureDGActivity target, int[] data, int mode) {
        this.mode = mode;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                ((int[]) this.data)[0] = which;
                return;
            case 1:
                TakePictureDGActivity takePictureActivity = (TakePictureDGActivity) this.target;
                takePictureActivity.textSizeIndex = ((int[]) this.data)[0];
                int i = takePictureActivity.textSizeIndex;
                // Index 0 gives 0.6, 1 gives 0.8 and 2 gives 1.0. Any other index keeps the
                // previous textScale but is still stored, and the stamp is still redrawn.
                if (i != 0) {
                    if (i != 1) {
                        if (i == 2) {
                            takePictureActivity.textScale = 1.0f;
                        }
                    } else {
                        takePictureActivity.textScale = 0.8f;
                    }
                } else {
                    takePictureActivity.textScale = 0.6f;
                }
                takePictureActivity.updateStamp();
                return;
            default:
                DebugMenuHelper debugMenu = (DebugMenuHelper) this.data;
                String text = (String) this.target;
                // Wraps a plain-text send intent in a chooser titled "Share via", so the user
                // picks the receiving app.
                Intent intent = new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.TEXT", text);
                IntentLauncher.startActivity(debugMenu.context, Intent.createChooser(intent, "Share via"));
                return;
        }
    }

    /**
     * Always mode 2, so onClick takes the share branch with target as the shared text.
     */
    public DialogChoiceClickListener(DebugMenuHelper data, String target) {
        this.mode = 2;
        this.data = data;
        this.target = target;
    }
}
