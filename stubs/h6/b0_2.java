// Shim for play-services-basement's Preconditions under its short name: hands on to the real class.
package h6;

import com.google.android.gms.common.internal.Preconditions;

public final class b0_2 {
    /** checkArgument. */
    public static void d(boolean expression, String message, Object... args) {
        Preconditions.checkArgument(expression, message, args);
    }

    /** checkMainThread. */
    public static void f(String message) {
        Preconditions.checkMainThread(message);
    }
}
