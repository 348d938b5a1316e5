// Stand-in name for appcompat's MenuPopupHelper: gravity and dismiss listener are fields, handed on when the popup shows.
package menu;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.MenuPopupHelper;

public final class PopupMenuHelper extends MenuPopupHelper {
    public final MenuModel menu;
    public final View anchorView;
    public int gravity;
    public PopupWindow.OnDismissListener dismissListener;

    public PopupMenuHelper(int popupStyleAttr, int popupStyleRes, Context context, View anchorView, MenuModel menu, boolean overflowOnly) {
        super(context, menu, anchorView, overflowOnly, popupStyleAttr, popupStyleRes);
        this.menu = menu;
        this.anchorView = anchorView;
    }

    /** As MenuPopupHelper's own showPopup: with offsets at (x, y), else at the anchor. */
    public void showPopup(int x, int y, boolean useOffsets, boolean showTitle) {
        menu.setCallback(menu.callback);
        setGravity(gravity);
        setOnDismissListener(dismissListener);
        if (useOffsets) {
            show(x, y);
        } else {
            tryShow();
        }
    }
}
