// Stand-in for UMP's ConsentInformation (no network): the status is kept in the app's own preferences file; an update makes it 2 (required) where
// the consent form applies (debugGeography EEA, set by a test) until the user answers, and 1 (not required) elsewhere.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    public static final int UNKNOWN = 0;
    public static final int NOT_REQUIRED = 1;
    public static final int REQUIRED = 2;
    public static final int OBTAINED = 3;

    public static final int DEBUG_GEOGRAPHY_DISABLED = 0;
    public static final int DEBUG_GEOGRAPHY_EEA = 1;
    /** Where the stand-in acts as if the user is; only a test changes it. */
    public static int debugGeography = DEBUG_GEOGRAPHY_DISABLED;

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    private final SharedPreferences store;

    ConsentInformation(Context context) {
        this.store = context.getApplicationContext().getSharedPreferences("ump_consent", Context.MODE_PRIVATE);
    }

    public void requestConsentInfoUpdate(Activity activity, OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            int status = getConsentStatus();
            if (debugGeography == DEBUG_GEOGRAPHY_EEA) {
                if (status != OBTAINED) {
                    setConsentStatus(REQUIRED);
                }
            } else {
                setConsentStatus(NOT_REQUIRED);
            }
            success.onConsentInfoUpdateSuccess();
        });
    }

    public int getConsentStatus() {
        return store.getInt("consent_status", UNKNOWN);
    }

    void setConsentStatus(int status) {
        store.edit().putInt("consent_status", status).commit();
    }

    public boolean isConsentFormAvailable() {
        return debugGeography == DEBUG_GEOGRAPHY_EEA;
    }

    public boolean canRequestAds() {
        int status = getConsentStatus();
        return status == NOT_REQUIRED || status == OBTAINED;
    }
}
