// Stand-in for Play services' LocationServices API entry point (location settings can't run here): its version constant.
package locationapi;

public final class LocationApi {
    public static final int version = 0;

    private LocationApi() {
    }
}
