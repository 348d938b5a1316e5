// Stand-in for the Google Maps SDK's GoogleMap (no Maps SDK here; a map is a renderer): keeps the map type,
// the markers, the camera target and the listeners, so the app's code can be seen to act. Its my-location
// layer follows the fixes of the platform LocationManager's GPS provider.
package v2;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public final class i_2 implements LocationListener {
    public final LocationManager locationManager;
    public final MapUiSettings uiSettings = new MapUiSettings();
    public final ArrayList<p6.b_2> markers = new ArrayList<>();
    /** 0 none, 1 normal, 2 satellite, 3 terrain, 4 hybrid. */
    public int mapType = 1;
    public LatLng cameraTarget;
    public boolean myLocationEnabled;
    public Location myLocation;
    public n6.h_2 mapClickListener;
    public n6.g_2 mapLoadedCallback;
    public n6.e_2 myLocationChangeListener;
    public n6.b_2 myLocationButtonClickListener;
    public n6.d_2 cameraIdleListener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public i_2(Context context) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** getUiSettings() */
    public final MapUiSettings l() {
        return uiSettings;
    }

    /** setMapType(type); a value outside 0-4 is ignored. */
    public final void n(int type) {
        if (type >= 0 && type <= 4) {
            mapType = type;
        }
    }

    /** setOnMapClickListener(listener) */
    public final void p(n6.h_2 listener) {
        mapClickListener = listener;
    }

    /** setOnMapLoadedCallback(callback): the placeholder has nothing to load, so it runs on the next main-thread turn. */
    public final void q(final n6.g_2 callback) {
        mapLoadedCallback = callback;
        if (callback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (mapLoadedCallback == callback) {
                        callback.h();
                    }
                }
            });
        }
    }

    /**
     * setMyLocationEnabled(true): the layer takes the provider's last fix (on the next main-thread
     * turn, after the caller has set its listeners) and every later one.
     */
    public final void o() {
        if (myLocationEnabled) {
            return;
        }
        myLocationEnabled = true;
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, this, Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (myLocationEnabled && myLocation == null && last != null) {
                    onLocationChanged(last);
                }
            }
        });
    }

    /** setOnMyLocationChangeListener(listener) */
    public final void r(n6.e_2 listener) {
        myLocationChangeListener = listener;
    }

    public final void setOnMyLocationButtonClickListener(n6.b_2 listener) {
        myLocationButtonClickListener = listener;
    }

    public final void setOnCameraIdleListener(n6.d_2 listener) {
        cameraIdleListener = listener;
    }

    /** addMarker(options) */
    public final p6.b_2 e(p6.c_2 options) {
        p6.b_2 marker = new p6.b_2(options);
        markers.add(marker);
        return marker;
    }

    public final void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
        if (cameraIdleListener != null) {
            cameraIdleListener.d();
        }
    }

    /** clear(): removes every marker. */
    public final void reset() {
        markers.clear();
    }

    /** Turns the my-location layer on for a context that holds the location permission. */
    public final void bind(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            o();
        }
    }

    /** The map's view is gone: the my-location layer stops listening. */
    public final void onDestroy() {
        if (myLocationEnabled) {
            locationManager.removeUpdates(this);
            myLocationEnabled = false;
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        myLocation = location;
        if (myLocationChangeListener != null) {
            myLocationChangeListener.a(location);
        }
    }
}
