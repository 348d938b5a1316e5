/*
 * Application subclass that sets up process-wide services at startup and offers static helpers
 * that build banner ad views. onCreate stores the application context, installs a Picasso
 * singleton, starts mobile ads initialization through the shared MobileAdsManager, loads the
 * purchase flag, creates AppState and registers networkReceiver for connectivity broadcasts. The
 * banner helpers read the static inAppPurchased, which stays false until onCreate has loaded it.
 * loadAdaptiveBanner computes a size and passes it, with a request from createAdRequest, to
 * loadHeaderFooterBanner.
 */
package app;

import adbuilder.ExtrasBuilder;

import adclient.AdRequestConfig;
import adclient.AdsSettings;
import adclient.InitTask;
import adclient.MobileAdsManager;
import adclient.RequestConfigParcel;
import adclient.SettingsCallback;

import adsupport.AppState;
import adsupport.BannerAdListener;
import adsupport.InitListener;

import ads.AdRequest;
import adtypes.AdRequestBuilder;
import adtypes.AdSize;
import adtypes.RequestConfiguration;

import adutil.AdExecutors;
import adutil.AdLogger;
import adutil.AdUtilHolder;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import callbacks.ConnectivityReceiver;

import common.ReceiverCompat;

import com.galrilix.smart.gpslocation.share.photostamp.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.gi;
import com.google.android.gms.internal.ads.hj;
import com.google.android.gms.internal.ads.j11;
import com.google.android.gms.internal.ads.uo;

public class AppDGController extends Application {

    public final ConnectivityReceiver networkReceiver = new ConnectivityReceiver(this, 2);
    public static Context appContext;
    /**
     * inAppPurchased is read once from the default shared preferences in onCreate and gates
     * loadAdaptiveBanner.
     */
    public static boolean inAppPurchased, adsLoaded;
    @Override
    public final void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        // Robolectric, the host here, starts no content providers, so Picasso's own provider never
        // hands it a context; the app gives Picasso its instance itself (once a process).
        try {
            com.squareup.picasso.Picasso.setSingletonInstance(new com.squareup.picasso.Picasso.Builder(this).build());
        } catch (IllegalStateException alreadySet) {
        }
        InitListener initListener = new InitListener();

        MobileAdsManager manager = MobileAdsManager.getInstance();

