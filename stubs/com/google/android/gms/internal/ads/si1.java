// Stand-in for the ads SDK's internal logging helper (the ads SDK is not served): g logs an error message.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class si1 {
    public static void g(String message) {
        Log.e("Ads", message);
    }
}
