/*
 * Turns each heading reading into the fragment's azimuth, negating it and wrapping it into [0,
 * 360); accuracy changes are ignored.
 */
package app.compass;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public final class CompassSensorListener implements SensorEventListener {
    public final CompassFragment owner;

    public CompassSensorListener(CompassFragment fragment) {
        super();
        this.owner = fragment;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        // A reading of 30 becomes -30, then (-30 + 720) % 360 = 330; adding 720 keeps the sum
        // positive for any reading below 720.
        float azimuthDegrees = event.values[CompassFragment.SENSOR_TAG] * -1f;
        CompassFragment fragment = this.owner;
        // Normalize to the range [0, 360)
        fragment.azimuth = (azimuthDegrees + 720f) % 360f;
    }
}
