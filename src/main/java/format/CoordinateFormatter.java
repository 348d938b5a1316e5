package format;

import android.widget.TextView;

public final class CoordinateFormatter {
    /** Ends the degrees-minutes-seconds text with its hemisphere letter and shows it. */
    public static void applyText(StringBuilder builder, String hemisphere, TextView target) {
        target.setText(builder.append(hemisphere).toString());
    }
}
