/*
 * Checks swipe-to-dismiss on a plain view and on a window. Touches come from touch(), which
 * offsets x from 100 and the event time from 1000 ms, so each gesture is a down, some moves and an
 * up with a chosen drag and duration. SwipeHost adds each dismissed view to the shared list, which
 * the assertions read.
 */
package app.gesture;

import android.app.Activity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.gms.internal.measurement.b5_2;

import display.SwipeHost;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SwipeDismissTouchListenerTest {
    private Activity activity;
    /**
     * Every view that SwipeHost reports as dismissed, in order.
     */
    private final List<View> dismissed = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void longDragOrFastFlingDismissesAViewAndAShortDragSpringsBack() {
        FrameLayout parent = new FrameLayout(activity);
        View view = new View(activity);
        // The view is 400 px wide, so half its width is 200 px.
        parent.addView(view, new FrameLayout.LayoutParams(400, 100));
        activity.setContentView(parent);
        view.setOnTouchListener(new SwipeDismissTouchListener(view, new b5_2(new SwipeHost(parent, dismissed::add))));
        AppTest.idle(100);

        touch(view, MotionEvent.ACTION_DOWN, 0, 0);
        // A 100 px drag, a quarter of the width, halves the alpha.
        touch(view, MotionEvent.ACTION_MOVE, 10, 100);
        assertEquals(0.5f, view.getAlpha(), 0.01f);
        // Holding near 100 px until 1000 ms makes the release both short and slow, so the view
        // springs back instead of being dismissed.
        touch(view, MotionEvent.ACTION_MOVE, 990, 100);
        touch(view, MotionEvent.ACTION_UP, 1000, 100);
        AppTest.idle(1000);
        assertTrue(dismissed.isEmpty());
        assertEquals(0f, view.getTranslationX(), 0f);
        assertEquals(1f, view.getAlpha(), 0f);

        // Past half the width, slowly: dismissed, then the view is restored for reuse.
        touch(view, MotionEvent.ACTION_DOWN, 0, 0);
        // 250 px passes half of the 400 px width, even though the drag is slow.
        touch(view, MotionEvent.ACTION_MOVE, 10, 250);
        touch(view, MotionEvent.ACTION_MOVE, 990, 250);
        touch(view, MotionEvent.ACTION_UP, 1000, 250);
        AppTest.idle(1000);
        assertEquals(List.of(view), dismissed);
        // Height back at 100 and full alpha show the view was reset after it was dismissed.
        assertEquals(100, view.getLayoutParams().height);
        assertEquals(1f, view.getAlpha(), 0f);

        // A short, fast fling to the left.
        touch(view, MotionEvent.ACTION_DOWN, 0, 0);
        // 80 px to the left in 20 ms is under half the width but fast enough to count as a fling.
        touch(view, MotionEvent.ACTION_MOVE, 10, -40);
        touch(view, MotionEvent.ACTION_UP, 20, -80);
        AppTest.idle(1000);
        assertEquals(2, dismissed.size());
    }

    @Test
    public void windowMovesWithTheSwipeAndIsDismissed() {
        WindowManager windowManager = activity.getWindowManager();
        FrameLayout container = new FrameLayout(activity);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(400, 100,
                WindowManager.LayoutParams.TYPE_APPLICATION, 0, 0);
        params.gravity = Gravity.TOP | Gravity.START;
        windowManager.addView(container, params);
        SwipeHost host = new SwipeHost(container, dismissed::add);
        // The window's LayoutParams and WindowManager are passed so the behavior can move the
        // window itself rather than translate the view.
        WindowSwipeBehavior behavior = new WindowSwipeBehavior(container, new b5_2(host), params, windowManager, host);
        container.setOnTouchListener(behavior);
        AppTest.idle(100);

        touch(container, MotionEvent.ACTION_DOWN, 0, 0);
        touch(container, MotionEvent.ACTION_MOVE, 10, 100);
        int slop = behavior.touchSlop;
        // The window follows the drag less the touch slop, so a 100 px drag moves it by 100 -
        // slop.
        assertEquals(100 - slop, params.x);
        assertEquals(100 - slop, ((WindowManager.LayoutParams) container.getLayoutParams()).x);
        touch(container, MotionEvent.ACTION_MOVE, 990, 250);
        touch(container, MotionEvent.ACTION_UP, 1000, 250);
        AppTest.idle(1000);
        // After dismissal the window ends one full width, 400 px, to the side.
        assertEquals(400, params.x);
        assertEquals(List.of(container), dismissed);
    }

    private static void touch(View view, int action, long millis, float dx) {
        // Down time 1000 ms and y 50 stay fixed; only the event time and x change.
        view.dispatchTouchEvent(MotionEvent.obtain(1000, 1000 + millis, action, 100 + dx, 50, 0));
    }
}
