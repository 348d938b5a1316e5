/*
 * Callback object for LocationInfoFragment: d() calls c() on the fragment's marker when one
 * exists, and e() opens the system location settings when the GPS provider is off, returning true
 * only in that case.
 */
package app.compass;

import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

public final class LocationSettingsHelper implements n6.d_2, n6.b_2 {
    public final LocationInfoFragment fragment;

    public LocationSettingsHelper(LocationInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void d() {
        if (fragment.marker != null) {
            fragment.marker.c();
        }
    }

    @Override
    public final boolean e() {
        boolean handled = false;
        if (!fragment.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            fragment.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            handled = true;
        }
        return handled;
    }
}
