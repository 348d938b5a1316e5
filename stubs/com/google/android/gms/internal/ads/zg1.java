// Stand-in for in-app messaging's Logging helper (obfuscated zg1): t debug, u info, v warning.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zg1 {
    public static void t(String message) {
        Log.d("FIAM.Headless", message);
    }

    public static void u(String message) {
        Log.i("FIAM.Headless", message);
    }

    public static void v(String message) {
        Log.w("FIAM.Headless", message);
    }
}
