/*
 * Checks that settings are stored and then read by the other screens. choose() opens a row's
 * dialog, confirms the checked item, picks a new one and confirms with OK. A second settings
 * screen must then show every stored choice. The main screen's coordinates tab, saved list and CSV
 * export, and the picture screen's stamp, must then reflect those choices.
 */
package com.galrilix.smart.gpslocation.share.photostamp;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;

import app.location.MyLocation;
import data.LocationStore;
import testsupport.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsDGActivityTest {

    /** Opens a row's dialog, checks that it shows the stored choice, picks item and presses OK. */
    private static void choose(SettingsDGActivity settings, int row, int shown, int item) {
        settings.findViewById(row).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(shown, dialog.getListView().getCheckedItemPosition());
        shadowOf(dialog).clickOnItem(item);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTest.idle(100);
    }

    private static String text(View parent, int... ids) {
        StringBuilder shown = new StringBuilder();
        for (int id : ids) {
            // Each text gets a leading '|', so the result reads "|a|b|...".
            shown.append('|').append(((TextView) parent.findViewById(id)).getText());
        }
        return shown.toString();
    }

    @Test
    public void choicesAndSwitchesAreKeptAndReachTheScreensThatReadThem() throws Exception {
        AppTest.returningUser();
        SettingsDGActivity settings = Robolectric.buildActivity(SettingsDGActivity.class).setup().get();
        // Eight rows, each chosen once from a fresh state where every choice is at item 0.
        int[] rows = {R.id.altitudeRow, R.id.coordFormatRow, R.id.timeFormatRow, R.id.labelSizeRow,
                R.id.pressureRow, R.id.windSpeedRow, R.id.visibilityRow, R.id.temperatureRow};
        int[] picks = {1, 1, 1, 1, 2, 3, 1, 1};
        for (int i = 0; i < rows.length; i++) {
            choose(settings, rows[i], 0, picks[i]);
        }
        // GPS and barometer are toggled once, turning them on; location is toggled twice, so it
        // ends off but has been written.
        settings.findViewById(R.id.gpsSwitch).performClick();
        settings.findViewById(R.id.barometerSwitch).performClick();
        settings.findViewById(R.id.locationSwitch).performClick();
        settings.findViewById(R.id.locationSwitch).performClick();
        // The switches store booleans in the "main" preferences file.
        SharedPreferences main = settings.getSharedPreferences("main", 0);
        assertTrue(main.getBoolean("gps", false) && main.getBoolean("barometer", false));
        // contains() shows location was really written as false, not just left at its default.
        assertTrue(main.contains("location") && !main.getBoolean("location", true));

        // A new screen (as after a restart) shows every stored choice: rows, switches, dialogs.
        SettingsDGActivity again = Robolectric.buildActivity(SettingsDGActivity.class).setup().get();
        assertEquals("|Feet|Degrees Minutes Seconds|24 Hour|Medium|inHg|knots|Mile|Fahrenheit", text(again.getWindow().getDecorView(),
                R.id.altitudeUnitView, R.id.coordFormatView, R.id.timeFormatView, R.id.labelSizeView, R.id.pressureUnitView,
                R.id.windSpeedUnitView, R.id.visibilityUnitView, R.id.temperatureUnitView));
        assertTrue(((CompoundButton) again.findViewById(R.id.gpsSwitch)).isChecked());
        assertTrue(!((CompoundButton) again.findViewById(R.id.locationSwitch)).isChecked());
        // Each dialog now opens on the item picked earlier, and picking it again leaves it
        // unchanged.
        for (int i = 0; i < rows.length; i++) {
            choose(again, rows[i], picks[i], picks[i]);
        }

        // The coordinates tab, the saved list, the CSV and the photo stamp read them.
        MyLocation place = new MyLocation("48.8584000", "48° 51' 30'' N", "2.2945000", "2° 17' 40'' E", "100.00",
                "14/07/2025 21:05:00", "14/07/2025 09:05:00 PM", "Paris");
        place.name = "Tower";
        new LocationStore(settings, 1).saveLocations(new ArrayList<>(Collections.singletonList(place)));
        MainDGDGActivity screen = AppTest.startMain().get();
        AppTest.feedFix(48.8584, 2.2945, 100);
        // Feet apply on the coordinates tab: 100 m shows as a rounded 328 ft, while the saved list
        // shows 328.08 ft.
        assertEquals("328 ft", screen.coordinatesFragment.altitudeText.getText().toString());
        screen.bottomNavigation.setSelectedItemId(R.id.saved_fragment);
        AppTest.idle(1000);
        View row = ((androidx.recyclerview.widget.RecyclerView) screen.findViewById(R.id.locationsRecyclerView)).getChildAt(0);
        assertEquals("|Latitude:\n48° 51' 30'' N|Date:\n14/07/2025 21:05:00|Altitude:\n328.08 ft",
                text(row, R.id.latitudeTextView, R.id.dateTextView, R.id.altitudeTextView));
        screen.exportButton.performClick();
        // The permission result callback is called directly with a grant, so the export writes its
        // file without a dialog.
        screen.onRequestPermissionsResult(1008, shadowOf(screen).getLastRequestedPermission().requestedPermissions, new int[]{0});
        String csv = new String(Files.readAllBytes(Paths.get(screen.csvPath)), "UTF-8");
        // The CSV also uses the 24-hour time and the DMS latitude.
        assertTrue(csv, csv.contains("Tower,14/07/2025 21:05:00,Paris,48° 51' 30'' N"));
        TakePictureDGActivity picture = Robolectric.buildActivity(TakePictureDGActivity.class,
                new Intent(settings, TakePictureDGActivity.class).putExtra("location", place)).setup().get();
        // The Medium label size scales the stamp text to 0.8 of the base dimension, within half a
        // pixel.
        assertEquals(0.8f * picture.getResources().getDimension(R.dimen.picture_stamp_text_size), picture.stampTextView.getTextSize(), 0.5f);
    }
}
