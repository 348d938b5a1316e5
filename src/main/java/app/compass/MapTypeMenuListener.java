/*
 * Applies the map type chosen in a popup menu to LocationInfoFragment's map and stores the same
 * number under "mapType" in the fragment's prefs.
 */
package app.compass;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.galrilix.smart.gpslocation.share.photostamp.R;

public final class MapTypeMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final LocationInfoFragment owner;

    public MapTypeMenuListener(LocationInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {

        LocationInfoFragment fragment = owner;

        // The normal, satellite, terrain and hybrid items pass 1, 2, 3 and 4 to n() and store that
        // number. With no map yet, nothing changes and nothing is stored.
        int id = item.getItemId();
        if (id == R.id.normal) {
            v2.i_2 map = fragment.googleMap;
            if (map != null) {
                map.n(1);
                fragment.prefs.putInt(fragment.activity, 1, "mapType");
            }
        } else if (id == com.galrilix.smart.gpslocation.share.photostamp.R.id.terrain) {
            v2.i_2 map = fragment.googleMap;
            if (map != null) {
                map.n(3);
                fragment.prefs.putInt(fragment.activity, 3, "mapType");
            }
        } else if (id == com.galrilix.smart.gpslocation.share.photostamp.R.id.satellite) {
            v2.i_2 map = fragment.googleMap;
            if (map != null) {
                map.n(2);
                fragment.prefs.putInt(fragment.activity, 2, "mapType");
            }
        } else if (id == com.galrilix.smart.gpslocation.share.photostamp.R.id.hybrid) {
            v2.i_2 map = fragment.googleMap;
            if (map != null) {
                map.n(4);
                fragment.prefs.putInt(fragment.activity, 4, "mapType");
            }
        }

        // Reports the click as handled for every item, including ids not matched above.
        return true;
    }
}
