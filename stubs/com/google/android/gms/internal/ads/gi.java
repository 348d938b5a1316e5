// Stand-in for the ads SDK's flag registry: a(context) puts each flag's default into AdsSettings; Ba is the "start-up off the calling thread" flag.
package com.google.android.gms.internal.ads;

import android.content.Context;

import adclient.AdsSettings;

public final class gi {
    public static final String Ba = "gads:init:init_on_bg_thread";

    private gi() {
    }

    public static void a(Context context) {
        AdsSettings.instance.flags.putIfAbsent(Ba, Boolean.FALSE);
    }
}
