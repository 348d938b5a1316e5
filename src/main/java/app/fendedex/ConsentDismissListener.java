/*
 * Reacts to a consent form closing, in one of two phases chosen by which. Phase 0 logs any form
 * error and loads the consent form again when one is available. If ads may be requested, it also
 * builds an ad request with timeoutMillis 5000 and starts loading it with the openAppID_hf string
 * resource through AdLoadHandler. Phase 1 only logs the status and loads the form again. A loaded
 * form goes to ConsentLoadListener, which shows it with a new phase-1 listener, so the two classes
 * cycle until the status check there stops showing forms.
 */
package app.fendedex;

import app.common.SplashAdCallback;
import adclient.AdRequestConfig;
import ads.AdRequest;
import adtypes.AdRequestBuilder;
import app.support.ErrorCallback;

import android.app.Activity;
import android.util.Log;

import com.galrilix.smart.gpslocation.share.photostamp.R;
import com.galrilix.smart.gpslocation.share.photostamp.SplashDGActivity;
import com.google.android.gms.internal.ads.re;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Handles dismissal of consent dialogs and subsequently triggers ad loading.
 * Uses 'which' to determine which consent phase dismissed.
 */
public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {

    /**
     * 0 selects the first phase; any other value, including the 1 that ConsentLoadListener passes,
     * takes the repeat path.
     */
    public final int which;
    public final SplashDGActivity splashActivity;
    public final ConsentInformation consentInfo;
    public final Activity hostActivity;

    public ConsentDismissListener(SplashDGActivity activity, ConsentInformation consentInfo, Activity hostActivity, int which) {
        this.which = which;
        this.splashActivity = activity;
        this.consentInfo = consentInfo;
        this.hostActivity = hostActivity;
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        switch (which) {
            case 0:
                if (formError != null) {
                    Log.d("TAGSplashConsentDi_", String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
                }

                // The form reload and the ad request below are separate checks, so one dismissal
                // may do both.
                if (consentInfo.isConsentFormAvailable()) {
                    UserMessagingPlatform.OnConsentFormLoadSuccessListener loadSuccessListener = new ConsentLoadListener(splashActivity, consentInfo, hostActivity);
                    ErrorCallback errorHandler = new ErrorCallback(16);
                    UserMessagingPlatform.loadConsentForm(hostActivity, loadSuccessListener, errorHandler);
                }

                // If ads may not be requested yet, this phase ends without loading an ad, and
                // phase 1 never requests one.
                if (consentInfo.canRequestAds()) {
                    SplashAdCallback adCallback = new SplashAdCallback(splashActivity, 2);
                    // The builder's config is cast to AdRequestConfig so its timeout can be set
                    // before AdRequest is built from the builder.
                    AdRequestBuilder requestBuilder = new AdRequestBuilder(4);
                    ((AdRequestConfig) requestBuilder.config).timeoutMillis = 5000;
                    AdRequest adReq = new AdRequest(requestBuilder);
                    String appId = splashActivity.getString(R.string.openAppID_hf);
                    re.c(splashActivity.self2, appId, adReq, new AdLoadHandler(splashActivity, adReq, adCallback, 0));
                }
                return;

            case 1:
            default:
                // Unlike phase 0, this path loads the form without checking isConsentFormAvailable
                // first.
                consentInfo.getConsentStatus();
                Log.d("TAGSplashConsentDi_", "phase 3 - " + consentInfo.getConsentStatus());
                UserMessagingPlatform.OnConsentFormLoadSuccessListener loadSuccessListener2 = new ConsentLoadListener(splashActivity, consentInfo, hostActivity);
                ErrorCallback errorHandler2 = new ErrorCallback(16);
                UserMessagingPlatform.loadConsentForm(hostActivity, loadSuccessListener2, errorHandler2);
                return;
        }
    }
}
