// Stand-in name for appcompat PopupMenu's dismiss hook on its MenuPopupHelper (mode 1: the row menu closed).
package menu;

import android.widget.PopupWindow;

import popup.PopupMenuHolder;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final PopupMenuHolder popupMenu;
    public final int mode;

    public PopupDismissListener(PopupMenuHolder popupMenu, int mode) {
        this.popupMenu = popupMenu;
        this.mode = mode;
    }

    @Override
    public void onDismiss() {
        // PopupMenu hands the dismissal on to its own OnDismissListener; the app sets none.
    }
}
