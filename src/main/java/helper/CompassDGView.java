/*
 * setAzimuth stores the angle and invalidates; onDraw redraws the dial as the largest centred
 * square the view holds, rotated about the view's centre.
 */
package helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.galrilix.smart.gpslocation.share.photostamp.R;

/**
 * The compass dial: draws the dial image turned by azimuth degrees about its centre.
 */
public class CompassDGView extends View {
    public final Drawable dial;
    public float azimuth;

    public CompassDGView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.dial = context.getDrawable(R.drawable.gps_compass_dial);
    }

    public final void setAzimuth(float azimuth) {
        this.azimuth = azimuth;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = Math.min(getWidth(), getHeight());
        // For example a 300 x 500 view gives size 300, left 0 and top 100.
        int left = (getWidth() - size) / 2;
        int top = (getHeight() - size) / 2;
        dial.setBounds(left, top, left + size, top + size);
        canvas.save();
        // Positive degrees turn clockwise; save and restore keep the rotation from reaching later
        // drawing.
        canvas.rotate(azimuth, getWidth() / 2f, getHeight() / 2f);
        dial.draw(canvas);
        canvas.restore();
    }
}
