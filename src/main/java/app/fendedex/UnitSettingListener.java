/*
 * Applies a unit choice from a settings dialog: it stores selection[0] under the preference key
 * chosen by which, then shows units[selection[0]] in the matching text view. The clicked button
 * index is ignored. selection is a one-element array whose first slot holds the chosen index, in
 * the same way UnitsChoiceListener writes it for its kinds other than 7.
 */
package app.fendedex;

import android.content.DialogInterface;

import com.galrilix.smart.gpslocation.share.photostamp.SettingsDGActivity;

/**
 * Listener that handles selection from all unit setting dialogs.
 * Parameterized by a 'which' indicator to determine which preference to update.
 */
public final class UnitSettingListener implements DialogInterface.OnClickListener {

    public final int which;
    public final SettingsDGActivity activity;
    /**
     * Only slot 0 is read, and it must be a valid index into units. With three labels, {2} stores
     * 2 and shows units[2], while {3} stores 3 and then the units lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    public final int[] selection;
    public final String[] units;

    public UnitSettingListener(SettingsDGActivity activity, int[] selection, String[] units, int which) {
        this.which = which;
        this.activity = activity;
        this.selection = selection;
        this.units = units;
    }

    @Override
    public void onClick(DialogInterface dialog, int clickedIndex) {
        // Any which outside 0 to 5, including negatives, falls to the temperature default; in
        // every case putInt takes the value before the key, and the preference is written before
        // the label changes.
        switch (which) {
            case 0:
                // Pressure setting
                activity.preferences.putInt(activity.self, selection[0], "pressureUnit");
                activity.pressureUnitView.setText(units[selection[0]]);
                break;
            case 1:
                // Wind speed setting
                activity.preferences.putInt(activity.self, selection[0], "windSpeedUnit");
                activity.windSpeedUnitView.setText(units[selection[0]]);
                break;
            case 2:
                // Visibility setting
                activity.preferences.putInt(activity.self, selection[0], "visibilityUnit");
                activity.visibilityUnitView.setText(units[selection[0]]);
                break;
            case 3:
                // Coordinate format setting
                activity.preferences.putInt(activity.self, selection[0], "gpsCoordFormat");
                activity.coordFormatView.setText(units[selection[0]]);
                break;
            case 4:
                // Time format setting
                activity.preferences.putInt(activity.self, selection[0], "timeFormat");
                activity.timeFormatView.setText(units[selection[0]]);
                break;
            case 5:
                // Label size setting
                activity.preferences.putInt(activity.self, selection[0], "photoLabelSize");
                activity.labelSizeView.setText(units[selection[0]]);
                break;
            default:
                // Temperature setting
                activity.preferences.putInt(activity.self, selection[0], "tempUnit");
                activity.temperatureUnitView.setText(units[selection[0]]);
                break;
        }
    }
}
