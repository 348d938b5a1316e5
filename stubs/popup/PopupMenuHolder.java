// Stand-in name for appcompat's PopupMenu (androidx.appcompat.widget.PopupMenu): its parts are set field by field, the menu and helper below hand on to appcompat.
package popup;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import menu.MenuModel;
import menu.PopupMenuHelper;

public final class PopupMenuHolder {
    public Context context;
    public View anchor;
    public MenuModel menu;
    public PopupMenuHelper helper;
    public PopupMenu.OnMenuItemClickListener itemClickListener;
}
