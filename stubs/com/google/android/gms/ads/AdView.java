// Stand-in for the ads SDK's banner view: b(request) loads a plain placeholder of the set size (no network) and reports it on the main thread to the listener set by then.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import ads.AdLoadError;
import ads.AdRequest;
import adtypes.AdSize;

public class AdView extends FrameLayout {
    public AdSize adSize;
    public String adUnitId;
    public AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        // Unlike the ads SDK, whose AdView throws if its size is set a second time, this stub
        // simply replaces the size.
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public void b(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = this.adListener;
            // Unlike the ads SDK, which throws IllegalStateException when the size or unit ID is
            // missing at load, this stub reports a code 1 failure to the listener.
            if (adSize == null || adSize.width <= 0 || adUnitId == null || adUnitId.isEmpty()) {
                if (listener != null) {
                    listener.onAdFailedToLoad(new AdLoadError(1, "The ad size and ad unit ID must be set before loading."));
                }
                return;
            }
            TextView placeholder = new TextView(getContext());
            placeholder.setText("Ad " + adSize);
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setTextColor(Color.BLACK);
            placeholder.setBackgroundColor(Color.rgb(0xE0, 0xE0, 0xE0));
            removeAllViews();
            addView(placeholder, new LayoutParams(adSize.getWidthInPixels(getContext()), adSize.getHeightInPixels(getContext()), Gravity.CENTER));
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }
}
