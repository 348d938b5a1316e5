// Stand-in for the ads SDK's banner size in dp; d marks an adaptive size.
package adtypes;

import android.content.Context;

public class AdSize {
    /** The standard 320x50 banner. */
    public static final AdSize i = new AdSize(320, 50);
    /** The invalid size, used when the screen can't be measured. */
    public static final AdSize q = new AdSize(0, 0);

    public final int width;
    public final int height;
    public boolean d;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getWidthInPixels(Context context) {
        return Math.round(width * context.getResources().getDisplayMetrics().density);
    }

    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
