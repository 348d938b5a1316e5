/*
 * Reacts to SharedPreferences changes for either the main activity or the GPS fragment, with kind
 * deciding how target is cast. For the fragment, a change to the "interval" key, matched without
 * regard to case, restarts location updates.
 */
package app.fendedex;

import android.content.SharedPreferences;

import com.galrilix.smart.gpslocation.share.photostamp.MainDGDGActivity;

import app.compass.GpsFragment;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Must be a MainDGDGActivity when kind is 0 and a GpsFragment otherwise, or the cast throws
     * ClassCastException.
     */
    public final Object target;
    public final int kind;

    @Override
    public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
        switch (kind) {
            case 0: {
                final MainDGDGActivity activity = (MainDGDGActivity)target;
                if (key != null && !key.equalsIgnoreCase("altitude") && !key.equalsIgnoreCase("gps")
                        && !key.equalsIgnoreCase("location")) {
                    key.equalsIgnoreCase("barometer");
                }
                return;
            }
            default: {
                final GpsFragment fragment = (GpsFragment)target;
                // Restart location updates when the update interval changes
                if (key != null && key.equalsIgnoreCase("interval")) {
                    // Updates are removed before the request is reconfigured and requested again,
                    // so the old registration of locationCallback does not stay active next to the
                    // new one.
                    fragment.locationClient.removeUpdates(fragment.locationCallback);
                    fragment.configureLocationRequest();
                    fragment.requestLocationUpdates();
                }
                return;
            }
        }
    }

    public PreferenceChangeListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
}
