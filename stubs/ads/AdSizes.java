// Stand-in for the ads SDK's named banner sizes; defaultSize is the standard 320x50 banner.
package ads;

import adtypes.AdSize;

public final class AdSizes {
    public static final AdSize defaultSize = new AdSize(320, 50);

    private AdSizes() {
    }
}
