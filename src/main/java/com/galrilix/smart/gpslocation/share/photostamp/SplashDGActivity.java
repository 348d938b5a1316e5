package com.galrilix.smart.gpslocation.share.photostamp;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;

import app.AppDGController;
import app.fendedex.ConsentDismissListener;
import app.fendedex.ConsentLoadListener;

import common.ScreenSize;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import settings.AppPreferenceStore;

/**
 * Launcher. Keeps the screen size, asks for consent (ConsentLoadListener, ConsentDismissListener),
 * which then loads and shows the app-open ad; the ad's end opens the next screen: the welcome
 * slides until the app tour has been shown once, the main screen after. Paid users go on at once.
 */
public class SplashDGActivity extends AppCompatActivity {
    public SplashDGActivity self2;
    public ConsentInformation consentInformation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.self2 = this;
        setContentView(R.layout.activity_dg_splash);
        // Counts the app's starts: the review prompt (DelayedActionTask case 0) waits for the third.
        AppPreferenceStore store = new AppPreferenceStore();
        store.putInt(this, Math.max(store.getInt(this, "ratingDialogFirstTimeCounter"), 0) + 1, "ratingDialogFirstTimeCounter");
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        ScreenSize.width = metrics.widthPixels;
        ScreenSize.height = metrics.heightPixels;
        if (AppDGController.inAppPurchased) {
            openNextScreen();
            return;
        }
        this.consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // A failed update is handled as a dismissal with an error: logged, then the ad is asked
        // for if consent allows it.
        this.consentInformation.requestConsentInfoUpdate(this,
                new ConsentLoadListener(this, this.consentInformation, this),
                formError -> new ConsentDismissListener(this, this.consentInformation, this, 0).onConsentFormDismissed(formError));
    }

    /** The first run (the app tour never shown) goes to the welcome slides, later runs to the main screen. */
    public final void openNextScreen() {
        boolean firstRun = !new AppPreferenceStore().getBoolean(this, "isAppTourShown");
        startActivity(new Intent(this, firstRun ? WelcomeDGActivity.class : MainDGDGActivity.class));
        finish();
    }
}
