// Shim for AndroidX core's ContextCompat under its short name: a is checkSelfPermission.
package i0;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class i_2 {
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
