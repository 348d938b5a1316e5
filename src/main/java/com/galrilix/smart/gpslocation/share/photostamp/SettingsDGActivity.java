/*
 * Shows and edits the app's unit and format settings. onCreate fills each row's value text from
 * the current index into that row's string array, sends every row tap to onClick, and binds three
 * switches to booleans. Each tap opens a single-choice dialog whose highlighted choice sits in a
 * one-element array handed to both its item and OK listeners, with a number that differs per
 * setting. Altitude is read differently: its current value comes from TourHelper as a unit name,
 * not from a stored index.
 */
package com.galrilix.smart.gpslocation.share.photostamp;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.Arrays;

import app.fendedex.BaseLocationActivity;
import app.fendedex.PrefCheckListener;
import app.fendedex.UnitSettingListener;
import app.fendedex.UnitsChoiceListener;
import tour.TourHelper;

/**
 * The settings: each row opens a single-choice dialog showing the stored choice (the first one
 * while none is stored); the switches are kept in the "main" file.
 */
public class SettingsDGActivity extends BaseLocationActivity implements View.OnClickListener {
    /**
     * Value labels of the eight rows, each showing the text of the current choice.
     */
    public TextView altitudeUnitView;
    public TextView coordFormatView;
    public TextView timeFormatView;
    public TextView labelSizeView;
    public TextView pressureUnitView;
    public TextView windSpeedUnitView;
    public TextView visibilityUnitView;
    public TextView temperatureUnitView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        altitudeUnitView = findViewById(R.id.altitudeUnitView);
        coordFormatView = findViewById(R.id.coordFormatView);
        timeFormatView = findViewById(R.id.timeFormatView);
        labelSizeView = findViewById(R.id.labelSizeView);
        pressureUnitView = findViewById(R.id.pressureUnitView);
        windSpeedUnitView = findViewById(R.id.windSpeedUnitView);
        visibilityUnitView = findViewById(R.id.visibilityUnitView);
        temperatureUnitView = findViewById(R.id.temperatureUnitView);

        // Each label is that array's entry at the current index, so a stored index must be below
        // the array's length or the lookup throws ArrayIndexOutOfBoundsException.
        altitudeUnitView.setText(resources.getStringArray(R.array.settings_altitude_units)[altitudeIndex()]);
        pressureUnitView.setText(resources.getStringArray(R.array.settings_pressure_units)[storedIndex("pressureUnit")]);
        windSpeedUnitView.setText(resources.getStringArray(R.array.settings_wind_speed_units)[storedIndex("windSpeedUnit")]);
        visibilityUnitView.setText(resources.getStringArray(R.array.settings_visibility_units)[storedIndex("visibilityUnit")]);
        coordFormatView.setText(resources.getStringArray(R.array.settings_coord_formats)[storedIndex("gpsCoordFormat")]);
        timeFormatView.setText(resources.getStringArray(R.array.settings_time_formats)[storedIndex("timeFormat")]);
        labelSizeView.setText(resources.getStringArray(R.array.settings_label_sizes)[storedIndex("photoLabelSize")]);
        temperatureUnitView.setText(resources.getStringArray(R.array.settings_temperature_units)[storedIndex("tempUnit")]);

        // All eight rows share this activity as click listener; onClick tells them apart by view
        // id.
        int[] rows = {R.id.altitudeRow, R.id.coordFormatRow, R.id.timeFormatRow, R.id.labelSizeRow,
                R.id.pressureRow, R.id.windSpeedRow, R.id.visibilityRow, R.id.temperatureRow};
        for (int row : rows) {
            findViewById(row).setOnClickListener(this);
        }

        // A missing key reads as false, so each switch starts off until it is first set.
        SharedPreferences main = getSharedPreferences("main", MODE_PRIVATE);
        CompoundButton gps = findViewById(R.id.gpsSwitch);
        gps.setChecked(main.getBoolean("gps", false));
        // The listener is attached after setChecked so that loading the stored value does not call
        // it; the number differs per switch: 0 gps, 1 location, 2 barometer.
        gps.setOnCheckedChangeListener(new PrefCheckListener(this, 0));
        CompoundButton location = findViewById(R.id.locationSwitch);
        location.setChecked(main.getBoolean("location", false));
        location.setOnCheckedChangeListener(new PrefCheckListener(this, 1));
        CompoundButton barometer = findViewById(R.id.barometerSwitch);
        barometer.setChecked(main.getBoolean("barometer", false));
        barometer.setOnCheckedChangeListener(new PrefCheckListener(this, 2));
    }

    /** The stored choice for key, or 0 while none is stored. */
    public final int storedIndex(String key) {
        return Math.max(preferences.getInt(self, key), 0);
    }

    public final int altitudeIndex() {
        // indexOf gives -1 for a unit outside meter, feet and mile, or null, which max turns into
        // 0; for example "feet" gives 1 and selects the second entry of settings_altitude_units.
        return Math.max(Arrays.asList("meter", "feet", "mile").indexOf(TourHelper.getAltitudeUnit(self)), 0);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.altitudeRow) {
            // A mutable cell starting at the current choice and handed to both listeners; OK here
            // uses UnitsChoiceListener with number 7 rather than UnitSettingListener, as the
            // altitude value is not a stored index.
            int[] selection = {altitudeIndex()};
            new AlertDialog.Builder(self).setTitle(R.string.settings_altitude_unit)
                    .setSingleChoiceItems(resources.getStringArray(R.array.settings_altitude_units), selection[0], new UnitsChoiceListener(this, selection, 0))
                    .setPositiveButton("OK", new UnitsChoiceListener(this, selection, 7))
                    .setNegativeButton("Cancel", null)
                    .show();
        } else if (id == R.id.pressureRow) {
            showChoiceDialog(R.string.settings_pressure_unit, R.array.settings_pressure_units, "pressureUnit", 0);
        } else if (id == R.id.windSpeedRow) {
            showChoiceDialog(R.string.settings_wind_speed_unit, R.array.settings_wind_speed_units, "windSpeedUnit", 1);
        } else if (id == R.id.visibilityRow) {
            showChoiceDialog(R.string.settings_visibility_unit, R.array.settings_visibility_units, "visibilityUnit", 2);
        } else if (id == R.id.coordFormatRow) {
            showChoiceDialog(R.string.settings_coord_format, R.array.settings_coord_formats, "gpsCoordFormat", 3);
        } else if (id == R.id.timeFormatRow) {
            showChoiceDialog(R.string.settings_time_format, R.array.settings_time_formats, "timeFormat", 4);
        } else if (id == R.id.labelSizeRow) {
            showChoiceDialog(R.string.settings_label_size, R.array.settings_label_sizes, "photoLabelSize", 5);
        } else {
            // Only the eight rows carry this listener and seven are matched above, so this branch
            // is the temperature row.
            showChoiceDialog(R.string.settings_temperature_unit, R.array.settings_temperature_units, "tempUnit", 6);
        }
    }

    /** A single-choice dialog over the choices; OK stores the chosen index under the key of which. */
    public final void showChoiceDialog(int title, int choices, String key, int which) {
        String[] units = resources.getStringArray(choices);
        // The cell starts at the stored index, so the dialog opens with the saved choice
        // highlighted; OK also gets the choice texts and which.
        int[] selection = {storedIndex(key)};
        new AlertDialog.Builder(self).setTitle(title)
                .setSingleChoiceItems(units, selection[0], new UnitsChoiceListener(this, selection, which))
                .setPositiveButton("OK", new UnitSettingListener(this, selection, units, which))
                .setNegativeButton("Cancel", null)
                .show();
    }
}
