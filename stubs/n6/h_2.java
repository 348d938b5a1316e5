// Stand-in for the Google Maps SDK's OnMapClickListener (no Maps SDK here): b(point) for a tap on the map.
package n6;

import com.google.android.gms.maps.model.LatLng;

public interface h_2 {
    void b(LatLng point);
}
