// Stand-in for the Google Maps SDK's MarkerOptions (no Maps SDK here): b is the position, c the title.
package p6;

import com.google.android.gms.maps.model.LatLng;

public final class c_2 {
    public LatLng b;
    public String c;
}
