/*
 * For every kind but 7, writes the tapped list item into the shared selection array. For kind 7 it
 * reads that array, saves "meter", "feet" or "mile" through TourHelper.saveUnit, updates
 * altitudeUnitView and broadcasts "unitsSettingsChanged".
 */
package app.fendedex;

import android.content.DialogInterface;
import android.content.Intent;

import com.galrilix.smart.gpslocation.share.photostamp.SettingsDGActivity;

import tour.TourHelper;

public final class UnitsChoiceListener implements DialogInterface.OnClickListener
{
    /**
     * One-slot array whose value persists between clicks, so kind 7 sees whatever a recording
     * listener on the same array stored last.
     */
    public final int[] selection;
    public final SettingsDGActivity activity;
    public final int kind;

    // Kinds other than 7 only record the chosen item; kind 7 applies the chosen altitude unit
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        switch (kind) {
            case 0:
                selection[0] = which;
                return;
            case 1:
                selection[0] = which;
                return;
            case 2:
                selection[0] = which;
                return;
            case 3:
                selection[0] = which;
                return;
            case 4:
                selection[0] = which;
                return;
            case 5:
                selection[0] = which;
                return;
            case 6:
                selection[0] = which;
                return;
            case 7: {
                // Index 0 saves "meter", 1 saves "feet" and 2 saves "mile"; for example {1} saves
                // "feet" and shows Feet. Any other index saves nothing and leaves the label
                // unchanged, yet the broadcast below is still sent.
                if (selection[0] == 0) {
                    TourHelper.saveUnit(activity, "meter");
                    activity.altitudeUnitView.setText("Meter");
                }
                else if (selection[0] == 1) {
                    TourHelper.saveUnit(activity, "feet");
                    activity.altitudeUnitView.setText("Feet");
                }
                else if (selection[0] == 2) {
                    TourHelper.saveUnit(activity, "mile");
                    activity.altitudeUnitView.setText("Mile");
                }
                // The intent names only an action, so any receiver registered for
                // "unitsSettingsChanged" gets it.
                activity.sendBroadcast(new Intent("unitsSettingsChanged"));
                return;
            }
            default:
                selection[0] = which;
                return;
        }
    }

    public UnitsChoiceListener(final SettingsDGActivity activity, final int[] selection, final int kind) {
        this.kind = kind;
        this.activity = activity;
        this.selection = selection;
    }
}
