// Stand-in for UMP's ConsentForm: a plain dialog asking for consent; either answer records the status as obtained (3) and reports the dismissal.
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;

public class ConsentForm {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    private final ConsentInformation information;

    ConsentForm(ConsentInformation information) {
        this.information = information;
    }

    /**
     * The dismiss listener always gets null here, with no failure path; UMP's form can report a
     * FormError instead.
     */
    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("Your privacy")
                .setMessage("This app asks for your consent to use your data to show ads.")
                .setCancelable(false)
                .setPositiveButton("Consent", (dialog, which) -> information.setConsentStatus(ConsentInformation.OBTAINED))
                .setNegativeButton("Do not consent", (dialog, which) -> information.setConsentStatus(ConsentInformation.OBTAINED))
                .setOnDismissListener(dialog -> listener.onConsentFormDismissed(null))
                .show();
    }
}
