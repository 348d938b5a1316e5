// Stand-in name for appcompat's SupportMenuInflater: inflates a menu resource into a MenuModel.
package menuinflater;

import android.content.Context;

import androidx.appcompat.view.SupportMenuInflater;

import menu.MenuModel;

public final class PopupMenuInflater {
    public final SupportMenuInflater inflater;

    public PopupMenuInflater(Context context) {
        this.inflater = new SupportMenuInflater(context);
    }

    public void inflate(int menuRes, MenuModel menu) {
        inflater.inflate(menuRes, menu);
    }
}
