// Stand-in name for Picasso (com.squareup.picasso.Picasso): hands get() and load(File) on to the real singleton.
package imageloading;

import android.app.AppGlobals;

import com.squareup.picasso.Picasso;

import java.io.File;

public final class ImageLoader {
    public final Picasso picasso;

    private ImageLoader(Picasso picasso) {
        this.picasso = picasso;
    }

    public static synchronized ImageLoader get() {
        Picasso picasso;
        try {
            picasso = Picasso.get();
        } catch (IllegalStateException noProvider) {
            // On a device PicassoProvider (declared in the manifest) hands Picasso the app's
            // context; this host starts no content providers, so the singleton is built here.
            picasso = new Picasso.Builder(AppGlobals.getInitialApplication()).build();
            Picasso.setSingletonInstance(picasso);
        }
        return new ImageLoader(picasso);
    }

    public ImageRequestCreator load(File file) {
        return new ImageRequestCreator(picasso.load(file));
    }
}
