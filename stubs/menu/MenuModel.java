// Stand-in name for appcompat's MenuBuilder: the callback field is handed to MenuBuilder.setCallback when the popup shows.
package menu;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

public final class MenuModel extends MenuBuilder {
    public MenuBuilder.Callback callback;

    public MenuModel(Context context) {
        super(context);
    }
}
