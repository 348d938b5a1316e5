/*
 * Handles both purchase dialog buttons with one class, the which value choosing the action. Buying
 * needs the dialog's host to be the main screen with a billing client.
 */
package app.fendedex;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.galrilix.smart.gpslocation.share.photostamp.MainDGDGActivity;

/**
 * Buttons of the purchase dialog: 0 closes it, 1 starts the buy flow for remove_ads.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final PurchaseDialogFragment dialog;
    public final int which;

    public DialogButtonListener(PurchaseDialogFragment dialog, int which) {
        this.dialog = dialog;
        this.which = which;
    }

    @Override
    public void onClick(View v) {
        // Only 0 closes the dialog. Any other value takes the buy path.
        if (this.which == 0) {
            this.dialog.dismiss();
            return;
        }
        FragmentActivity activity = this.dialog.getActivity();
        // When the host is not the main screen or its billing client is null, the click does
        // nothing and the dialog stays open.
        if (activity instanceof MainDGDGActivity && ((MainDGDGActivity) activity).billingClient != null) {
            ((MainDGDGActivity) activity).billingClient.launchBillingFlow(activity, "remove_ads");
        }
    }
}
