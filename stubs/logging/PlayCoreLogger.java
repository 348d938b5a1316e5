// Stand-in for Play Core's internal logger: formats "prefix : message" and logs under the PlayCore tag.
package logging;

import android.util.Log;

import java.util.Locale;

public class PlayCoreLogger {
    public final String prefix;

    public PlayCoreLogger(String prefix) {
        this.prefix = prefix;
    }

    public static String format(String prefix, String format, Object[] args) {
        String message = args.length > 0 ? String.format(Locale.US, format, args) : format;
        return prefix + " : " + message;
    }

    public void info(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(this.prefix, format, args));
        }
    }
}
