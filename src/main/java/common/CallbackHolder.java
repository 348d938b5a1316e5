package common;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import popup.PopupMenuHolder;

/**
 * Mode 1: the nearby grid row's view holder, keeping the tile's image view in view.
 * Mode 4: the saved row's popup menu callback, handing a chosen item on to the menu's item click
 * listener.
 */
public final class CallbackHolder implements MenuBuilder.Callback {
    public final Object owner;
    public final int mode;
    public Object view;

    public CallbackHolder(int mode) {
        this.owner = null;
        this.mode = mode;
    }

    public CallbackHolder(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        switch (mode) {
            case 4: {
                PopupMenuHolder popupMenu = (PopupMenuHolder) owner;
                return popupMenu.itemClickListener != null && popupMenu.itemClickListener.onMenuItemClick(item);
            }
            default:
                return false;
        }
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
    }
}
