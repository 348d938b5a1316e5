// Stand-in for the Google Maps SDK's CameraUpdateFactory (no Maps SDK here): l(latLng) is newLatLng.
package com.google.android.gms.internal.ads;

import com.google.android.gms.maps.model.LatLng;

import v2.CameraUpdate;

public final class k3_2 {
    public static CameraUpdate l(LatLng latLng) {
        return new CameraUpdate(latLng);
    }
}
