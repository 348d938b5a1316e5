package tour;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.galrilix.smart.gpslocation.share.photostamp.MainDGDGActivity;

/**
 * The app's animator update listener; mode 1 grows the tour's pointer line to the animated length and
 * redraws the focus circle.
 */
public final class TourLineUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object owner;
    public final int mode;

    public TourLineUpdateListener(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (mode == 1) {
            MainDGDGActivity activity = (MainDGDGActivity) owner;
            ViewGroup.LayoutParams params = activity.vLine.getLayoutParams();
            params.height = (int) ((float) animation.getAnimatedValue());
            activity.vLine.setLayoutParams(params);
            activity.focusView.invalidate();
        }
    }
}
