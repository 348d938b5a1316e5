package common;

import android.content.res.Resources;

/**
 * The screen size in pixels: width and height. They start from the system metrics and
 * SplashDGActivity sets them from its own display when the app starts.
 */
public final class ScreenSize {
    public static int width = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static int height = Resources.getSystem().getDisplayMetrics().heightPixels;
}
