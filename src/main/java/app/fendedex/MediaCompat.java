/*
 * Static wrappers in which the first four methods call APIs added in Android 10 (API 29), so
 * callers must run them only on that level or later; doNothing has an empty body.
 */
package app.fendedex;

import android.content.Context;
import android.content.res.TypedArray;
import android.media.AudioAttributes;
import android.media.MediaCodecInfo;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public abstract class MediaCompat {

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createDefaultPerformancePoint() {
        // Equivalent to createPerformancePoint(1280, 720, 60).
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }

    public static void setCapturePolicy(AudioAttributes.Builder builder, int policy) {
        builder.setAllowedCapturePolicy(policy);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int width, int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }

    public static void saveStyleableAttributes(final RecyclerView recyclerView, final Context context, final int[] attrs,
            final AttributeSet attributeSet, final TypedArray typedArray, final int n) {
        // n is passed as the default style attribute and 0 as the default style resource.
        recyclerView.saveAttributeDataForStyleable(context, attrs, attributeSet, typedArray, n, 0);
    }

    public static void doNothing() {
    }
}
