/*
 * Finishes a swipe-dismiss for a SwipeDismissTouchListener. In mode 12, once the slide-out
 * animator ends, it starts a second animator that takes the owner view's height down to 1 px over
 * the owner's animDuration. Each animated value is written into the view's layout params. A
 * SwipeEndListener attached to the collapse receives those params and the starting height. Any
 * other mode does nothing.
 */
package listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.ViewGroup;

import app.gesture.SwipeDismissTouchListener;
import app.gesture.SwipeEndListener;

public final class SwipeAnimationListener extends AnimatorListenerAdapter {
    public final SwipeDismissTouchListener owner;
    public final int mode;

    public SwipeAnimationListener(SwipeDismissTouchListener owner, int mode) {
        super();
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.mode) {
            case 12: {
                // Once the view has slid out, its height collapses to 1 px; SwipeEndListener then
                // hands the view to the host and restores it.
                final ViewGroup.LayoutParams params = this.owner.view.getLayoutParams();
                // The height is read before the collapse changes it, so SwipeEndListener gets the
                // full height along with the params object that the updates keep changing.
                int height = this.owner.view.getHeight();
                ValueAnimator collapse = ValueAnimator.ofInt(height, 1).setDuration(this.owner.animDuration);
                collapse.addListener(new SwipeEndListener(this.owner, params, height));
                collapse.addUpdateListener(animator -> {
                    params.height = (Integer) animator.getAnimatedValue();
                    this.owner.view.setLayoutParams(params);
                });
                collapse.start();
                break;
            }
        }
    }
}
