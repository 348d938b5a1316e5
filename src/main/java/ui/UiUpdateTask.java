package ui;

import app.compass.CompassFragment;

/**
 * UI-thread step posted by the compass timer. Kind 3 plays the upgrade icon's animation.
 */
public final class UiUpdateTask implements Runnable {
    public final CompassFragment fragment;
    public final int kind;

    public UiUpdateTask(CompassFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3:
                this.fragment.upgradeIcon.startAnimation(this.fragment.upgradeAnimation);
                return;
            default:
        }
    }
}
