package com.applovin.impl.mediation;

/**
 * The app's string-builder helper: starts a StringBuilder with the given parts in order.
 */
public final class v_2 {
    public static StringBuilder r(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth);
    }
}
