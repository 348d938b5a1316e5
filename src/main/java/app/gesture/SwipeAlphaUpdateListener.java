/*
 * Moves and fades the swiped view on each animation frame, linearly from its start values by the
 * given deltas.
 */
package app.gesture;

import android.animation.ValueAnimator;

public final class SwipeAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SwipeDismissTouchListener owner;
    public final float startX;
    public final float deltaX;
    public final float startAlpha;
    public final float deltaAlpha;

    public SwipeAlphaUpdateListener(SwipeDismissTouchListener owner, float startX,
                                    float deltaX, float startAlpha, float deltaAlpha) {
        super();
        this.owner = owner;
        this.startX = startX;
        this.deltaX = deltaX;
        this.startAlpha = startAlpha;
        this.deltaAlpha = deltaAlpha;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // With startX 40 and deltaX 360, fraction 0.5 gives 220. Translation goes through the
        // owner's setTranslationX so a window-based subclass moves its window, while alpha is set
        // on the view directly.
        float translationX = (animator.getAnimatedFraction() * this.deltaX) + this.startX;
        float alpha = (animator.getAnimatedFraction() * this.deltaAlpha) + this.startAlpha;
        SwipeDismissTouchListener listener = this.owner;
        listener.setTranslationX(translationX);
        listener.view.setAlpha(alpha);
    }
}
