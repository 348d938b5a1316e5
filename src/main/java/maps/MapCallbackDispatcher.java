package maps;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import app.compass.LocationInfoFragment;
import app.compass.LocationSettingsHelper;
import app.compass.MapEventListener;

import com.galrilix.smart.gpslocation.share.photostamp.MapsDGDGActivity;

/**
 * Map callbacks; mode picks the owner. Mode 18: the location info tab's map has loaded (owner a
 * LocationInfoFragment): the altitude label is shown from now on, the my-location button and camera
 * events go to LocationSettingsHelper, and the my-location layer is turned on, or the location
 * permissions are asked for first (request 400). Mode 1: the maps screen's current-place lookup
 * (owner a MapsDGDGActivity), posted by its timer.
 */
public final class MapCallbackDispatcher implements n6.g_2, Runnable {
    public final Object owner;
    public final int mode;
    public final v2.i_2 map;

    public MapCallbackDispatcher(Object owner, int mode, v2.i_2 map) {
        this.owner = owner;
        this.mode = mode;
        this.map = map;
    }

    @Override
    public final void h() {
        if (mode == 18) {
            LocationInfoFragment fragment = (LocationInfoFragment) owner;
            LocationSettingsHelper helper = new LocationSettingsHelper(fragment);
            map.setOnMyLocationButtonClickListener(helper);
            map.setOnCameraIdleListener(helper);
            fragment.showMarker = true;
            if (ContextCompat.checkSelfPermission(fragment.activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                map.o();
                map.r(new MapEventListener(fragment));
            } else {
                fragment.requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 400);
            }
            fragment.updateMarker();
        }
    }

    @Override
    public final void run() {
        if (mode == 1) {
            ((MapsDGDGActivity) owner).showCurrentPlace();
        }
    }
}
