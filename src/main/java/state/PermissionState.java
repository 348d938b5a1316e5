package state;

/**
 * The coordinates tab's permission flags: requestPending while a permission or location-settings
 * request is out, permissionGranted once location permission was granted.
 */
public class PermissionState {
    public static boolean requestPending;
    public static boolean permissionGranted;
}
