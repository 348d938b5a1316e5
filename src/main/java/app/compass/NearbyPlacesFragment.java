/*
 * Grid of nearby place categories with icons and a search box. onCreateView inflates the layout,
 * fills two parallel lists and attaches the search listener. onActivityCreated then builds the
 * adapter from those lists and sets the click handler, so it depends on the view already existing.
 * onResume rebuilds the lists and adapter only when the purchase flag has changed since it was
 * last recorded.
 */
package app.compass;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import app.AppDGController;

import com.galrilix.smart.gpslocation.share.photostamp.R;

import java.util.ArrayList;

import locations.ImageGridAdapter;

import search.SearchQueryListener;

public class NearbyPlacesFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Parallel raw lists: entry i of placeNames goes with icon i of placeIcons, and each holds 27
     * entries.
     */
    public ArrayList placeNames;
    public ArrayList placeIcons;

    public SearchView searchView;
    public GridView gridView;
    public ImageGridAdapter adapter;

    /**
     * Purchase flag as of the last adapter build; onResume compares it with the live flag to
     * detect a change.
     */
    public boolean proEnabled;

    /**
     * Builds new lists on each call rather than clearing the old ones, so an adapter built earlier
     * keeps its old lists. Order matters: positions 6, 7 and 8 (Cinema, Departmental Store,
     * Embassy) are the slots the click handler turns into store links for users without the
     * purchase.
     */
    public final void loadPlaces() {
        placeNames = new ArrayList();
        placeNames.add("ATM");
        placeNames.add("Bakery");
        placeNames.add("Bar");
        placeNames.add("Bus Stop");
        placeNames.add("Casino");
        placeNames.add("Church");
        placeNames.add("Cinema");
        placeNames.add("Departmental Store");
        placeNames.add("Embassy");
        placeNames.add("Fire Station");
        placeNames.add("Gas Station");
        placeNames.add("Gym");
        placeNames.add("Hospital");
        placeNames.add("Jewelry");
        placeNames.add("Library");
        placeNames.add("Mosque");
        placeNames.add("Night Club");
        placeNames.add("Park");
        placeNames.add("Parking");
        placeNames.add("Pharmacy");
        placeNames.add("Police Station");
        placeNames.add("Post Office");
        placeNames.add("Restaurant");
        placeNames.add("Shopping Mall");
        placeNames.add("Taxi Stand");
        placeNames.add("Temple");
        placeNames.add("Train Station");

        // Must stay the same length and order as placeNames, or names and icons are paired
        // wrongly.
        placeIcons = new ArrayList();
        placeIcons.add(R.drawable.atm);
        placeIcons.add(R.drawable.bakery);
        placeIcons.add(R.drawable.bar);
        placeIcons.add(R.drawable.bus_stop);
        placeIcons.add(R.drawable.casiona);
        placeIcons.add(R.drawable.church);
        placeIcons.add(R.drawable.cinema);
        placeIcons.add(R.drawable.departmental_store);
        placeIcons.add(R.drawable.embassy);
        placeIcons.add(R.drawable.fire_station);
        placeIcons.add(R.drawable.gas_station);
        placeIcons.add(R.drawable.gym);
        placeIcons.add(R.drawable.hospital);
        placeIcons.add(R.drawable.jewellry);
        placeIcons.add(R.drawable.library);
        placeIcons.add(R.drawable.mosque);
        placeIcons.add(R.drawable.night_club);
        placeIcons.add(R.drawable.park);
        placeIcons.add(R.drawable.parking);
        placeIcons.add(R.drawable.pharmacy);
        placeIcons.add(R.drawable.police_station);
        placeIcons.add(R.drawable.post_office);
        placeIcons.add(R.drawable.resturant);
        placeIcons.add(R.drawable.shopping_mall);
        placeIcons.add(R.drawable.taxi_stand);
        placeIcons.add(R.drawable.temple);
        placeIcons.add(R.drawable.train_station);
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Recorded at build time so onResume can detect a purchase made while the screen was away.
        proEnabled = AppDGController.inAppPurchased;
        // onCreateView has already filled the lists and found gridView, since it runs before
        // onActivityCreated.
        adapter = new ImageGridAdapter(getActivity(), placeNames, placeIcons);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new NearbyItemClickListener(this));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_nearby, container, false);

        loadPlaces();

        searchView = (SearchView) v.findViewById(R.id.searchView);
        gridView = (GridView) v.findViewById(R.id.gridView1);

        searchView.setOnQueryTextListener(new SearchQueryListener(this, 10));

        return v;

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("appdebug", "onresume nearby");
        // Rebuilding only on a change avoids replacing the adapter on every resume. The click
        // listener is not reset here because it reads the live flag itself.
        if(proEnabled != AppDGController.inAppPurchased){
            proEnabled = AppDGController.inAppPurchased;
            loadPlaces();
            adapter = new ImageGridAdapter(getActivity(), placeNames, placeIcons);
            gridView.setAdapter(adapter);
        }
    }
}
