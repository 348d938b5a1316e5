// Stand-in for the fused location provider's LocationCallback (play-services-location is not served here).
package values;

import android.location.Location;

public abstract class AbstractValueHolder {
    /** Called on the main thread with each fix the client hands on. */
    public abstract void onLocationResult(Location location);
}
