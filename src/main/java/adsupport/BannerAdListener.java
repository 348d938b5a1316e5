package adsupport;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ads.AdLoadError;
import ads.AdRequest;
import adtypes.AdSize;
import app.AppDGController;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Puts a loaded banner into its frame. Mode 1 is the header/footer unit: when it fails, the frame
 * gets the plain banner unit instead (mode 0), which only logs its own failure.
 */
public final class BannerAdListener extends AdListener {
    public final AdView adView;
    public final FrameLayout container;
    public final AdRequest adRequest;
    public final AdSize adSize;
    public final int mode;

    public BannerAdListener(AdView adView, FrameLayout container, AdRequest adRequest, AdSize adSize, int mode) {
        this.adView = adView;
        this.container = container;
        this.adRequest = adRequest;
        this.adSize = adSize;
        this.mode = mode;
    }

    @Override
    public final void onAdLoaded() {
        container.removeAllViews();
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        container.addView(adView);
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError error) {
        switch (mode) {
            case 1:
                Log.e("BannerHF_Failed", error.message);
                AppDGController.loadBanner(container, adRequest, adSize);
                break;
            default:
                Log.e("Banner_Failed", error.message);
                break;
        }
    }
}
