package com.galrilix.smart.gpslocation.share.photostamp;

import android.os.Bundle;

import app.compass.SavedLocationsFragment;
import app.fendedex.BaseLocationActivity;

/**
 * The favourites screen: the saved locations list in favourites mode, where only favourite rows
 * are shown ("No favourite added yet" when there is none).
 */
public class FavouritesDGLocationsDGActivity extends BaseLocationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourites);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.favouritesContainer, new SavedLocationsFragment(), "favourites")
                    .commit();
        }
    }
}
