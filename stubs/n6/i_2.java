// Stand-in for the Google Maps SDK's map fragment delegate (no Maps SDK here): a(callback) hands the map to
// the callback on the main thread, as getMapAsync does.
package n6;

import android.os.Handler;
import android.os.Looper;

public final class i_2 {
    public final v2.i_2 map;

    public i_2(v2.i_2 map) {
        this.map = map;
    }

    public final void a(final f_2 callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.g(map);
            }
        });
    }
}
