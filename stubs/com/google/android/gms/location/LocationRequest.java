// Stand-in for play-services-location's LocationRequest (not served here): keeps what the location stand-ins use.
package com.google.android.gms.location;

import android.os.WorkSource;

public final class LocationRequest {
    /** Priority: 100 high accuracy, 102 balanced, 104 low power, 105 passive. */
    public int b;
    public long interval;
    /** Fastest interval. */
    public long d;
    public float minDistance;

    /** Balanced priority, one hour, ten minutes, no minimum distance. */
    public LocationRequest() {
        this(102, 3600000L, 600000L, 0L, Long.MAX_VALUE, Long.MAX_VALUE, Integer.MAX_VALUE, 0.0F, true,
                3600000L, 0, 0, false, new WorkSource(), null);
    }

    /** Only priority, interval, fastest interval and minimum distance are kept. */
    public LocationRequest(int priority, long interval, long fastestInterval, long maxWaitTime, long duration,
                           long expireAt, int maxUpdates, float minDistance, boolean waitForAccurate,
                           long maxAge, int granularity, int throttle, boolean bypass, WorkSource workSource,
                           Object impersonation) {
        this.b = priority;
        this.interval = interval;
        this.d = fastestInterval;
        this.minDistance = minDistance;
    }

    /** Sets the interval. */
    public void g(long interval) {
        this.interval = interval;
    }

    /** Sets the smallest displacement in metres between fixes. */
    public void o(float minDistance) {
        this.minDistance = minDistance;
    }
}
