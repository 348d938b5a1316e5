// Stand-in for the photo picker library's result callback: picked files, cancel or error.
package imagepick;

import media.MediaFile;

public abstract class ImagePickCallback {
    public abstract void onPicked(MediaFile[] files);

    public abstract void onCanceled();

    public abstract void onError(Throwable error);
}
