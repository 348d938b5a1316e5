// Stand-in name for Picasso's RequestCreator: its fields are set directly and into() hands them on to the real one.
package imageloading;

import android.widget.ImageView;

import com.squareup.picasso.RequestCreator;

public final class ImageRequestCreator {
    public final RequestCreator creator;
    public final ImageRequestData data = new ImageRequestData();
    public int placeholderResId;
    public int errorResId;
    public boolean fit;

    ImageRequestCreator(RequestCreator creator) {
        this.creator = creator;
    }

    public void into(ImageView target) {
        if (placeholderResId != 0) {
            creator.placeholder(placeholderResId);
        }
        if (errorResId != 0) {
            creator.error(errorResId);
        }
        if (fit) {
            creator.fit();
        }
        if (data.centerCrop) {
            creator.centerCrop(data.gravity);
        }
        creator.into(target);
    }
}
