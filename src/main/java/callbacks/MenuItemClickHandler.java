package callbacks;

import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.galrilix.smart.gpslocation.share.photostamp.R;

import java.util.ArrayList;

import app.compass.SavedLocationsFragment;
import app.fendedex.BaseLocationActivity;
import app.location.MyLocation;

/**
 * Mode 20: the saved row's menu, acting on the row at position: edit opens the location dialog in
 * edit mode, delete removes the place from the list and the store.
 */
public final class MenuItemClickHandler implements PopupMenu.OnMenuItemClickListener {
    public final Object owner;
    public final int position;
    public final int mode;

    public MenuItemClickHandler(Object owner, int position, int mode) {
        this.owner = owner;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (mode != 20) {
            return false;
        }
        SavedLocationsFragment fragment = (SavedLocationsFragment) owner;
        if (item.getItemId() == R.id.actionEdit) {
            MyLocation entry = fragment.savedLocations.get(position);
            ((BaseLocationActivity) fragment.getActivity()).showLocationDialog(false, entry, fragment.locationRepository, position, fragment.savedAdapter, fragment.savedLocations);
            return true;
        } else if (item.getItemId() == R.id.actionDelete) {
            fragment.savedLocations.remove(position);
            fragment.locationStore.saveLocations(new ArrayList<>(fragment.savedLocations));
            // Reloading redraws the list and its empty text for either screen.
            fragment.refreshSavedList();
            fragment.updateBannerVisibility(fragment.savedLocations.isEmpty());
            Toast.makeText(fragment.getContext(), "Deletion Successful", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }
}
