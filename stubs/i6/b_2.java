// Stand-in for the fused location provider client (play-services-location is not served here): it hands
// requests on to the platform LocationManager's GPS provider, so every fix is one the platform delivers.
package i6;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

import java.util.HashMap;

import values.AbstractValueHolder;

public class b_2 {
    /** The location API the clients are built for. */
    public static final Object i = new Object();
    public final LocationManager manager;
    public final HashMap<AbstractValueHolder, LocationListener> listeners = new HashMap<>();

    public b_2(Context context, Activity activity, Object api, s5.b_2 options, s5.e_2 settings) {
        this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A client built for an activity drops its updates when that activity is destroyed.
        if (activity != null) {
            activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                public void onActivityDestroyed(Activity destroyed) {
                    if (destroyed == activity) {
                        for (LocationListener listener : listeners.values()) {
                            manager.removeUpdates(listener);
                        }
                        listeners.clear();
                        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                    }
                }

                public void onActivityCreated(Activity a, Bundle state) {}
                public void onActivityStarted(Activity a) {}
                public void onActivityResumed(Activity a) {}
                public void onActivityPaused(Activity a) {}
                public void onActivityStopped(Activity a) {}
                public void onActivitySaveInstanceState(Activity a, Bundle state) {}
            });
        }
    }

    /** Fixes from the GPS provider go to the callback on the main thread, replacing its earlier request. */
    public void requestUpdates(LocationRequest request, AbstractValueHolder callback) {
        removeUpdates(callback);
        LocationListener listener = callback::onLocationResult;
        listeners.put(callback, listener);
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.interval, request.minDistance, listener,
                Looper.getMainLooper());
    }

    public void removeUpdates(AbstractValueHolder callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            manager.removeUpdates(listener);
        }
    }
}
