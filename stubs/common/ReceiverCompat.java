// AndroidX core's ContextCompat.registerReceiver (API 33+ export flag) under another name; core 1.3.2 lacks it.
package common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public final class ReceiverCompat {
    private ReceiverCompat() {
    }

    /** Registers for system broadcasts, which need an exported receiver from API 33. */
    public static void register(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }
}
