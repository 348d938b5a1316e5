/*
 * List of saved locations backed by LocationStore, with groups from GroupRepository attached to
 * each entry. onCreateView creates both stores and a LocationAdapter that is configured from the
 * display preferences and bound to the shared savedLocations list. Each onResume reloads that list
 * in place and notifies the adapter. The empty message and the delete-all button depend on the
 * host: MainDGDGActivity counts every entry, while FavouritesDGLocationsDGActivity counts only
 * enabled ones. ConfirmDeleteListener reaches into these fields to wipe the list.
 */
package app.compass;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrilix.smart.gpslocation.share.photostamp.FavouritesDGLocationsDGActivity;
import com.galrilix.smart.gpslocation.share.photostamp.MainDGDGActivity;
import com.galrilix.smart.gpslocation.share.photostamp.R;

import java.util.ArrayList;

import app.location.LocationMeta;
import app.location.MyLocation;

import locations.LocationAdapter;
import locations.LocationItemListener;

import repository.GroupRepository;

import settings.AppPreferenceStore;

import data.LocationStore;

import tour.TourHelper;

public class SavedLocationsFragment extends Fragment implements LocationItemListener {

    public LocationStore locationStore;
    public GroupRepository locationRepository;

    public LocationAdapter savedAdapter;
    public int selectedIndex;
    public TextView emptyText;

    /**
     * Final and handed to the adapter by reference, so it must be refilled in place; a new list
     * would leave the adapter showing the old one.
     */
    public final ArrayList<MyLocation> savedLocations = new ArrayList<>();

    /**
     * Copies the stored locations, attaches their groups, refreshes the adapter, then sets the
     * empty message for the host type.
     */
    public final void refreshSavedList() {
        if (getActivity() != null && !getActivity().isDestroyed() && getActivity() instanceof MainDGDGActivity || getActivity() instanceof FavouritesDGLocationsDGActivity) {

            savedLocations.clear();
            ArrayList<MyLocation> locations = locationStore.getLocations();

            for (int x = 0; x < locations.size(); x++) {
                savedLocations.add(locations.get(x));
            }

            // A group matches when its timestamp equals the location's elapsed value, and the
            // first match wins. Locations with no match keep whatever meta they already had.
            ArrayList<LocationMeta> groups = locationRepository.getAllGroups();

            // attach the matching group to each saved location
            for (int x = 0; x < savedLocations.size(); x++) {
                MyLocation location = savedLocations.get(x);
                for (int y = 0; y < groups.size(); y++) {
                    if (groups.get(y).timestamp == location.elapsed) {
                        location.meta = groups.get(y);
                        break;
                    }
                }
            }
            savedAdapter.notifyDataSetChanged();

            if (getActivity() instanceof MainDGDGActivity) {
                if (savedLocations.isEmpty()) {
                    emptyText.setVisibility(View.VISIBLE);
                } else {
                    emptyText.setVisibility(View.GONE);
                }
            } else if (getActivity() instanceof FavouritesDGLocationsDGActivity) {
                // In the favourites host the message shows unless at least one entry is enabled;
                // for example, three saved locations with none enabled still show "No favourite
                // added yet".
                boolean hasViewableLocation = false;
                for (int x = 0; x < savedLocations.size(); x++) {
                    if (savedLocations.get(x).enabled) {
                        hasViewableLocation = true;
                        break;
                    }
                }
                if (hasViewableLocation) {
                    emptyText.setVisibility(View.GONE);
                } else {
                    emptyText.setVisibility(View.VISIBLE);
                    emptyText.setText("No favourite added yet");
                }
            }

        }

    }

    /**
     * true hides the host's delete-all button and false shows it. This acts only in a
     * MainDGDGActivity that is not destroyed.
     */
    public final void updateBannerVisibility(boolean isDummy) {
        if (getActivity() != null) {
            if (getActivity() instanceof MainDGDGActivity && !getActivity().isDestroyed()) {
                if (isDummy) {
                    ((MainDGDGActivity) getActivity()).deleteAllButton.setVisibility(View.GONE);
                } else {
                    ((MainDGDGActivity) getActivity()).deleteAllButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dg_saved, container, false);

        // saved locations section
        locationStore = new LocationStore(getContext(),1);
        locationRepository = new GroupRepository(getContext());

        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.locationsRecyclerView);
        emptyText = (TextView) rootView.findViewById(R.id.tvNotFound);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        Context context = getContext();
        LocationAdapter adapter = new LocationAdapter();
        // Starts as " m" and is replaced by " ft" or " mi" from the altitude unit preference.
        adapter.distanceUnit = " m";
        adapter.inflater = LayoutInflater.from(context);
        adapter.locations = savedLocations;
        adapter.context = context;
        // Only the favourites host gets expandable rows.
        if (context instanceof FavouritesDGLocationsDGActivity) {
            adapter.expandableLayout = true;
        }
        String unit = TourHelper.getAltitudeUnit(context);
        if (unit.equals("feet")) {
            adapter.distanceUnit = " ft";
        } else if (unit.equals("mile")) {
            adapter.distanceUnit = " mi";
        }
        AppPreferenceStore preferenceStore = new AppPreferenceStore();
        // Uses the same "gpsCoordFormat" key as the location tab, so both show coordinates in the
        // same format.
        adapter.coordinateMode = preferenceStore.getInt(context, "gpsCoordFormat");
        adapter.dateMode = preferenceStore.getInt(context, "timeFormat");
        adapter.defaultIconColor = context.getResources().getColor(R.color.white);
        adapter.favouriteColor = context.getResources().getColor(R.color.colorBNBSelected);
        adapter.defaultGroupColor = context.getResources().getColor(R.color.colorTransparent);
        adapter.expandedTopMargin = (int) context.getResources().getDimension(R.dimen.dp5);
        savedAdapter = adapter;

        savedAdapter.listener = this;
        recyclerView.setAdapter(savedAdapter);



        // Reads the store directly because savedLocations stays empty until the first onResume
        // fills it.
        updateBannerVisibility(locationStore.getLocations().isEmpty());



        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("appdebug", "onresume saved");
        // Reloading on every resume makes locations saved or edited elsewhere show up when the tab
        // returns.
        refreshSavedList();
    }
}
