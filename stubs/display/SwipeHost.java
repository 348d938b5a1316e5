// Stand-in for the in-app message display's view binding (Firebase In-App Messaging display is not served): the window's container view and the click listener that gets a swiped-away view.
package display;

import android.view.View;

public class SwipeHost {
    public final View container;
    public final View.OnClickListener clickListener;

    public SwipeHost(View container, View.OnClickListener clickListener) {
        this.container = container;
        this.clickListener = clickListener;
    }

    public View getContainer() {
        return this.container;
    }

    public View.OnClickListener getClickListener() {
        return this.clickListener;
    }
}
