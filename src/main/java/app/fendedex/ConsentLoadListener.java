/*
 * Links the consent SDK callbacks for the splash flow. After consent info updates, the SDK loads
 * and shows a form if one is required, with a phase-0 ConsentDismissListener. When a form is
 * loaded by other means, it is shown with a phase-1 listener.
 */
package app.fendedex;

import android.app.Activity;

import com.galrilix.smart.gpslocation.share.photostamp.SplashDGActivity;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentLoadListener implements UserMessagingPlatform.OnConsentFormLoadSuccessListener, ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final SplashDGActivity splashActivity;
    public final ConsentInformation consentInfo;
    public final Activity hostActivity;

    @Override
    public void onConsentFormLoadSuccess(final ConsentForm consentForm) {
        // Any status other than 2 drops the loaded form without showing it, which ends the repeat
        // cycle that phase 1 drives.
        if (consentInfo.getConsentStatus() == 2) {
            consentForm.show(hostActivity, new ConsentDismissListener(splashActivity, consentInfo, hostActivity, 1));
        }
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(hostActivity, new ConsentDismissListener(splashActivity, consentInfo, hostActivity, 0));
    }

    /**
     * Both constructors store the same fields and differ only in parameter order; overloads are
     * told apart by the Activity and ConsentInformation types.
     */
    public ConsentLoadListener(final SplashDGActivity splashActivity, final Activity hostActivity, final ConsentInformation consentInfo) {
        this.splashActivity = splashActivity;
        this.hostActivity = hostActivity;
        this.consentInfo = consentInfo;
    }

    public ConsentLoadListener(final SplashDGActivity splashActivity, final ConsentInformation consentInfo, final Activity hostActivity) {
        this.splashActivity = splashActivity;
        this.consentInfo = consentInfo;
        this.hostActivity = hostActivity;
    }
}
