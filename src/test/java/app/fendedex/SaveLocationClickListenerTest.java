/*
 * Drives the save-location dialog end to end. A GPS fix is fed, the coordinates tab's save button
 * opens the dialog, fields are filled by resource name, and Save is pressed. Results are then read
 * from toasts, the saved tab's list and LocationStore. The first test saves, edits in DMS,
 * restarts the screen and checks the row text. The second walks a list of bad inputs, each of
 * which must leave the dialog open with its own message, before a good set saves.
 */
package app.fendedex;

import android.app.Dialog;
import android.content.ContentValues;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrilix.smart.gpslocation.share.photostamp.MainDGDGActivity;
import com.galrilix.smart.gpslocation.share.photostamp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import app.location.MyLocation;
import data.LocationStore;
import repository.GroupRepository;
import settings.AppPreferenceStore;
import testsupport.AppTest;
import tour.TourHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SaveLocationClickListenerTest {
    /** The location dialog that the coordinates tab's save button opens for a fix. */
    private static Dialog saveFromCoordinatesTab(MainDGDGActivity main) {
        // The fix seeds the dialog; its latitude shows as -33.8688000, with seven decimals.
        AppTest.feedFix(-33.8688, 151.2093, 100);
        main.coordinatesFragment.saveButton.performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Fills fields given as "idName=text" pairs, then presses Save. */
    private static void save(Dialog dialog, String... fields) {
        for (String field : fields) {
            // A limit of -1 keeps a trailing empty string, so "etAddress=" yields an empty text
            // rather than a missing f[1].
            String[] f = field.split("=", -1);
            // Ids are looked up by name at run time, so callers pass plain strings such as
            // "etTitle".
            int id = dialog.getContext().getResources().getIdentifier(f[0], "id", dialog.getContext().getPackageName());
            ((EditText) dialog.findViewById(id)).setText(f[1]);
        }
        dialog.findViewById(R.id.btnSaveLocation).performClick();
        AppTest.idle(500);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static View firstRow(MainDGDGActivity main) {
        RecyclerView list = main.savedFragment.getView().findViewById(R.id.locationsRecyclerView);
        // Position 0 is the first saved location; this relies on the list having already bound
        // that row.
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void savedFromCoordinatesEditedFromSavedTabReadsBackAfterRestart() {
        AppTest.returningUser();
        ContentValues trips = new ContentValues();
        trips.put("groupName", "Trips");
        // The group's row id is kept so the group stored with the location can be checked later.
        long groupId = new GroupRepository(AppTest.app()).getWritableDatabase().insert("groups", null, trips);
        // Feet for altitude and coordinate format 1, which the rows later show as degrees, minutes
        // and seconds.
        TourHelper.saveUnit(AppTest.app(), "feet");
        new AppPreferenceStore().putInt(AppTest.app(), 1, "gpsCoordFormat");
        ActivityController<MainDGDGActivity> controller = AppTest.startMain();
        MainDGDGActivity main = controller.get();
        Dialog dialog = saveFromCoordinatesTab(main);
        assertEquals("-33.8688000", text(dialog.getWindow().getDecorView(), R.id.etLatitude));
        ((Spinner) dialog.findViewById(R.id.spGroup)).setSelection(1);
        // With Trips chosen at spinner position 1, the save closes the dialog and switches the
        // screen to the saved tab.
        save(dialog, "etTitle=Home", "etAddress=1 George St");
        assertEquals("Location Saved", ShadowToast.getTextOfLatestToast());
        assertTrue(main.savedFragment.isVisible());

        // Edit from the saved tab's row menu, in DMS; the group stays as it was.
        firstRow(main).findViewById(R.id.dotsButton).performClick();
        // The row menu opens in its own window; the newest window view is walked down its first
        // children until its ListView is found, and item 0 is the edit entry.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        View menu = windows.get(windows.size() - 1);
        while (!(menu instanceof ListView)) {
            menu = ((ViewGroup) menu).getChildAt(0);
        }
        ((ListView) menu).performItemClick(null, 0, 0);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rbDMS).performClick();
        // The degrees stay at 33 S from the fix, so 33° 30' 0'' is stored as -33.5.
        save(dialog, "etTitle=Home, renamed", "etLatMinutes=30", "etLatSeconds=0", "etAltitude=250");
        assertEquals("Location Updated", ShadowToast.getTextOfLatestToast());

        // Destroying the screen before reading LocationStore directly shows that the data outlives
        // the activity.
        controller.pause().stop().destroy();
        MyLocation stored = new LocationStore(AppTest.app(), 1).getLocations().get(0);
        // The location's elapsed field carries the group id that the first save assigned.
        assertEquals(groupId + " -33.5000000", stored.elapsed + " " + stored.latitude);
        main = AppTest.startMain().get();
        main.findViewById(R.id.saved_fragment).performClick();
        AppTest.idle(1000);
        View row = firstRow(main);
        assertEquals("Home, renamed", text(row, R.id.nameTextView));
        assertEquals("Group: Trips", text(row, R.id.tvGroup));
        assertEquals("Latitude:\n33° 30' 0'' S", text(row, R.id.latitudeTextView));
        // The stored altitude 250 is shown converted: 250 × 3.28084 = 820.21 ft.
        assertEquals("Altitude:\n820.21 ft", text(row, R.id.altitudeTextView));
    }

    @Test
    public void eachBadInputShowsItsOwnMessageAndSavesNothing() {
        AppTest.returningUser();
        Dialog dialog = saveFromCoordinatesTab(AppTest.startMain().get());
        // A complete valid form, decimal and DMS fields alike, with latitude 90 and longitude 180
        // at the ends of their ranges.
        String[] good = {"etTitle=Home", "etAddress=1 George St", "etLatitude=90", "etLongitude=180", "etAltitude=5",
                "etLatDegrees=90", "etLatMinutes=0", "etLatSeconds=0", "etLngDegrees=151", "etLngMinutes=12", "etLngSeconds=33"};
        // Each entry is "field=value:message tail", and the toast must read "Please enter " plus
        // the tail. "DMS" switches the dialog to degrees, minutes and seconds, so the entries
        // after it test those fields, including limits such as 91 degrees and 60 minutes.
        String[] bad = {"etTitle= :title", "etAddress=:address", "etLatitude=:latitude", "etLongitude=:longitude",
                "etLatitude=90.5:valid latitude", "etLongitude=-180.1:valid longitude", "etLatitude=-:valid latitude",
                "etAltitude=:altitude", "etAltitude=.:valid altitude", "DMS",
                "etLatDegrees=:latitude degrees", "etLatMinutes=:latitude minutes", "etLatSeconds=:latitude seconds",
                "etLngDegrees=:longitude degrees", "etLngMinutes=:longitude minutes", "etLngSeconds=:longitude seconds",
                "etLatDegrees=91:valid latitude degrees", "etLatMinutes=60:valid latitude minutes", "etLatSeconds=60:valid latitude seconds",
                "etLatSeconds=.:valid latitude seconds",
                "etLngDegrees=181:valid longitude degrees", "etLngMinutes=60:valid longitude minutes", "etLngSeconds=60:valid longitude seconds"};
        for (String input : bad) {
            if (input.equals("DMS")) {
                dialog.findViewById(R.id.rbDMS).performClick();
                continue;
            }
            // The bad pair goes after the good ones, and save() fills fields in order, so it
            // overwrites the good value for that field.
            String[] fields = Arrays.copyOf(good, good.length + 1);
            // Splitting "etTitle= :title" gives "etTitle= ", a title of one space, which must be
            // rejected like an empty one.
            fields[good.length] = input.split(":")[0];
            save(dialog, fields);
            assertEquals(input, "Please enter " + input.split(":")[1], ShadowToast.getTextOfLatestToast());
            // The dialog must stay open after every rejected save.
            assertTrue(dialog.isShowing());
        }
        // None of the 22 rejected saves stored a location.
        assertTrue(new LocationStore(AppTest.app(), 1).getLocations().isEmpty());
        save(dialog, good);
        assertEquals("Location Saved", ShadowToast.getTextOfLatestToast());
        MyLocation saved = new LocationStore(AppTest.app(), 1).getLocations().get(0);
        // In DMS mode the DMS fields are used: 90° 0' 0'' gives 90, and 151° 12' 33'' gives 151 +
        // 12/60 + 33/3600 = 151.2091667.
        assertEquals("90.0000000 151.2091667", saved.latitude + " " + saved.longitude);
    }
}
