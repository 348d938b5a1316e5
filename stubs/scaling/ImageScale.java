// Stand-in for the in-app message display's default image scale (Firebase In-App Messaging display is not served): a scale factor and an offset.
package scaling;

public final class ImageScale {
    public final int scale;
    public final int offset;

    public ImageScale(int scale, int offset) {
        this.scale = scale;
        this.offset = offset;
    }
}
