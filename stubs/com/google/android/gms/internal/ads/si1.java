// Stand-in for the ads SDK's internal logging helper (the ads SDK is not served): g logs an error message; Q checks a location
// priority (from play-services-location, also not served).
package com.google.android.gms.internal.ads;

import android.util.Log;

public class si1 {
    public static void g(String message) {
        Log.e("Ads", message);
    }

    /** Checks a location priority (100 high accuracy, 102 balanced, 104 low power, 105 passive). */
    public static void Q(int priority) {
        if (priority != 100 && priority != 102 && priority != 104 && priority != 105) {
            throw new IllegalArgumentException("invalid location priority: " + priority);
        }
    }
}
