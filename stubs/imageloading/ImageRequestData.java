// Stand-in name for Picasso's Request.Builder: the crop settings ImageRequestCreator.into() hands on.
package imageloading;

public final class ImageRequestData {
    public boolean centerCrop;
    public int gravity;
}
