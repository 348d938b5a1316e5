/*
 * Exercises the main screen's tabs, drawer, tour, exit dialog and CSV export through a controller
 * started fresh for each test. tap() clicks a tab or runs a drawer action, idles the looper, and
 * reports whether FullScreenPlaceholder.lastShown changed. started() reads the next launched
 * intent as a class name or, for links, as its data URI. export() answers the storage permission
 * request and reads back the file named by csvPath.
 */
package com.galrilix.smart.gpslocation.share.photostamp;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;

import ads.FullScreenPlaceholder;
import app.location.MyLocation;
import data.LocationStore;
import repository.GroupRepository;
import settings.AppPreferenceStore;
import testsupport.AppTest;
import tour.TourHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainDGDGActivityTest {
    private ActivityController<MainDGDGActivity> controller;
    private MainDGDGActivity main;

    @Before
    public void start() {
        AppTest.returningUser();
        // The switch counter is static, so it is reset before each start; otherwise earlier tests
        // would shift which switch brings the interstitial.
        MainDGDGActivity.fragmentSwitchCount = 0;
        controller = AppTest.startMain();
        main = controller.get();
    }

    /** Taps a tab or a drawer entry; answers whether a stand-in interstitial came up on the way. */
    private boolean tap(int id, boolean tab) {
        // Comparing identity with the dialog seen before shows whether a new one was shown during
        // this tap.
        Dialog before = FullScreenPlaceholder.lastShown;
        if (tab) {
            main.findViewById(id).performClick();
        } else {
            main.navigationView.getMenu().performIdentifierAction(id, 0);
        }
        AppTest.idle(1000);
        return FullScreenPlaceholder.lastShown != before;
    }

    private String started() {
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Store links carry no component, so their URI is compared instead.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    @Test
    public void tabsShowTheirFragmentAndEveryThirdSwitchShowsAnInterstitial() {
        // Counting switches from zero: NearBy 1, Map 2, Compass 3 brings the interstitial; Saved
        // 4, Coordinates 5, NearBy 6 brings the next one.
        assertFalse(tap(R.id.actionNearBy, true));
        assertTrue(main.nearbyFragment.isVisible() && main.coordinatesFragment.isHidden());
        assertFalse(tap(R.id.actionMap, true));
        assertEquals("Location Info", main.titleView.getText().toString());
        assertTrue(tap(R.id.compass_fragment, true));
        assertTrue(main.compassFragment.isVisible() && main.mapInfoFragment.isHidden());
        assertFalse(tap(R.id.saved_fragment, true));
        assertEquals(View.VISIBLE, main.exportButton.getVisibility());
        assertFalse(tap(R.id.saved_fragment, true)); // the tab on screen does not count
        assertFalse(tap(R.id.frag_coordinates, true));
        assertTrue(main.coordinatesFragment.isVisible() && main.savedFragment.isHidden());
        assertEquals("GPS Coordinates", main.titleView.getText().toString());
        assertTrue(tap(R.id.actionNearBy, true));
    }

    @Test
    public void recreatedScreenKeepsItsOneCoordinatesFragment() {
        // After recreation, the restored coordinates fragment must be reused, not joined by a
        // second one under the same tag.
        main = controller.recreate().get();
        AppTest.idle(1000);
        int coordinates = 0;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            coordinates += "coordinates".equals(fragment.getTag()) ? 1 : 0;
        }
        assertEquals(1, coordinates);
        assertTrue(main.coordinatesFragment.isVisible());
    }

    @Test
    public void drawerEntriesOpenTheirScreensAndLinks() {
        Dialog before = FullScreenPlaceholder.lastShown;
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        // No intent is started yet; the settings screen starts only after idling, once the
        // interstitial has come up.
        assertNull(shadowOf(main).peekNextStartedActivity()); // a free user sees the interstitial first
        AppTest.idle(1000);
        assertTrue(FullScreenPlaceholder.lastShown != before);
        assertEquals(SettingsDGActivity.class.getName(), started());
        // Groups, opened right after Settings, brings no further interstitial.
        assertFalse(tap(R.id.nav_groups, false));
        assertEquals(SavedLocationsGroupsDGActivity.class.getName(), started());
        tap(R.id.nav_favourites, false);
        assertEquals(FavouritesDGLocationsDGActivity.class.getName(), started());
        String store = "market://details?id=";
        // Pairs of a drawer id and its expected store URI; the loop below steps by two.
        Object[] links = {R.id.rating, store + main.getPackageName(), R.id.more_app, "market://search?q=pub:Sample+Apps+Studio",
                R.id.ad1, store + "com.dma.smart.gps.altimeter.altitude.app", R.id.ad2, store + "com.galrilix.smart.gpscamera.timestamp.newfree",
                R.id.ad3, store + "com.galrilix.accurate.compass.direction"};
        for (int i = 0; i < links.length; i += 2) {
            tap((Integer) links[i], false);
            assertEquals(links[i + 1], started());
        }
        tap(R.id.nav_share, false);
        // With no activity able to take the share intent, the screen shows this toast instead.
        assertEquals("No app found to start share process", ShadowToast.getTextOfLatestToast());
        tap(R.id.actionUpgrade, false);
        // Upgrade adds a fragment tagged "purchase".
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("purchase"));
    }

    @Test
    public void tourWalksNineStepsForwardAndBack() {
        String[] titles = {"GPS Coordinates", "Saved Locations", "Compass", "NearBy Places", "Location Information", "Menu",
                "Pictures with Location Stamp", "Save Location", "View on Map"};
        tap(R.id.action_app_tour, false);
        Dialog tour = ShadowDialog.getLatestDialog();
        TextView title = tour.findViewById(R.id.tvTitle);
        // Next is pressed after each of the first eight steps only, which leaves the ninth step on
        // screen.
        for (int step = 0; step < 9; step++) {
            assertEquals(titles[step], title.getText().toString());
            if (step < 8) {
                tour.findViewById(R.id.btnNext).performClick();
                AppTest.idle(500);
            }
        }
        assertEquals(View.VISIBLE, main.btnFinish.getVisibility());
        assertEquals(View.INVISIBLE, main.btnNext.getVisibility());
        int[] at = new int[2];
        main.coordinatesFragment.mapButton.getLocationOnScreen(at);
        // The focus highlight is centred on the map button, within half a pixel.
        assertEquals(at[0] + main.coordinatesFragment.mapButton.getWidth() / 2f, main.focusView.centerX, 0.5f);
        // Eight presses of Previous return to the first step, where Previous is hidden.
        for (int step = 8; step > 0; step--) {
            tour.findViewById(R.id.btnPrevious).performClick();
            AppTest.idle(500);
        }
        assertEquals(titles[0], title.getText().toString());
        assertEquals(View.INVISIBLE, main.btnPrevious.getVisibility());
        tour.findViewById(R.id.btnFinish).performClick();
        assertFalse(tour.isShowing());
    }

    @Test
    public void backOpensExitDialogWithCancelRateAndExit() {
        main.onBackPressed();
        // The exit dialog is held in a static field of the activity.
        Dialog exit = MainDGDGActivity.exitDialog;
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.tvCancel).performClick();
        assertFalse(exit.isShowing());
        main.onBackPressed();
        exit.findViewById(R.id.tvRate).performClick();
        // Rate opens the app's store page, and the dialog still handles Exit afterwards.
        assertEquals("market://details?id=" + main.getPackageName(), started());
        exit.findViewById(R.id.tvExit).performClick();
        assertTrue(main.isFinishing());
    }

    /** Taps Export, answers the storage permission request; gives back the file written, or null. */
    private String export(int granted) throws Exception {
        // Cleared first, so an empty path after the click means no file was written.
        main.csvPath = "";
        main.exportButton.performClick();
        // The permission request is answered as a result with code -1, the WRITE_EXTERNAL_STORAGE
        // name and the given grant value: 0 for granted, -1 for denied.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, -1, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{granted}));
        return main.csvPath.isEmpty() ? null : new String(Files.readAllBytes(Paths.get(main.csvPath)), "UTF-8");
    }

    @Test
    public void exportWritesSavedPlacesAsCsvRows() throws Exception {
        // With nothing stored, a granted export writes no file and shows a toast.
        assertNull(export(0));
        assertEquals("No location saved yet", ShadowToast.getTextOfLatestToast());

        ContentValues trips = new ContentValues();
        trips.put("groupName", "Trips");
        // Each MyLocation carries both coordinate forms and both time forms, and the export picks
        // one of each by setting.
        MyLocation home = new MyLocation("-33.8688", "33S", "151.2093", "151E", "100", "13:05", "1:05 PM", "George St, Sydney");
        home.name = "Home, flat";
        // The elapsed field holds the group's row id, which the export turns into the group name.
        home.elapsed = new GroupRepository(main).getWritableDatabase().insert("groups", null, trips);
        MyLocation tower = new MyLocation("48.8584", "48N", "-2.2945", "2W", "35.5", "09:00", "9:00 AM", "Champ de Mars");
        tower.name = "Tower";
        new LocationStore(main, 1).saveLocations(new ArrayList<>(Arrays.asList(home, tower)));

        AppPreferenceStore prefs = new AppPreferenceStore();
        prefs.putInt(main, 0, "gpsCoordFormat");
        String header = "Title,Date Time,Address,Latitude,Longitude,Altitude (%s),Group\n";
        // Format 0 gives decimals to six places and altitude in metres to two. The comma in "Home,
        // flat" becomes a space, giving "Home  flat". A location without a group gets "No Group".
        assertEquals(String.format(header, "meter")
                + "Home  flat,1:05 PM,George St  Sydney,-33.868800,151.209300,100.00,Trips\n"
                + "Tower,9:00 AM,Champ de Mars,48.858400,-2.294500,35.50,No Group\n", export(0));

        prefs.putInt(main, 1, "gpsCoordFormat");
        prefs.putInt(main, 1, "timeFormat");
        TourHelper.saveUnit(main, "feet");
        // Format 1 with feet gives DMS with whole seconds, so -33.8688 becomes 33° 52' 7.68'' cut
        // to 7'' S. It also gives the 24-hour time, and altitudes of 328.08 ft for 100 m and
        // 116.47 ft for 35.5 m.
        assertEquals(String.format(header, "feet")
                + "Home  flat,13:05,George St  Sydney,33° 52' 7'' S,151° 12' 33'' E,328.08,Trips\n"
                + "Tower,09:00,Champ de Mars,48° 51' 30'' N,2° 17' 40'' W,116.47,No Group\n", export(0));
        // A denied request writes nothing and asks for the permission.
        assertNull(export(-1));
        assertEquals("Please enable storage permission", ShadowToast.getTextOfLatestToast());
    }
}
