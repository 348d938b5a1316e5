// Stand-in for the photo picker library's picked-media holder: the file a picture was taken into.
package media;

import java.io.File;

public class MediaFile {
    public final File file;

    public MediaFile(File file) {
        this.file = file;
    }
}
