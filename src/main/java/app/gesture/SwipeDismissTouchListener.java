/*
 * Lets a view be dragged sideways and dismissed. A press records the start point and a velocity
 * tracker. Moves past the touch slop that are mostly horizontal claim the gesture, then shift and
 * fade the view. On release the view animates off one side if it went past half its width or was
 * flung the same way; otherwise it springs back. Movement goes through the overridable
 * getTranslationX and setTranslationX.
 */
package app.gesture;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.gms.internal.measurement.b5_2;

import listener.SwipeAnimationListener;

public class SwipeDismissTouchListener implements View.OnTouchListener {
    public final int maxFlingVelocity;
    public final int minFlingVelocity;
    public final int touchSlop;
    public final long animDuration;
    public final View view;
    public final Object clickTarget;
    public final b5_2 host;
    /**
     * Starts at 1 and is read from the view on the first event where it is below 2, since the view
     * may not be laid out when the listener is built.
     */
    public int viewWidth;
    /**
     * Drag distance of the current gesture; it is added to each event's x and reset to 0 when the
     * gesture ends or is cancelled.
     */
    public float translation;
    /**
     * Plus or minus touchSlop, subtracted from the drag so the view starts moving from where the
     * slop was crossed instead of jumping by it.
     */
    public int swipeDirection;
    public float downRawX;
    public float downRawY;
    public VelocityTracker velocityTracker;
    public boolean swiping;

    public SwipeDismissTouchListener(View view, b5_2 host) {
        super();
        this.viewWidth = 1;
        ViewConfiguration configuration = ViewConfiguration.get(view.getContext());
        this.touchSlop = configuration.getScaledTouchSlop();
        // The minimum fling speed is 16 times the platform value, so only fast flings count.
        this.minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 16;
        this.maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        this.animDuration = (long) view.getContext().getResources()
                .getInteger(android.R.integer.config_shortAnimTime);
        this.view = view;
        this.clickTarget = null;
        this.host = host;
    }

    public final void animateSwipe(float targetX, float targetAlpha, SwipeAnimationListener endListener) {
        float x = this.getTranslationX();
        float alpha = this.view.getAlpha();
        // Animates a fraction from 0 to 1; SwipeAlphaUpdateListener maps it onto the
        // start-to-target span, so from x 50 to target 300 the delta is 250.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(this.animDuration);
        animator.addUpdateListener(new SwipeAlphaUpdateListener(this,
                x, targetX - x, alpha, targetAlpha - alpha));
        if (endListener != null) {
            animator.addListener(endListener);
        }
        animator.start();
    }

    public float getTranslationX() {
        return this.view.getTranslationX();
    }

    public void setTranslationX(float translationX) {
        this.view.setTranslationX(translationX);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        event.offsetLocation(this.translation, 0f);
        if (this.viewWidth < 2) {
            this.viewWidth = this.view.getWidth();
        }
        switch (event.getActionMasked()) {
            // Returns false so the view still receives the press and can click as usual.
            case 0:
                this.downRawX = event.getRawX();
                this.downRawY = event.getRawY();
                this.velocityTracker = VelocityTracker.obtain();
                this.velocityTracker.addMovement(event);
                return false;

            case 1: {
                if (this.velocityTracker == null) {
                    return false;
                }
                float deltaX = event.getRawX() - this.downRawX;
                this.velocityTracker.addMovement(event);
                this.velocityTracker.computeCurrentVelocity(1000);
                float velocityX = this.velocityTracker.getXVelocity();
                float absVelocityX = Math.abs(velocityX);
                float absVelocityY = Math.abs(this.velocityTracker.getYVelocity());
                boolean dismiss = false;
                boolean dismissRight = false;
                // Distance rule: with a width of 1000, a drag over 500 pixels dismisses toward the
                // drag's side; the width is halved with integer division.
                if (Math.abs(deltaX) > ((float) (this.viewWidth / 2)) && this.swiping) {
                    dismiss = true;
                    dismissRight = deltaX > 0.0f;
                } else if (this.minFlingVelocity <= absVelocityX && absVelocityX <= ((float) this.maxFlingVelocity)
                        && absVelocityY < absVelocityX
                        && absVelocityY < absVelocityX && this.swiping) {
                    // A fling only dismisses when it goes the same way as the drag
                    boolean sameDirection = (velocityX < 0.0f) == (deltaX < 0.0f);
                    // The side comes from the fling velocity; dragging left and then flinging
                    // right leaves dismiss false, so the view springs back.
                    dismissRight = this.velocityTracker.getXVelocity() > 0.0f;
                    dismiss = sameDirection;
                }

                if (dismiss) {
                    // Slides fully off by one view width and fades to 0, with
                    // SwipeAnimationListener code 12 attached for the end.
                    animateSwipe(dismissRight ? (float) this.viewWidth : -this.viewWidth, 0.0f, new SwipeAnimationListener(this, 12));
                } else if (this.swiping) {
                    animateSwipe(0.0f, 1.0f, null);
                }

                // Resetting all gesture state here makes the next press start from zero drag
                // distance and no swipe flag.
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                }

                this.velocityTracker = null;
                this.translation = 0.0f;
                this.downRawX = 0.0f;
                this.downRawY = 0.0f;
                this.swiping = false;
                return false;
            }

            case 2: {
                if (this.velocityTracker == null) {
                    return false;
                }

                this.velocityTracker.addMovement(event);
                float deltaX = event.getRawX() - this.downRawX;
                float deltaY = event.getRawY() - this.downRawY;
                // With touchSlop 16, deltaX 40 and deltaY 15 start a swipe since 15 is under 20;
                // deltaY 25 does not, leaving the move to the view.
                if (Math.abs(deltaX) > ((float) this.touchSlop) && Math.abs(deltaY) < Math.abs(deltaX) / 2.0f) {
                    this.swiping = true;
                    this.swipeDirection = deltaX > 0.0f ? this.touchSlop : -this.touchSlop;
                    // Stops parent views from intercepting the rest of the gesture, for example a
                    // scrolling container taking it as a scroll.
                    this.view.getParent().requestDisallowInterceptTouchEvent(true);
                    // Cancel the view's own touch handling once a horizontal swipe starts
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(3 | (event.getActionIndex() << 8));
                    this.view.onTouchEvent(cancel);
                    cancel.recycle();
                }

                if (this.swiping) {
                    this.translation = deltaX;
                    this.setTranslationX(deltaX - this.swipeDirection);
                    // Fades to zero at half the width: with width 1000, a drag of 250 gives alpha
                    // 0.5 and 500 or more gives 0.
                    float alpha = Math.max(0.0f, Math.min(1.0f, 1.0f - 2.0f * Math.abs(deltaX) / this.viewWidth));
                    this.view.setAlpha(alpha);
                    return true;
                }
                return false;
            }

            case 3: {
                if (this.velocityTracker != null) {
                    animateSwipe(0.0f, 1.0f, null);
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                    this.translation = 0.0f;
                    this.downRawX = 0.0f;
                    this.downRawY = 0.0f;
                    this.swiping = false;
                }
                return false;
            }

            default:
                return false;
        }
    }
}
