/*
 * Checks that groups made, recoloured, renamed and deleted on the groups screen show on the places
 * of the main screen's saved tab, and that blank or repeated names are refused. Both screens work
 * on the three places that seed() stores, and the group screen and main screen run at the same
 * time. The helpers open and fill the group dialog through real touches, read the single group
 * row, and reread the first place's group label and card colour. assertPlaceGroup pauses and
 * resumes the main screen before reading, so each change is checked as it shows once that screen
 * comes back.
 */
package app.compass;

import android.app.Dialog;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galrilix.smart.gpslocation.share.photostamp.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import data.LocationStore;

import static app.compass.SavedLocationsFragmentTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;
import static testsupport.AppTest.*;

/**
 * A very tall screen lets the list lay out every seeded row, since
 * findViewHolderForAdapterPosition gives null for a row not laid out, and gives the touches in tap
 * room to land inside each dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class GroupsFragmentTest {

    /** Taps a view as a finger does: at its centre, through its dialog's window, so a view that can't be seen takes no tap. */
    private static void tap(Dialog dialog, View view) {
        idle(0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre is in window coordinates: a view 200 wide placed at x 50 is touched at x 150.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Both events go to the dialog's decor view with one down time, and the up follows 50 ms
        // later, well under the platform's long-press timeout, so the pair reads as a plain click.
        dialog.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        dialog.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(0);
    }

    /** Fills the open group dialog with a name and the colour of a swatch, then saves. */
    private static Dialog saveGroup(String name, int swatch) {
        // The newest dialog here is the group dialog that the add or edit click just opened, so it
        // is taken before the picker opens over it.
        Dialog dialog = getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etName)).setText(name);
        tap(dialog, dialog.findViewById(R.id.vColorPicker));
        // Once the colour view is tapped, the newest dialog is the colour picker.
        Dialog picker = getLatestDialog();
        // The swatch is a child index in the colour grid; this test pairs swatch 0 with #F44336
        // and swatch 9 with #4CAF50.
        tap(picker, ((ViewGroup) picker.findViewById(R.id.glColors)).getChildAt(swatch));
        tap(dialog, dialog.findViewById(R.id.btnYes));
        // The name dialog is returned so a caller can keep working with it when the save is
        // refused and it stays open.
        return dialog;
    }

    /**
     * Only adapter position 0 is read, so its edit and delete icons belong to the one group this
     * test makes.
     */
    private static View groupRow(SavedLocationsGroupsDGActivity screen, int id) {
        return ((RecyclerView) screen.findViewById(R.id.rvGroups)).findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    /** The main screen comes back and its first place shows this group label and colour. */
    private static void assertPlaceGroup(ActivityController<MainDGDGActivity> main, String label, int colour) {
        main.pause().resume();
        idle(1000);
        assertEquals(label, text(main.get().savedFragment, 0, R.id.tvGroup));
        // The card colour is read as its default state colour; once the group is deleted it reads
        // 0.
        assertEquals(colour, ((CardView) row(main.get().savedFragment, 0).findViewById(R.id.cvGroup)).getCardBackgroundColor().getDefaultColor());
    }

    @Test
    public void groupAddedRecolouredRenamedAndDeletedShowsOnItsPlaces() {
        LocationStore store = seed();
        ActivityController<MainDGDGActivity> main = startMain();
        SavedLocationsFragment saved = openSavedTab(main.get());
        SavedLocationsGroupsDGActivity screen = Robolectric.buildActivity(SavedLocationsGroupsDGActivity.class).setup().get();
        shadowOf(screen).clickMenuItem(R.id.actionAdd);
        saveGroup("Team", 0);
        assertEquals("Group created successfully", getTextOfLatestToast());
        // With one group stored, the empty-state text is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.tvNotFound).getVisibility());

        shadowOf(screen).clickMenuItem(R.id.actionAdd);
        // The name differs from "Team" in case and spaces yet is refused, so names are matched
        // ignoring both.
        Dialog twice = saveGroup(" team ", 1);
        assertEquals("Name already exists", getTextOfLatestToast());
        ((EditText) twice.findViewById(R.id.etName)).setText("  ");
        // A name of spaces alone counts as empty, and the dialog stays open for another try.
        tap(twice, twice.findViewById(R.id.btnYes));
        assertEquals("Please enter name", getTextOfLatestToast());
        assertTrue(twice.isShowing());
        tap(twice, twice.findViewById(R.id.vColorPicker));
        Dialog picker = getLatestDialog();
        // Cancelling the picker closes only the picker; the name dialog stays up until its own No
        // button.
        tap(picker, picker.findViewById(R.id.btnCancel));
        assertFalse(picker.isShowing());
        tap(twice, twice.findViewById(R.id.btnNo));
        assertFalse(twice.isShowing());

        // The first place joins the group through its edit dialog.
        pickRowMenuItem(saved, 0, 0);
        ((Spinner) getLatestDialog().findViewById(R.id.spGroup)).setSelection(1);
        // Spinner position 1 is the only group made so far, as the label check that follows
        // confirms.
        getLatestDialog().findViewById(R.id.btnSaveLocation).performClick();
        // After the save, the first place's elapsed field holds 1.
        assertEquals(1, store.getLocations().get(0).elapsed);
        assertPlaceGroup(main, "Group: Team", Color.parseColor("#F44336"));

        groupRow(screen, R.id.ivEdit).performClick();
        saveGroup("Field team", 9);
        assertEquals("Group updated successfully", getTextOfLatestToast());
        assertPlaceGroup(main, "Group: Field team", Color.parseColor("#4CAF50"));
        // Tapping a place's group card toasts the group's current name, so the rename has reached
        // it.
        row(saved, 0).findViewById(R.id.cvGroup).performClick();
        assertEquals("Field team", getTextOfLatestToast());

        groupRow(screen, R.id.ivDelete).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvNotFound).getVisibility());
        // Deleting the group leaves its place with the "N/A" label and a card colour of 0.
        assertPlaceGroup(main, "Group: N/A", 0);
    }
}
