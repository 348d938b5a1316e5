// Stand-in name for Picasso (com.squareup.picasso.Picasso): hands get() and load(File) on to the real singleton.
package imageloading;

import com.squareup.picasso.Picasso;

import java.io.File;

public final class ImageLoader {
    private static ImageLoader instance;
    public final Picasso picasso;

    private ImageLoader(Picasso picasso) {
        this.picasso = picasso;
    }

    public static synchronized ImageLoader get() {
        if (instance == null) {
            instance = new ImageLoader(Picasso.get());
        }
        return instance;
    }

    public ImageRequestCreator load(File file) {
        return new ImageRequestCreator(picasso.load(file));
    }
}
