package action;

import app.compass.CompassFragment;
import app.fendedex.CompassConstants;

/**
 * Repeating UI step of its owner. Kind 9: turns the compass dial by the fragment's azimuth and shows
 * the nearest of the eight directions, then posts itself again while the tab stays resumed and shown.
 */
public final class RefreshAction implements Runnable {
    public final Object owner;
    public final int kind;

    public RefreshAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 9: {
                CompassFragment fragment = (CompassFragment) this.owner;
                // A second post of this step (each resume posts one) is dropped, so one loop runs.
                fragment.handler.removeCallbacks(this);
                if (!fragment.isResumed() || fragment.isHidden()) {
                    return;
                }
                // azimuth is the dial's turn, the heading negated; the label names the heading.
                float heading = (360f - fragment.azimuth) % 360f;
                fragment.compassView.setAzimuth(fragment.azimuth);
                fragment.northText.setText(CompassConstants.labels[Math.round(heading / 45f)]);
                fragment.handler.postDelayed(this, 20L);
                return;
            }
            default:
        }
    }
}
