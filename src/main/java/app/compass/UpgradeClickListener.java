package app.compass;

import android.view.View;

import tour.TourHelper;

/**
 * The app's click listener for its owner. Mode 5: the compass tab's upgrade icon opens the upgrade
 * dialog.
 */
public final class UpgradeClickListener implements View.OnClickListener {
    public final Object owner;
    public final int mode;

    public UpgradeClickListener(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 5:
                TourHelper.showUpgradeDialog(((CompassFragment) this.owner).getActivity());
                return;
            default:
        }
    }
}
