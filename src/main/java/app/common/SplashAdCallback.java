package app.common;

import ads.AdLoadError;
import ads.BaseCallback;

import com.galrilix.smart.gpslocation.share.photostamp.SplashDGActivity;

/**
 * Full-screen callback of the splash's app-open ad (mode 2): once the ad is dismissed or can't
 * show, the splash goes on to the next screen.
 */
public final class SplashAdCallback extends BaseCallback {
    public final SplashDGActivity splash;
    public final int mode;

    public SplashAdCallback(SplashDGActivity splash, int mode) {
        super(mode);
        this.splash = splash;
        this.mode = mode;
    }

    @Override
    public final void onDismissed() {
        this.splash.openNextScreen();
    }

    @Override
    public final void onFailedToShow(AdLoadError error) {
        this.splash.openNextScreen();
    }
}
