/*
 * Closes the main activity's static exitDialog on click; that dialog must already exist, or a
 * NullPointerException follows.
 */
package app.fendedex;

import android.view.View;

import com.galrilix.smart.gpslocation.share.photostamp.MainDGDGActivity;

public final class DismissClickListener implements View.OnClickListener {
    @Override
    public void onClick(final View v) {
        MainDGDGActivity.exitDialog.dismiss();
    }
}
