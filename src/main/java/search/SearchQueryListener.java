package search;

import androidx.appcompat.widget.SearchView;

import app.compass.NearbyPlacesFragment;

import java.util.Locale;

import locations.ImageGridAdapter;

/**
 * Search box listener; mode picks the owner. Mode 10: the nearby tab's box (owner a
 * NearbyPlacesFragment). The grid keeps only the places whose name contains the typed text, in any
 * case, and empty text shows them all again.
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final Object owner;
    public final int mode;

    public SearchQueryListener(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        if (mode != 10) {
            return false;
        }
        ImageGridAdapter adapter = ((NearbyPlacesFragment) owner).adapter;
        String query = newText.toLowerCase(Locale.getDefault());
        // The copies are what the grid shows and what a tap reads; the full lists stay unchanged.
        adapter.titlesCopy.clear();
        adapter.iconsCopy.clear();
        for (int i = 0; i < adapter.titles.size(); i++) {
            if (adapter.titles.get(i).toLowerCase(Locale.getDefault()).contains(query)) {
                adapter.titlesCopy.add(adapter.titles.get(i));
                adapter.iconsCopy.add(adapter.icons.get(i));
            }
        }
        adapter.notifyDataSetChanged();
        return true;
    }
}
