/*
 * Finishes a dismiss animation: passes the view to the host's SwipeHost click listener if one is
 * set, then restores full opacity, zero translation and the original height.
 */
package app.gesture;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.measurement.b5_2;

import display.SwipeHost;

public final class SwipeEndListener extends AnimatorListenerAdapter {
    public final SwipeDismissTouchListener owner;
    public final ViewGroup.LayoutParams layoutParams;
    public final int originalHeight;

    public SwipeEndListener(final SwipeDismissTouchListener dismissListener,
                            final ViewGroup.LayoutParams params, final int height) {
        super();
        this.owner = dismissListener;
        this.layoutParams = params;
        this.originalHeight = height;
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {
        final SwipeDismissTouchListener dismissListener = this.owner;
        final b5_2 listener = dismissListener.host;
        final View view = dismissListener.view;
        final Object token = dismissListener.clickTarget;
        // The host's c field must hold a SwipeHost, or the cast throws.
        if (((SwipeHost) listener.c).getClickListener() != null) {
            ((SwipeHost) listener.c).getClickListener().onClick(view);
        }
        dismissListener.view.setAlpha(1f);
        // Resets the view's own translation directly rather than through the owner's
        // setTranslationX, so a window position set by WindowSwipeBehavior is left as is.
        dismissListener.view.setTranslationX(0f);
        this.layoutParams.height = this.originalHeight;
        dismissListener.view.setLayoutParams(this.layoutParams);
    }
}
