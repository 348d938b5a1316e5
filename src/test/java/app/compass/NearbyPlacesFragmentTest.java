/*
 * Checks the nearby tab's grid of place types: its full count, filtering by the search box, the
 * map search that a tap starts, and the store pages behind tiles six to eight for a user who has
 * not paid. setUp opens the tab for a returning user and finds it by the tag "nearby". tap clicks
 * a grid position with no view and returns whatever activity that click started.
 */
package app.compass;

import android.content.Intent;

import com.galrilix.smart.gpslocation.share.photostamp.MainDGDGActivity;
import com.galrilix.smart.gpslocation.share.photostamp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppTest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NearbyPlacesFragmentTest {
    private MainDGDGActivity main;
    private NearbyPlacesFragment tab;

    @Before
    public void setUp() {
        AppTest.returningUser();
        main = AppTest.startMain().get();
        main.bottomNavigation.setSelectedItemId(R.id.actionNearBy);
        AppTest.idle(1000);
        tab = (NearbyPlacesFragment) main.getSupportFragmentManager().findFragmentByTag("nearby");
    }

    private Intent tap(int position) {
        tab.gridView.performItemClick(null, position, 0);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void searchFiltersAndTapSearchesMaps() {
        assertEquals(27, tab.gridView.getAdapter().getCount());

        // "sta" matches anywhere in a title and ignores case, so "Restaurant" and "Taxi Stand"
        // both pass.
        tab.searchView.setQuery("sta", false);
        AppTest.idle(100);
        assertEquals(6, tab.gridView.getAdapter().getCount());
        assertEquals("[Fire Station, Gas Station, Police Station, Restaurant, Taxi Stand, Train Station]",
                tab.adapter.titlesCopy.toString());

        // Positions count within the filtered grid: 4 is the fifth match, Taxi Stand.
        Intent search = tap(4);
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        assertEquals("geo:0,0?q=Taxi Stand", search.getData().toString());
        // The search intent is tied to one maps app package, so it fails when that app is absent.
        assertEquals("com.google.android.apps.maps", search.getPackage());

        // With activity checks on, starting an intent that nothing resolves throws, and the tab
        // answers with a toast.
        shadowOf(AppTest.app()).checkActivities(true);
        tap(0);
        assertEquals("No app found to view map", ShadowToast.getTextOfLatestToast());

        tab.searchView.setQuery("", false);
        // An empty query brings back all 27 tiles.
        assertEquals(27, tab.gridView.getAdapter().getCount());
    }

    @Test
    public void freeUserTilesSixToEightOpenStore() {
        // For a user who has not paid, tiles 6 to 8 open store pages, while tile 1 still runs a
        // map search.
        assertEquals("market://details?id=com.gl.altitudemeter.altimeter", tap(6).getData().toString());
        assertEquals("market://details?id=com.gl.map.location.areas.calculator", tap(7).getData().toString());
        assertEquals("market://details?id=com.gl.check.weather.forecast", tap(8).getData().toString());
        assertEquals("geo:0,0?q=Bakery", tap(1).getData().toString());

        shadowOf(AppTest.app()).checkActivities(true);
        tap(6);
        assertEquals("No app found to open play store", ShadowToast.getTextOfLatestToast());
    }
}
