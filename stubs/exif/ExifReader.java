// Stand-in name for androidx.exifinterface's ExifInterface: reads a file's EXIF tags through it.
package exif;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;

public class ExifReader {
    public final ExifInterface exif;

    public ExifReader(String path) throws IOException {
        this.exif = new ExifInterface(path);
    }

    /** The EXIF orientation tag (1-8), or defaultValue when the file has none. */
    public int getOrientation(int defaultValue) {
        return exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, defaultValue);
    }
}
