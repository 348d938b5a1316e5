package com.applovin.mediation.nativeAds;

import android.view.View;

import app.compass.CompassFragment;

import tour.TourHelper;

/**
 * The app's click listener for its owner. Mode 5: the compass tab's upgrade icon opens the upgrade
 * dialog.
 */
public final class a_2 implements View.OnClickListener {
    public final Object owner;
    public final int mode;

    public a_2(Object owner, int mode) {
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
