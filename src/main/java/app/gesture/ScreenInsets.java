/*
 * Works out how far the window's visible frame sits inside the real display on each side.
 */
package app.gesture;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;

import display.SwipeHost;

public final class ScreenInsets {
    public SwipeHost owner;

    public static Rect getWindowInsets(Activity activity) {
        Rect insets = new Rect();
        Rect visibleFrame = new Rect();
        View decorView = activity.getWindow().getDecorView();
        decorView.getWindowVisibleDisplayFrame(visibleFrame);
        Point realSize = new Point();
        ((WindowManager) activity.getSystemService("window"))
                .getDefaultDisplay().getRealSize(realSize);
        insets.top = visibleFrame.top;
        insets.left = visibleFrame.left;
        // Right and bottom are the gaps past the frame: on a 1080 x 2340 display with frame (0,
        // 80, 1080, 2200), the insets are top 80, right 0 and bottom 140.
        insets.right = realSize.x - visibleFrame.right;
        insets.bottom = realSize.y - visibleFrame.bottom;
        return insets;
    }
}
