// Stand-in for the ads SDK's holder of its utility object.
package adutil;

import com.google.android.gms.internal.ads.j11;

public final class AdUtilHolder {
    public static final j11 util = new j11();

    private AdUtilHolder() {
    }
}