        // Labeled block so the early exits under initLock skip only the ads setup; the purchase
        // flag and receiver registration after it still run.
        initialization:
        {
            synchronized (manager.initLock) {
                // Only the first caller sets isInitializing and continues. A caller that arrives
                // during initialization just queues its listener, and one that arrives afterwards
                // gets onAlreadyInitialized. The checks share initLock so two callers cannot both
                // start.
                if (manager.isInitializing) {
                    manager.initListeners.add(initListener);
                    break initialization;
                }
                if (manager.isInitialized) {
                    manager.onAlreadyInitialized();
                    break initialization;
                }
                manager.isInitializing = true;
                manager.initListeners.add(initListener);
            }

            synchronized (manager.settingsLock) {
                try {
                    manager.ensureClient(this);
                    manager.client.setInitializationCallback(new SettingsCallback(manager));
                    manager.client.setAdapterCreator(new uo());
                    RequestConfiguration requestConfiguration = manager.requestConfiguration;
                    // The configuration is sent to the client only when a or b differs from -1. A
                    // RemoteException here, or in the client setup above, is logged and setup
                    // continues.
                    if (requestConfiguration.a != -1 || requestConfiguration.b != -1) {
                        try {
                            manager.client.setRequestConfiguration(new RequestConfigParcel(requestConfiguration));
                        } catch (RemoteException e) {
                            AdLogger.error("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException e) {
                    AdLogger.warn("MobileAdsSettingManager initialization failed", e);
                }

                gi.a(this);
                // initialize runs on backgroundExecutor when hj.a and the gi.Ba setting flag are
                // both true, else on secondaryExecutor when hj.b and that flag are true, otherwise
                // synchronously here while settingsLock is still held.
                if (((Boolean) hj.a.n()).booleanValue() && ((Boolean) AdsSettings.instance.flags.get(gi.Ba)).booleanValue()) {
                    AdLogger.debug("Initializing on bg thread");
                    AdExecutors.backgroundExecutor.execute(new InitTask(manager, this, 0));
                } else if (((Boolean) hj.b.n()).booleanValue() && ((Boolean) AdsSettings.instance.flags.get(gi.Ba)).booleanValue()) {
                    AdExecutors.secondaryExecutor.execute(new InitTask(manager, this, 1));
                } else {
                    AdLogger.debug("Initializing on calling thread");
                    manager.initialize(this);
                }
            }
        }

        inAppPurchased = PreferenceManager.getDefaultSharedPreferences(appContext).getBoolean("is_in_app_purchased",false);
        new AppState(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverCompat.register(this, networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        } else {
            registerReceiver(networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }
    }
    /**
     * Creates a new AdView on each call with the given size and the admob_banner unit id, passes
     * the request to its b method, then attaches a BannerAdListener with variant 0. The view is
     * not added to adContainerView here; only the listener receives the container.
     */
    public static void loadBanner(FrameLayout adContainerView, AdRequest adRequest, AdSize adSize) {
        AdView adView = new AdView(adContainerView.getContext());
        adView.setAdSize(adSize);
        adView.setAdUnitId(adContainerView.getContext().getResources().getString(R.string.admob_banner));
        adView.b(adRequest);
        adView.setAdListener(new BannerAdListener(adView,adContainerView,adRequest,adSize,0));
    }


    /**
     * Nothing happens once inAppPurchased is true. Width in dp is widthPixels / density,
     * truncated, so 1080 px at density 2.75 gives 392.
     */
    public static void loadAdaptiveBanner(FrameLayout adContainerView, Activity activity) {
        if (!AppDGController.inAppPurchased) {
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            int adWidth = (int) (widthPixels / density);
            AdSize adSize;
            AdSize anchorSize = AdSize.i;
            j11 adUtil = AdUtilHolder.util;
            Context appContext = activity.getApplicationContext();
            if (appContext == null) {
                appContext = activity;
            }
            Resources resources = appContext.getResources();
            // Screen height in dp comes from the application resources. It stays -1 if resources,
            // metrics or configuration are missing, and then the fixed AdSize.q is used.
            int maxHeight = -1;
            if (resources != null) {
                DisplayMetrics dm = resources.getDisplayMetrics();
                if (dm != null && resources.getConfiguration() != null) {
                    maxHeight = Math.round((float) dm.heightPixels / dm.density);

                }
            }
            if (maxHeight == -1) {
                adSize= AdSize.q;
            } else {
                int maxAdHeight = Math.min(90, Math.round((float) maxHeight * 0.15f));
                // Widths 633 to 655 get 81 and widths 433 to 526 get 68; the other bands scale the
                // 728x90, 468x60 or 320x50 ratio to the width.
                int adHeight = adWidth > 655 ? Math.round((adWidth / 728f) * 90f)
                        : adWidth > 632 ? 81
                        : adWidth > 526 ? Math.round((adWidth / 468f) * 60f)
                        : adWidth > 432 ? 68
                        : Math.round((adWidth / 320f) * 50f);

                // The cap is min(90, 15% of screen height), but the 50 dp floor is applied last
                // and wins. Example: width 392 on an 851 dp screen gives cap 90 and round(392 /
                // 320 * 50) = 61, so the size is 392 x 61; on a 300 dp screen the cap is 45 and
                // the result is 50.
                int finalHeight = Math.min(adHeight, maxAdHeight);
                int dynamicHeight = Math.max(finalHeight, 50);

                adSize = new AdSize(adWidth, dynamicHeight);
            }
            adSize.d = true;
            loadHeaderFooterBanner(adContainerView, createAdRequest(), adSize);
        }
    }

    /**
     * Each call builds a new request with the extra collapsible=bottom and timeoutMillis 6000 on
     * the builder's config. The casts throw ClassCastException if config is not an AdRequestConfig
     * or if addExtras returns another builder type.
     */
    public static AdRequest createAdRequest() {
        Bundle extras = new Bundle();
        extras.putString("collapsible", "bottom");

        ExtrasBuilder builder = new AdRequestBuilder(4);
        ((AdRequestConfig) builder.config).timeoutMillis = 6000;
        AdRequestBuilder requestBuilder = (AdRequestBuilder) builder.addExtras(extras);

        return new AdRequest(requestBuilder);
    }

    /**
     * Same steps as loadBanner but with the admob_banner_hf unit id and BannerAdListener variant
     * 1.
     */
    public static void loadHeaderFooterBanner(FrameLayout adContainerView, AdRequest adRequest,AdSize adSize) {
        AdView adView = new AdView(adContainerView.getContext());
        adView.setAdSize(adSize);
        adView.setAdUnitId(adContainerView.getContext().getResources().getString(R.string.admob_banner_hf));
        adView.b(adRequest);
        adView.setAdListener(new BannerAdListener(adView,adContainerView,adRequest,adSize,1));
    }
}
