// Stand-in for the photo picker library's camera source (the camera is a device): takes one picture
// through the platform's MediaStore.ACTION_IMAGE_CAPTURE intent into a file of the app's cache and
// hands that file to an ImagePickCallback.
package imagepick;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

import media.MediaFile;

public class CameraCapture {
    public static final int REQUEST_CODE = 7459;
    public final Activity activity;
    /** The file the camera app is asked to write the picture into. */
    public File file;

    public CameraCapture(Activity activity) {
        this.activity = activity;
    }

    /** Starts the camera app; a failure to start it goes to callback.onError. */
    public void openCamera(ImagePickCallback callback) {
        try {
            File dir = new File(activity.getCacheDir(), "camera");
            dir.mkdirs();
            file = File.createTempFile("photo_", ".jpg", dir);
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    /**
     * Hands the camera's result to the callback: the written file, no file when the camera wrote
     * nothing, or onCanceled. Returns false for other request codes.
     */
    public boolean handleResult(int requestCode, int resultCode, ImagePickCallback callback) {
        if (requestCode != REQUEST_CODE) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK) {
            if (file != null && file.length() > 0) {
                callback.onPicked(new MediaFile[]{new MediaFile(file)});
            } else {
                callback.onPicked(new MediaFile[0]);
            }
        } else {
            if (file != null) {
                file.delete();
            }
            callback.onCanceled();
        }
        return true;
    }
}
