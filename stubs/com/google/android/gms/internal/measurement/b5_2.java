// Stand-in for the renamed dismiss-callback holder the swipe listeners are given: c is the display.SwipeHost.
package com.google.android.gms.internal.measurement;

public class b5_2 {
    public final Object c;

    public b5_2(Object c) {
        this.c = c;
    }
}
