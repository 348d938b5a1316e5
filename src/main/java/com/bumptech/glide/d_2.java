package com.bumptech.glide;

import android.content.res.Resources;

/**
 * The screen size in pixels: c is the width, d the height. They start from the system metrics and
 * SplashDGActivity sets them from its own display when the app starts.
 */
public final class d_2 {
    public static int c = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static int d = Resources.getSystem().getDisplayMetrics().heightPixels;
}
