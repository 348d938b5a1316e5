// Stand-in for the Google Maps SDK's OnMyLocationChangeListener (no Maps SDK here): a(location) for each fix of the my-location layer.
package n6;

import android.location.Location;

public interface e_2 {
    void a(Location location);
}
