/*
 * Dialog click listener that does nothing for any button.
 */
package app.fendedex;

import android.content.DialogInterface;

public final class EmptyClickListener implements DialogInterface.OnClickListener
{
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
    }
}
