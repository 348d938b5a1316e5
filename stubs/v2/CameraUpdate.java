// Stand-in for the Google Maps SDK's CameraUpdate (no Maps SDK here): the target a camera move goes to.
package v2;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    public final LatLng target;

    public CameraUpdate(LatLng target) {
        this.target = target;
    }
}
