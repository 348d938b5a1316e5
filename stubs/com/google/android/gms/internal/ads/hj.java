// Stand-in for two of the ads SDK's start-up flags (a: background executor, b: secondary executor); n() reads the value, off by default.
package com.google.android.gms.internal.ads;

public final class hj {
    public static final hj a = new hj("gads:init:init_on_bg_executor", false);
    public static final hj b = new hj("gads:init:init_on_single_bg_executor", false);

    public final String name;
    public Object value;

    public hj(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public Object n() {
        return value;
    }
}
