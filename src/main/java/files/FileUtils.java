package files;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * File paths of content and file URIs.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** The file path behind uri (a file URI's path, a content URI's _data column), or null. */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
