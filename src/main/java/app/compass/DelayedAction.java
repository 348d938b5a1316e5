/*
 * Runnable that, for code 0, asks the GPS fragment to check location settings and, for any other
 * code, starts the upgrade button's animation.
 */
package app.compass;

public final class DelayedAction implements Runnable {
    public final int action;
    public final GpsFragment fragment;

    public DelayedAction(GpsFragment fragment, int action) {
        super();
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.fragment.checkLocationSettings();
                return;
            default:
                this.fragment.upgradeButton.startAnimation(this.fragment.upgradeAnimation);

        }
    }
}
