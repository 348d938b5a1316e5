package support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.galrilix.smart.gpslocation.share.photostamp.MainDGDGActivity;

/**
 * The app's state broadcast receiver; mode 4 follows the GPS switch for the main screen: when the
 * GPS provider comes on, the location fragments start again.
 */
public final class StateReceiver extends BroadcastReceiver {
    public final Object owner;
    public final int mode;

    public StateReceiver(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mode == 4) {
            MainDGDGActivity activity = (MainDGDGActivity) owner;
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                activity.restartFragments();
            }
        }
    }
}
