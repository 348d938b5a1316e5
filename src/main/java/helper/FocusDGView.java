/*
 * onDraw paints the dim layer over the whole view and then erases a circle from it at the public
 * centre and radius fields, which callers set.
 */
package helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

/**
 * The app tour's backdrop: the screen dimmed, with a clear circle of radius around centerX/centerY.
 */
public class FocusDGView extends View {
    public float centerX;
    public float centerY;
    public float radius;
    private final Paint dimPaint = new Paint();
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FocusDGView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A software layer gives the view its own bitmap, so CLEAR makes the circle transparent
        // instead of black.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // Alpha 200 of 255 lets about a fifth of the screen show through.
        dimPaint.setColor(Color.argb(200, 0, 0, 0));
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), dimPaint);
        canvas.drawCircle(centerX, centerY, radius, clearPaint);
    }
}
