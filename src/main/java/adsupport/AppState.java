package adsupport;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MethodCallsLogger;

import ads.AdLoadError;
import ads.AdRequest;
import ads.BaseCallback;
import adload.AdLoadCallback;
import adtypes.AdRequestBuilder;
import app.AppDGController;
import app.AppOpenManager_LifecycleAdapter;

import com.galrilix.smart.gpslocation.share.photostamp.R;
import com.galrilix.smart.gpslocation.share.photostamp.SplashDGActivity;
import com.google.android.gms.internal.ads.re;

/**
 * The app-open ad manager. It follows the app's activities as one process lifecycle: started when
 * the first activity starts, stopped when the last one stops. When the app comes back to the
 * foreground, ON_RESUME goes through AppOpenManager_LifecycleAdapter to onActivityResumed, which
 * shows an app-open ad to free users unless the app itself sent the user away
 * (common.AppState.resumeAdEnabled false), an interstitial is up (isLoading), or the splash is on
 * screen (it shows its own).
 */
public final class AppState implements Application.ActivityLifecycleCallbacks, LifecycleOwner, LifecycleEventObserver {
    public final AppDGController application;
    public final LifecycleRegistry processLifecycle;
    public final AppOpenManager_LifecycleAdapter adapter;
    public Activity currentActivity;
    public int startedActivities;
    public boolean isShowingAd;

    public AppState(AppDGController application) {
        this.application = application;
        this.adapter = new AppOpenManager_LifecycleAdapter(this);
        this.processLifecycle = new LifecycleRegistry(this);
        this.processLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        this.processLifecycle.addObserver(this);
        application.registerActivityLifecycleCallbacks(this);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return this.processLifecycle;
    }

    /** As the generated observer calls its adapters: once for the event, once for ON_ANY. */
    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        MethodCallsLogger logger = new MethodCallsLogger();
        this.adapter.callMethods(event, false, logger);
        this.adapter.callMethods(event, true, logger);
    }

    public final void onActivityResumed() {
        if (!common.AppState.resumeAdEnabled) {
            // The app sent the user away itself; coming back shows no ad, and the next return may.
            common.AppState.resumeAdEnabled = true;
            return;
        }
        Activity activity = this.currentActivity;
        if (AppDGController.inAppPurchased || common.AppState.isLoading || this.isShowingAd
                || activity == null || activity instanceof SplashDGActivity) {
            return;
        }
        this.isShowingAd = true;
        AdRequest request = new AdRequest(new AdRequestBuilder(4));
        re.c(activity, activity.getString(R.string.openAppID_hf), request, new AdLoadCallback() {
            @Override
            public void onAdLoaded(Object ad) {
                re appOpenAd = (re) ad;
                appOpenAd.b.b = new BaseCallback(0) {
                    @Override
                    public void onDismissed() {
                        isShowingAd = false;
                    }

                    @Override
                    public void onFailedToShow(AdLoadError error) {
                        isShowingAd = false;
                    }
                };
                appOpenAd.d(currentActivity);
            }

            @Override
            public void onAdFailedToLoad(AdLoadError error) {
                Log.e("AppOpenResume_Failed", error.message);
                isShowingAd = false;
            }
        });
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        this.currentActivity = activity;
        if (this.startedActivities++ == 0) {
            this.processLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        this.currentActivity = activity;
        if (this.processLifecycle.getCurrentState() == Lifecycle.State.STARTED) {
            this.processLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        if (--this.startedActivities == 0) {
            this.processLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (this.currentActivity == activity) {
            this.currentActivity = null;
        }
    }
}
