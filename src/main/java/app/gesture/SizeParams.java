/*
 * Holds optional sizing values as boxed fields, and scales the base width and height by their
 * factors.
 */
package app.gesture;

import scaling.ImageScale;

public final class SizeParams {
    public Float scaleX;
    public Float scaleY;
    public Integer baseWidth;
    public Integer baseHeight;
    public Integer marginLeft;
    public Integer marginTop;
    public Integer marginRight;
    public Integer marginBottom;
    public Boolean fitWidth;
    public Boolean fitHeight;
    public Boolean centered;

    public static ImageScale createDefault() {
        return new ImageScale(1, 0);
    }

    public final int getScaledWidth() {
        // Needs scaleX and baseWidth set, since unboxing null throws; the product is truncated, so
        // 1.5 × 101 = 151.5 gives 151.
        return (int) (this.scaleX * ((float) this.baseWidth));
    }

    public final int getScaledHeight() {
        return (int) (this.scaleY * ((float) this.baseHeight));
    }
}
