package app.compass;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

/**
 * Map events of the location info tab. Each fix of the map's my-location layer becomes the tab's
 * location, and a tap on the map, which hides info windows, shows the altitude label again.
 */
public final class MapEventListener implements n6.e_2, n6.h_2 {
    public final LocationInfoFragment fragment;

    public MapEventListener(LocationInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Location location) {
        fragment.location = location;
        fragment.updateLatLngText();
        fragment.updateMarker();
    }

    @Override
    public final void b(LatLng point) {
        if (fragment.marker != null) {
            fragment.marker.c();
        }
    }
}
