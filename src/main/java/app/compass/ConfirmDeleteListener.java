/*
 * Dialog button handler. For action 0 it deletes every saved location in SavedLocationsFragment:
 * it clears the in-memory list, persists the empty list, refreshes the adapter, shows the empty
 * text and hides the delete-all control. Any other action just cancels the dialog.
 */
package app.compass;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import app.location.MyLocation;

public final class ConfirmDeleteListener implements DialogInterface.OnClickListener {

    public final int action;
    public final SavedLocationsFragment owner;

    public ConfirmDeleteListener(SavedLocationsFragment savedLocationsFragment, int index) {
        this.action = index;
        this.owner = savedLocationsFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        switch(action) {
            default:
                dialog.cancel();
                break;

            case 0:

                owner.savedLocations.clear();

                // The copy is taken after the clear, so it is always empty and the store is
                // overwritten with no locations.
                ArrayList<MyLocation> target =
                        new ArrayList<>(owner.savedLocations);

                owner.locationStore.saveLocations(target);

                owner.savedAdapter.notifyDataSetChanged();

                if (owner.savedLocations.isEmpty()) {
                    owner.emptyText.setVisibility(View.VISIBLE);
                } else owner.emptyText.setVisibility(View.GONE);

                // target is empty at this point, so true is passed and the host's delete-all
                // button is hidden.
                owner.updateBannerVisibility(target.isEmpty());

                Toast.makeText(owner.getContext(), "Deletion Successful",
                        Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
