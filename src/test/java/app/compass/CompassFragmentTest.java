/*
 * Drives the main screen's compass tab through the sensor and geocoder shadows. Each test starts a
 * returning user with the tab-switch count at zero, optionally registers an orientation sensor
 * first, then opens the tab by clicking compass_fragment. The tests check that orientation events
 * turn the dial and set the direction label, that gpsCoordFormat picks decimal or
 * degree-minute-second coordinates, and that a device without the sensor gets an alert.
 */
package app.compass;

import android.app.AlertDialog;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Address;
import android.widget.TextView;

import com.galrilix.smart.gpslocation.share.photostamp.MainDGDGActivity;
import com.galrilix.smart.gpslocation.share.photostamp.R;

import java.util.Collections;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;

import settings.AppPreferenceStore;
import testsupport.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CompassFragmentTest {
    private ActivityController<MainDGDGActivity> controller;
    private MainDGDGActivity main;
    private Sensor orientation;

    @Before
    public void setUp() {
        AppTest.returningUser();
        // Every third tab switch of a free user brings an interstitial; none comes here.
        MainDGDGActivity.fragmentSwitchCount = 0;
    }

    /**
     * The sensor is added before startMain, so it is already listed when the screen looks for it.
     * With present false, none is added, which the alert test needs.
     */
    private void startWithSensor(boolean present) {
        if (present) {
            orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
            shadowOf(AppTest.app().getSystemService(SensorManager.class)).addSensor(orientation);
        }
        controller = AppTest.startMain();
        main = controller.get();
    }

    private void openCompassTab() {
        main.findViewById(R.id.compass_fragment).performClick();
        AppTest.idle(500);
    }

    private String shown(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void headingsTurnTheDialAndNameTheDirection() {
        startWithSensor(true);
        openCompassTab();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        SensorManager sensors = main.getSystemService(SensorManager.class);
        // Each pair is a heading sent and the dial azimuth expected, 360 minus the heading with 0
        // staying 0. For example, 100 gives 260 and 350 gives 10. The labels follow the heading: 0
        // and 350 N, 100 E, 200 S.
        float[][] cases = {{0, 0}, {100, 260}, {350, 10}, {200, 160}};
        String[] labels = {"N", "E", "N", "S"};
        for (int i = 0; i < cases.length; i++) {
            shadowOf(sensors).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder(orientation, new float[]{cases[i][0], 0, 0}).build());
            AppTest.idle(40);
            assertEquals(cases[i][1], main.compassFragment.compassView.azimuth, 0.001f);
            assertEquals(labels[i], shown(R.id.txt_north));
        }
    }

    @Test
    public void showsCoordinatesInBothFormatsWithAddress() {
        startWithSensor(true);
        Address address = new Address(Locale.US);
        address.setAddressLine(0, "Bridge St, Sydney");
        shadowOf(main.coordinatesFragment.geocoder).setFromLocation(Collections.singletonList(address));
        AppTest.feedFix(-33.8688, -151.2093, 100);

        // Format 0 shows the decimal values as fed.
        new AppPreferenceStore().putInt(main, 0, "gpsCoordFormat");
        openCompassTab();
        assertEquals("-33.8688", shown(R.id.tvLat));
        assertEquals("-151.2093", shown(R.id.tvLng));
        assertEquals("Bridge St, Sydney", shown(R.id.tvAddress));

        // Format 1 is read again on resume. -33.8688 gives 0.8688 × 60 = 52.128', then 0.128 × 60
        // = 7.68'', shown as 7 and S. The seconds are truncated.
        new AppPreferenceStore().putInt(main, 1, "gpsCoordFormat");
        controller.pause().resume();
        AppTest.idle(100);
        assertEquals("33° 52' 7'' S", shown(R.id.tvLat));
        assertEquals("151° 12' 33'' W", shown(R.id.tvLng));
    }

    @Test
    public void deviceWithoutCompassGetsAlert() {
        startWithSensor(false);
        openCompassTab();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Your Device Doesn't Support the compass", shadowOf(alert).getMessage().toString());
    }
}
