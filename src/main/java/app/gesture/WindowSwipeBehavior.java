/*
 * Swipe-to-dismiss for a view shown in its own window: instead of translating the view, it reads
 * and writes the window's x offset and pushes each change to the window manager for the owner's
 * container.
 */
package app.gesture;

import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.internal.measurement.b5_2;

import display.SwipeHost;

public final class WindowSwipeBehavior extends SwipeDismissTouchListener {
    public final WindowManager.LayoutParams layoutParams;
    public final WindowManager windowManager;
    public final SwipeHost owner;

    public WindowSwipeBehavior(View view, b5_2 host, WindowManager.LayoutParams wmParams,
                               WindowManager windowManager, SwipeHost owner) {
        super(view, host);
        this.layoutParams = wmParams;
        this.windowManager = windowManager;
        this.owner = owner;
    }

    @Override
    public final float getTranslationX() {
        return (float) this.layoutParams.x;
    }

    @Override
    public final void setTranslationX(float translationX) {
        WindowManager.LayoutParams wmParams = this.layoutParams;
        // The offset is an int, so fractions are dropped; 12.7 becomes 12.
        wmParams.x = (int) translationX;
        this.windowManager.updateViewLayout(this.owner.getContainer(), wmParams);
    }
}
