/*
 * Checks the main screen's map and info tab: showing and copying the position and address, the
 * marker's altitude in the chosen unit, sharing a map link, the map type kept across a restart,
 * and the expand button opening a full map on the current position. Each test starts as a
 * returning user with a fresh main screen, opens the tab through the bottom navigation, and finds
 * it by the tag "mapInfo". Positions come from AppTest.feedFix, and addresses come from the
 * coordinates fragment's geocoder shadow, which must be primed before the position is fed. The map
 * under test is read from the map fragment's map field, whose markers and mapType the assertions
 * inspect.
 */
package app.compass;

import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.Address;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.galrilix.smart.gpslocation.share.photostamp.MainDGDGActivity;
import com.galrilix.smart.gpslocation.share.photostamp.MapsDGDGActivity;
import com.galrilix.smart.gpslocation.share.photostamp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Locale;

import helper.CustomMapDGFragment;
import testsupport.AppTest;
import tour.TourHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocationInfoFragmentTest {
    /**
     * Kept as a field so tearDown destroys whichever main screen is current, including the one the
     * map type test starts in place of the first.
     */
    private ActivityController<MainDGDGActivity> controller;
    private MainDGDGActivity main;

    @Before
    public void setUp() {
        AppTest.returningUser();
        controller = AppTest.startMain();
        main = controller.get();
    }

    @After
    public void tearDown() {
        // Ends the tab's one-second refresh timer.
        controller.pause().stop().destroy();
    }

    private LocationInfoFragment openTab() {
        main.bottomNavigation.setSelectedItemId(R.id.actionMap);
        AppTest.idle(1000);
        return (LocationInfoFragment) main.getSupportFragmentManager().findFragmentByTag("mapInfo");
    }

    /**
     * The geocoder answer is set before the position arrives, so the address lookup that follows
     * the position returns this one line.
     */
    private void feedFixWithAddress(double lat, double lng, double alt, String line) {
        Address address = new Address(Locale.US);
        address.setAddressLine(0, line);
        shadowOf(main.coordinatesFragment.geocoder).setFromLocation(Collections.singletonList(address));
        AppTest.feedFix(lat, lng, alt);
    }

    private String clip() {
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(ClipboardManager.class);
        // Reads the first item of the primary clip; if nothing was copied yet, getPrimaryClip
        // gives null and this throws.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private v2.i_2 map(LocationInfoFragment tab) {
        return ((CustomMapDGFragment) tab.getChildFragmentManager().findFragmentById(R.id.map)).map;
    }

    @Test
    public void showsFixAndAddressAndCopiesThem() {
        // Format 0 shows plain decimal degrees.
        main.preferences.putInt(main, 0, "gpsCoordFormat");
        LocationInfoFragment tab = openTab();
        // Before any position arrives, both copy buttons toast a searching message instead of
        // copying.
        tab.copyAddressLayout.performClick();
        assertEquals("Searching for address...", ShadowToast.getTextOfLatestToast());
        tab.copyLatLngLayout.performClick();
        assertEquals("Searching for latitude/longitude...", ShadowToast.getTextOfLatestToast());

        feedFixWithAddress(48.85837012, 2.29448134, 100, "Champ de Mars, Paris");
        // Each value is cut to seven decimals and the two are joined by " , ": 48.85837012 shows
        // as 48.8583701.
        assertEquals("48.8583701 , 2.2944813", tab.latLngText.getText().toString());
        assertEquals("Champ de Mars, Paris", tab.addressText.getText().toString());
        tab.copyLatLngLayout.performClick();
        // The copied form has no spaces around the comma.
        assertEquals("48.8583701,2.2944813", clip());
        tab.copyAddressLayout.performClick();
        assertEquals("Champ de Mars, Paris", clip());
        assertEquals("Address copied", ShadowToast.getTextOfLatestToast());

        // DMS format, chosen in settings, shows when the main screen comes back.
        main.preferences.putInt(main, 1, "gpsCoordFormat");
        controller.pause().resume();
        AppTest.idle(100);
        // DMS takes whole minutes and seconds: 0.85837012 × 60 = 51.50 gives 51', then 0.50 × 60 =
        // 30.1 gives 30''. Longitude works the same way, 0.29448134 gives 17' and then 40''.
        assertEquals("48° 51' 30'' N , 2° 17' 40'' E", tab.latLngText.getText().toString());
    }

    @Test
    public void markerShowsAltitudeInChosenUnit() {
        LocationInfoFragment tab = openTab();
        AppTest.feedFix(-33.8688, 151.2093, 100);
        // The default unit shows metres with two decimals.
        assertEquals("100.00 m", map(tab).markers.get(0).title);
        TourHelper.saveUnit(main, "feet");
        controller.pause().resume();
        // The pause and resume alone relabel the marker that is already there, with no new
        // position: 100 m / 0.3048 = 328.08 ft.
        assertEquals("328.08 ft", tab.marker.title);
        TourHelper.saveUnit(main, "mile");
        AppTest.feedFix(-33.8688, 151.2093, 1000);
        // 1000 m / 1609.344 = 0.621, shown as 0.62 mi.
        assertEquals("0.62 mi", tab.marker.title);
        // A new position updates the one marker rather than adding a second.
        assertEquals(1, map(tab).markers.size());
    }

    @Test
    public void sharesMapsLink() {
        openTab();
        main.shareLocationButton.performClick();
        assertEquals("Searching for latitude/longitude...", ShadowToast.getTextOfLatestToast());
        AppTest.feedFix(-33.8688, 151.2093, 100);
        main.shareLocationButton.performClick();
        // With no activity able to take a plain-text send, the share ends in this toast.
        assertEquals("No app found to start share process", ShadowToast.getTextOfLatestToast());

        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        ResolveInfo sharer = new ResolveInfo();
        sharer.activityInfo = new ActivityInfo();
        sharer.activityInfo.packageName = "com.example.share";
        sharer.activityInfo.name = "Share";
        // Registering a single receiver for the send makes the share start a chooser whose
        // EXTRA_INTENT holds the real send.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(send, sharer);
        main.shareLocationButton.performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The link carries the position fed above as "lat,lng".
        assertEquals("http://maps.google.com/maps?q=-33.8688,151.2093", shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void mapTypeIsAppliedAndKeptAcrossRestart() {
        LocationInfoFragment tab = openTab();
        // Each menu item is paired with the map type number this test expects. Terrain comes last,
        // after hybrid and normal, so the value kept across the restart must be the latest choice.
        int[] items = {R.id.satellite, R.id.terrain, R.id.hybrid, R.id.normal, R.id.terrain};
        int[] types = {2, 3, 4, 1, 3};
        for (int i = 0; i < items.length; i++) {
            main.mapTypeButton.performClick();
            PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
            MenuItem item = menu.getMenu().findItem(items[i]);
            // The popup is answered by calling its click listener directly with the chosen item.
            shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(item);
            assertEquals(types[i], map(tab).mapType);
        }
        // The first main screen is destroyed before a new one starts, so the type must come from
        // what was stored, not from memory.
        controller.pause().stop().destroy();

        controller = AppTest.startMain();
        main = controller.get();
        tab = openTab();
        assertEquals(3, map(tab).mapType);
        main.mapTypeButton.performClick();
        // The menu opens with the kept type already checked.
        assertTrue(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.terrain).isChecked());
    }

    @Test
    public void expandOpensMapsCentredOnFix() throws InterruptedException {
        openTab();
        AppTest.feedFix(51.5007, -0.1246, 20);
        main.mapTypeButton.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Hybrid is chosen so the expanded map can be checked for carrying the type across.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.hybrid));
        // The first commit keeps the expand button invisible on every tab; its click still runs.
        main.expandMapButton.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MapsDGDGActivity.class.getName(), intent.getComponent().getClassName());

        // The maps screen is built from the exact intent the click started, so any extras on it
        // reach the new screen.
        ActivityController<MapsDGDGActivity> mapsController = Robolectric.buildActivity(MapsDGDGActivity.class, intent).setup();
        MapsDGDGActivity maps = mapsController.get();
        // The map and its camera target arrive later; this waits up to 100 rounds of a 50 ms sleep
        // and an idle, about five seconds, checking both for null.
        for (int i = 0; i < 100 && (maps.googleMap == null || maps.googleMap.cameraTarget == null); i++) {
            Thread.sleep(50);
            AppTest.idle(50);
        }
        assertNotNull(maps.googleMap.cameraTarget);
        assertEquals(51.5007, maps.googleMap.cameraTarget.latitude, 1e-9);
        assertEquals(-0.1246, maps.googleMap.cameraTarget.longitude, 1e-9);
        // 4 is the number this test paired with hybrid above.
        assertEquals(4, maps.googleMap.mapType);
        mapsController.pause().stop().destroy();
    }
}
