// Stand-in for ContextCompat.registerReceiver (not in core 1.3.2): on API 33+ a receiver needs an export flag; the app's receivers hear system broadcasts.
package adsupport;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public final class ReceiverCompat {
    private ReceiverCompat() {
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }
}
