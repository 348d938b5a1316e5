/*
 * Dialog click listener with an empty body; the dialog and the pressed button are ignored.
 */
package app.fendedex;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener
{
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
    }
}
