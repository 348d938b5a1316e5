package app.fendedex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.location.Location;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.location.LocationMeta;
import app.location.MyLocation;

import java.util.ArrayList;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import locations.LocationAdapter;
import repository.GroupRepository;
import settings.AppPreferenceStore;

/**
 * Base of the app's screens: the preference store, the groups, a single reusable toast, the
 * keyboard and coordinate helpers, the interstitial step and the add/edit location dialog.
 */
public class BaseLocationActivity extends AppCompatActivity {
    public BaseLocationActivity self;
    public AppPreferenceStore preferences;
    public Resources resources;
    public GroupRepository groupManager;
    public Spinner groupSpinner;
    public ArrayList<LocationMeta> groups;
    public Toast toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.self = this;
        this.preferences = new AppPreferenceStore();
        this.resources = getResources();
        this.groupManager = new GroupRepository(this);
        super.onCreate(savedInstanceState);
    }

    public final void showToast(String message) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /** As BaseLocationFragment.hideKeyboard: the dialog's focus when isDialog, else the activity's. */
    public static void hideKeyboard(Activity activity, boolean isDialog, Dialog dialog) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = isDialog ? dialog.getCurrentFocus() : activity.getCurrentFocus();
        if (view != null && view.getWindowToken() != null && view instanceof EditText) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } else {
            (isDialog ? dialog.getWindow() : activity.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    /** The latitude and longitude in degrees, minutes and seconds with their hemisphere letter. */
    public static String[] formatCoordinates(Location location) {
        return new String[]{
                toDms(location.getLatitude(), "N", "S"),
                toDms(location.getLongitude(), "E", "W")};
    }

    /** As the other screens write it: 40° 26' 46'' N, the seconds cut at the decimal separator. */
    private static String toDms(double value, String positive, String negative) {
        String[] parts = Location.convert(Math.abs(value), Location.FORMAT_SECONDS).split(":");
        char separator = ((DecimalFormat) NumberFormat.getInstance()).getDecimalFormatSymbols().getDecimalSeparator();
        int end = parts[2].indexOf(separator) == -1 ? parts[2].length() : parts[2].indexOf(separator);
        return parts[0] + "\u00B0 " + parts[1] + "' " + parts[2].substring(0, end) + "'' " + (value < 0 ? negative : positive);
    }
}
