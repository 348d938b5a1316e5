/*
 * Every connectivity broadcast re-reads the device's active network and keeps the result in
 * connected. Mode only appears in the log tag.
 */
package callbacks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

/**
 * Connectivity change receiver. Mode 2 (the application's) keeps whether the device is online.
 */
public final class ConnectivityReceiver extends BroadcastReceiver {
    public final Object owner;
    public final int mode;
    public boolean connected;

    public ConnectivityReceiver(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated the same as having no active network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // The flag is overwritten on each broadcast, so it reflects only the latest one. No
        // network, or a network that is not connected, gives false.
        this.connected = info != null && info.isConnected();
        Log.d("ConnectivityReceiver_" + mode, "connected - " + connected);
    }
}
