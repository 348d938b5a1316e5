/*
 * Tests the main screen's coordinates tab, fed through AppTest.feedFix and the geocoder shadow. A
 * fix fills the decimal and degree-minute-second fields, the altitude in the saved unit and the
 * geocoded address, and also sets main.address and main.lastLocation. Before any fix, the save,
 * camera and map buttons only toast a wait message. With GPS off at start, the screen asks for
 * location settings and requests no updates until a providers-changed broadcast reports GPS on.
 * The pager lists places saved through LocationStore.
 */
package app.compass;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.location.Address;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.location.MyLocation;

import com.galrilix.smart.gpslocation.share.photostamp.MainDGDGActivity;
import com.galrilix.smart.gpslocation.share.photostamp.R;

import data.LocationStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppTest;
import tour.TourHelper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GpsFragmentTest {
    private ActivityController<MainDGDGActivity> controller;
    private MainDGDGActivity main;

    @Before
    public void setUp() {
        AppTest.returningUser();
    }

    private void start() {
        controller = AppTest.startMain();
        main = controller.get();
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private String shown(int id) {
        return text(main.getWindow().getDecorView(), id);
    }

    private void address(String line) {
        Address address = new Address(Locale.US);
        address.setAddressLine(0, line);
        shadowOf(main.coordinatesFragment.geocoder).setFromLocation(Collections.singletonList(address));
    }

    @Test
    public void fixShowsDecimalDmsAltitudeInEachUnitAndAddress() {
        start();
        // No fix has arrived yet, so each button shows the same toast instead of acting.
        for (int button : new int[]{R.id.saveButton, R.id.cameraButton, R.id.viewOnMapButton}) {
            ShadowToast.reset();
            main.findViewById(button).performClick();
            assertEquals("Please Wait, Location Not Available", ShadowToast.getTextOfLatestToast());
        }

        address("Bridge St, Sydney");
        AppTest.feedFix(-33.8688, -151.2093, 100);
        assertEquals("-33.8688", shown(R.id.tvLatitudeNormal));
        assertEquals("-151.2093", shown(R.id.tvLongitudeNormal));
        assertEquals("33° 52' 7'' S", shown(R.id.tvLatitudeHMS));
        assertEquals("151° 12' 33'' W", shown(R.id.tvLongitudeHMS));
        assertEquals("100 m", shown(R.id.tvAltitude));
        assertEquals("Bridge St, Sydney", shown(R.id.addressTextViewGps));
        assertEquals("Bridge St, Sydney", main.address);

        address("Champ de Mars, Paris");
        AppTest.feedFix(48.8584, 2.2945, 35);
        assertEquals("48.8584", shown(R.id.tvLatitudeNormal));
        assertEquals("2.2945", shown(R.id.tvLongitudeNormal));
        // 48.8584 gives 0.8584 × 60 = 51.504', then 0.504 × 60 = 30.24''. 2.2945 gives 17.67' and
        // 40.2''. The seconds are truncated to 30 and 40.
        assertEquals("48° 51' 30'' N", shown(R.id.tvLatitudeHMS));
        assertEquals("2° 17' 40'' E", shown(R.id.tvLongitudeHMS));
        assertEquals("Champ de Mars, Paris", shown(R.id.addressTextViewGps));
        assertEquals(48.8584, main.lastLocation.getLatitude(), 0);

        main.findViewById(R.id.saveButton).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The save dialog shows the latitude with seven decimals.
        assertEquals("48.8584000", text(dialog, R.id.etLatitude));
        assertEquals("Champ de Mars, Paris", text(dialog, R.id.etAddress));
        ShadowDialog.getLatestDialog().dismiss();

        // The click must start this exact intent, a geo URI querying the last fix aimed at the
        // maps app package. Registering a resolver for it lets the started activity be recorded.
        Intent maps = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=48.8584,2.2945")).setPackage("com.google.android.apps.maps");
        ResolveInfo mapsApp = new ResolveInfo();
        mapsApp.activityInfo = new ActivityInfo();
        mapsApp.activityInfo.packageName = "com.google.android.apps.maps";
        mapsApp.activityInfo.name = "Maps";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(maps, mapsApp);
        main.findViewById(R.id.viewOnMapButton).performClick();
        assertEquals(maps.getData(), shadowOf(main).getNextStartedActivity().getData());

        // Back from the settings screen with another altitude unit.
        TourHelper.saveUnit(main, "feet");
        controller.pause().resume();
        AppTest.idle(100);
        // The last fix had 35 m: 35 × 3.28084 = 114.8, shown as 115 ft.
        assertEquals("115 ft", shown(R.id.tvAltitude));
        TourHelper.saveUnit(main, "mile");
        controller.pause().resume();
        AppTest.idle(100);
        // 35 / 1609.344 = 0.0217, shown with two decimals as 0.02 mi.
        assertEquals("0.02 mi", shown(R.id.tvAltitude));
    }

    @Test
    public void gpsOffAsksForLocationSettingsFirst() {
        LocationManager gps = AppTest.app().getSystemService(LocationManager.class);
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        start();
        ShadowActivity.IntentSenderRequest request = shadowOf(main).getLastIntentSenderRequest();
        // Masking to the low 16 bits leaves the request code 99; the higher bits are left out of
        // the check.
        assertEquals(99, request.requestCode & 0xffff);
        // No GPS updates are requested while the provider is off.
        assertEquals(0, shadowOf(gps).getLocationRequests(LocationManager.GPS_PROVIDER).size());

        // Declining the settings request ends in an Enable Location toast.
        main.onActivityResult(request.requestCode, Activity.RESULT_CANCELED, null);
        assertEquals("Enable Location", ShadowToast.getTextOfLatestToast());

        // Switched on in the system settings: the device broadcasts the change, nothing else tells the app.
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        AppTest.app().sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        AppTest.idle(100);
        // The broadcast alone leads to exactly one GPS location request.
        assertEquals(1, shadowOf(gps).getLocationRequests(LocationManager.GPS_PROVIDER).size());
        AppTest.feedFix(-33.8688, -151.2093, 100);
        assertEquals("-33.8688", shown(R.id.tvLatitudeNormal));
    }

    @Test
    public void pagerShowsLastFiveSavedPlaces() {
        start();
        // With nothing saved, the empty label shows and the pager is INVISIBLE, not GONE.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvNotDGFound).getVisibility());
        assertEquals("No Saved Location Found", shown(R.id.tvNotDGFound));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.pager).getVisibility());

        ArrayList<MyLocation> places = new ArrayList<>();
        for (int i = 1; i <= 6; i++) {
            MyLocation place = new MyLocation("1." + i, "1° 0' 0'' N", "2." + i, "2° 0' 0'' E", "100", "d", "c", "Street " + i);
            place.name = "Place " + i;
            places.add(place);
        }
        // Six places are saved; after the resume the pager holds five of them, with the last
        // saved, Place 6, at position 0.
        new LocationStore(main, 1).saveLocations(places);
        TourHelper.saveUnit(main, "feet");
        controller.pause().resume();
        AppTest.idle(500);

        ViewPager pager = main.findViewById(R.id.pager);
        assertEquals(View.GONE, main.findViewById(R.id.tvNotDGFound).getVisibility());
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(5, pager.getAdapter().getCount());
        // Five pages, opened on the middle one, index 2.
        assertEquals(2, pager.getCurrentItem());
        for (androidx.fragment.app.Fragment page : main.coordinatesFragment.getChildFragmentManager().getFragments()) {
            if (page.getArguments().getInt("position") == 0) {
                assertEquals("Place 6", text(page.getView(), R.id.tvTitle));
                assertEquals("Address: Street 6", text(page.getView(), R.id.addressTextView));
                // The saved altitude "100" is converted to the feet unit with two decimals: 100 ×
                // 3.28084 = 328.084, shown as 328.08 ft.
                assertEquals("Altitude:\n328.08 ft", text(page.getView(), R.id.altitudeTextView));
                return;
            }
        }
        // Reached only when no child page has position 0.
        throw new AssertionError("no page for the last saved place");
    }
}
