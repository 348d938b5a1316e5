package common;

/**
 * Process-wide flags. resumeAdEnabled is set false before the app sends the user elsewhere, so the
 * app-open ad does not show on the way back; isLoading is true while an interstitial loads.
 */
public class AppState {
    public static boolean resumeAdEnabled = true;
    public static boolean isLoading;
}
