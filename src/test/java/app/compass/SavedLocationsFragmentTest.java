/*
 * Checks the saved places tab and the favourites screen against three places written straight to a
 * LocationStore: units and formats, favourites, the row menu's edit and delete, delete-all, and
 * the photo viewer and camera. seed() stores Home, Work and Park in that order, and every test
 * reads back through the same store, so the list order stays fixed. openSavedTab, row, text and
 * pickRowMenuItem are package-level static so the groups tests reuse them. Settings are written to
 * preferences before the main screen starts, or before a pause and resume, which is when the list
 * shows them.
 */
package app.compass;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galrilix.smart.gpslocation.share.photostamp.*;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.location.MyLocation;
import data.LocationStore;
import settings.AppPreferenceStore;
import tour.TourHelper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;
import static testsupport.AppTest.*;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class SavedLocationsFragmentTest {
    private LocationStore store;

    @Before
    public void threePlaces() {
        store = seed();
    }

    /**
     * returningUser runs before the store is built and written. The store is returned so tests can
     * read what the screens wrote back into it.
     */
    static LocationStore seed() {
        returningUser();
        LocationStore store = new LocationStore(app(), 1);
        store.saveLocations(new ArrayList<>(Arrays.asList(place("Home", "100.00"), place("Work", "250.50"), place("Park", "0.00"))));
        return store;
    }

    /**
     * Every place has the same position and times; only the name, altitude and address differ.
     * Both decimal and DMS forms and both 24-hour and 12-hour dates are stored, and the list picks
     * one form of each. enabled is the favourite flag, and it starts off.
     */
    private static MyLocation place(String name, String altitude) {
        MyLocation place = new MyLocation("-33.8688000", "33° 52' 7'' S", "151.2093000", "151° 12' 33'' E", altitude,
                "01/02/2024 13:05:00", "01/02/2024 01:05:00 PM", name + " street");
        place.name = name;
        place.enabled = false;
        return place;
    }

    static SavedLocationsFragment openSavedTab(MainDGDGActivity main) {
        main.findViewById(R.id.saved_fragment).performClick();
        idle(1000);
        return main.savedFragment;
    }

    /**
     * Fails with a null pointer exception if the row at that position has not been laid out.
     */
    static View row(SavedLocationsFragment fragment, int position) {
        RecyclerView list = fragment.getView().findViewById(R.id.locationsRecyclerView);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(SavedLocationsFragment fragment, int position, int id) {
        return ((TextView) row(fragment, position).findViewById(id)).getText().toString();
    }

    /**
     * The row menu opens as the newest window, so the list inside it is clicked by position; the
     * tests use item 0 to edit and item 1 to delete.
     */
    static void pickRowMenuItem(SavedLocationsFragment fragment, int row, int item) {
        row(fragment, row).findViewById(R.id.dotsButton).performClick();
        idle(500);
        ArrayList<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        findList(windows.get(windows.size() - 1)).performItemClick(null, item, 0);
        idle(500);
    }

    /**
     * Depth-first search that returns the first ListView found, or null if there is none; the loop
     * stops as soon as one turns up.
     */
    private static ListView findList(View view) {
        ListView found = view instanceof ListView ? (ListView) view : null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = findList(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }

    private static void formats(String unit, int coordinates, int time) {
        TourHelper.saveUnit(app(), unit);
        new AppPreferenceStore().putInt(app(), coordinates, "gpsCoordFormat");
        new AppPreferenceStore().putInt(app(), time, "timeFormat");
    }

    @Test
    public void listShowsPlacesInChosenUnitAndFormats() {
        // Coordinate format 1 shows the stored DMS text, and time format 1 shows the 24-hour date.
        formats("feet", 1, 1);
        ActivityController<MainDGDGActivity> main = startMain();
        SavedLocationsFragment saved = openSavedTab(main.get());
        assertEquals(View.GONE, saved.emptyText.getVisibility());
        assertEquals("Park", text(saved, 2, R.id.nameTextView));
        // 100 m in feet: 100 / 0.3048 = 328.08.
        assertEquals("Altitude:\n328.08 ft", text(saved, 0, R.id.altitudeTextView));
        assertEquals("Latitude:\n33° 52' 7'' S", text(saved, 0, R.id.latitudeTextView));
        assertEquals("Date:\n01/02/2024 13:05:00", text(saved, 0, R.id.dateTextView));

        // Settings changed elsewhere show when the main screen comes back.
        formats("mile", 0, 0);
        main.pause().resume();
        idle(1000);
        // 100 / 1609.344 = 0.062, shown as 0.06 mi, and formats 0 switch to the decimal coordinate
        // and the 12-hour date.
        assertEquals("Altitude:\n0.06 mi", text(saved, 0, R.id.altitudeTextView));
        assertEquals("Longitude:\n151.2093000", text(saved, 0, R.id.longitudeTextView));
        assertEquals("Date:\n01/02/2024 01:05:00 PM", text(saved, 0, R.id.dateTextView));
        formats("meter", 0, 0);
        main.pause().resume();
        idle(1000);
        // In metres, Work shows its stored altitude as it is.
        assertEquals("Altitude:\n250.50 m", text(saved, 1, R.id.altitudeTextView));
    }

    @Test
    public void favouriteShowsAloneOnFavouritesScreenAfterRestart() {
        // Work, position 1, becomes the favourite and its enabled flag is written to the store.
        row(openSavedTab(startMain().get()), 1).findViewById(R.id.ivFav).performClick();
        assertTrue(store.getLocations().get(1).enabled);

        // A new favourites screen reads only what was stored.
        FavouritesDGLocationsDGActivity favourites = Robolectric.buildActivity(FavouritesDGLocationsDGActivity.class).setup().get();
        idle(1000);
        SavedLocationsFragment listed = (SavedLocationsFragment) favourites.getSupportFragmentManager().findFragmentByTag("favourites");
        assertEquals(View.GONE, listed.emptyText.getVisibility());
        // Places that are not favourites stay in the list with a height of 0, so row positions
        // still match the store's positions.
        assertEquals(0, row(listed, 0).getLayoutParams().height);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, row(listed, 1).getLayoutParams().height);

        // Removing the last favourite shows the empty message straight away.
        row(listed, 1).findViewById(R.id.ivFav).performClick();
        assertFalse(store.getLocations().get(1).enabled);
        assertEquals(View.VISIBLE, listed.emptyText.getVisibility());
        assertEquals("No favourite added yet", listed.emptyText.getText().toString());
    }

    @Test
    public void rowMenuEditsAndDeletesThenDeleteAllEmptiesList() {
        MainDGDGActivity main = startMain().get();
        SavedLocationsFragment saved = openSavedTab(main);
        // Item 0 opens the edit dialog for Work.
        pickRowMenuItem(saved, 1, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etTitle)).setText("Office");
        ((EditText) dialog.findViewById(R.id.etLatitude)).setText("48.8584");
        dialog.findViewById(R.id.btnSaveLocation).performClick();
        assertEquals("Location Updated", getTextOfLatestToast());
        assertEquals("Office", store.getLocations().get(1).name);
        // The typed latitude is stored padded to seven decimals.
        assertEquals("48.8584000", store.getLocations().get(1).latitude);
        idle(500);
        assertEquals("Office", text(saved, 1, R.id.nameTextView));

        // Item 1 deletes Home without a confirmation dialog, so Office moves up to index 0.
        pickRowMenuItem(saved, 0, 1);
        assertEquals("Deletion Successful", getTextOfLatestToast());
        assertEquals("Office", store.getLocations().get(0).name);
        assertEquals(2, store.getLocations().size());

        main.deleteAllButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(2, store.getLocations().size());
        main.deleteAllButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(500);
        assertTrue(store.getLocations().isEmpty());
        assertEquals(View.VISIBLE, saved.emptyText.getVisibility());
        // Once the list is empty, the delete-all button is hidden as well as the list.
        assertEquals(View.GONE, main.deleteAllButton.getVisibility());
    }

    @Test
    public void photoOpensInViewerAndEmptyPhotoOpensCamera() throws Exception {
        File photo = new File(app().getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8 × 8 PNG is written so the viewer has a real file to decode.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<MyLocation> places = store.getLocations();
        // The first place's note field holds the photo path that its image opens.
        places.get(0).note = photo.getPath();
        store.saveLocations(places);
        MainDGDGActivity main = startMain().get();
        feedFix(-33.8688, 151.2093, 100);
        SavedLocationsFragment saved = openSavedTab(main);

        row(saved, 0).findViewById(R.id.locationImageView).performClick();
        Intent viewer = shadowOf(main).getNextStartedActivity();
        assertEquals(PicShowDGActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(photo.getPath(), viewer.getStringExtra("path"));
        // The viewer built from that intent loads the file into a drawable.
        assertNotNull(Robolectric.buildActivity(PicShowDGActivity.class, viewer).setup().get().pictureView.getDrawable());

        // Park has no photo, so its image asks for permissions first instead of opening a viewer.
        row(saved, 2).findViewById(R.id.locationImageView).performClick();
        assertEquals(600, shadowOf(main).getLastRequestedPermission().requestCode);
        // Both results are 0, the platform's granted value, and that lets the camera start.
        main.onRequestPermissionsResult(600, shadowOf(main).getLastRequestedPermission().requestedPermissions, new int[]{0, 0});
        Intent camera = shadowOf(main).getNextStartedActivity();
        assertEquals(TakePictureDGActivity.class.getName(), camera.getComponent().getClassName());
        // The camera is given the row position so the new photo goes to Park.
        assertEquals(2, camera.getIntExtra("update_index", -1));
    }
}
