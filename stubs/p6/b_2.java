// Stand-in for the Google Maps SDK's Marker (no Maps SDK here): a(position), b(title), c() shows its info window.
package p6;

import com.google.android.gms.maps.model.LatLng;

public final class b_2 {
    public LatLng position;
    public String title;
    public boolean infoWindowShown;

    public b_2(c_2 options) {
        this.position = options.b;
        this.title = options.c;
    }

    public final void a(LatLng position) {
        this.position = position;
    }

    public final void b(String title) {
        this.title = title;
    }

    public final void c() {
        infoWindowShown = true;
    }
}
