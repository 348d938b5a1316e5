package listeners;

import android.view.ViewTreeObserver;

import com.galrilix.smart.gpslocation.share.photostamp.MainDGDGActivity;

/**
 * One-shot layout listener; mode 4 places the tour pointer once the tour's target has its size.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object owner;
    public final int mode;

    public LayoutListener(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onGlobalLayout() {
        if (mode == 4) {
            MainDGDGActivity activity = (MainDGDGActivity) owner;
            activity.tourTargetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            activity.positionTourPointer();
        }
    }
}
