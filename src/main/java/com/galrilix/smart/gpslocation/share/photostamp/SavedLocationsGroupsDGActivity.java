/*
 * Makes the layout's toolbar the action bar and puts one GroupsFragment, tagged "groups", into
 * groupsContainer.
 */
package com.galrilix.smart.gpslocation.share.photostamp;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import app.compass.FragmentInteractionListener;
import app.compass.GroupsFragment;
import app.fendedex.BaseLocationActivity;

/**
 * The location groups screen: GroupsFragment under a toolbar that carries its add action.
 */
public class SavedLocationsGroupsDGActivity extends BaseLocationActivity implements FragmentInteractionListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_locations_groups);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.groupsContainer, new GroupsFragment(), "groups")
                    .commit();
        }
    }
}
