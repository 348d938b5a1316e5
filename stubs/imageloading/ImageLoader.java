// Stand-in name for Picasso (com.squareup.picasso.Picasso): hands get() and load(File) on to the real singleton.
package imageloading;

import com.squareup.picasso.Picasso;

import java.io.File;

public final class ImageLoader {
    public final Picasso picasso;

    private ImageLoader(Picasso picasso) {
        this.picasso = picasso;
    }

    public static ImageLoader get() {
        return new ImageLoader(Picasso.get());
    }

    public ImageRequestCreator load(File file) {
        return new ImageRequestCreator(picasso.load(file));
    }
}
