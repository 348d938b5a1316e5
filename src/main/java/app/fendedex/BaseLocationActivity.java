/*
 * Holds what every screen shares: the preference store, the group repository and the resources,
 * all created in onCreate. The class also covers a loading dialog in front of the interstitial
 * load, one toast at a time, coordinates written as degrees, minutes and seconds, and the add/edit
 * place dialog. The dialog reads groups from the repository it is given and keeps the list and its
 * spinner on the activity. It then hands the activity and every field to the save listener.
 */
package app.fendedex;

import android.app.Dialog;
import android.content.res.Resources;
import android.location.Location;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import app.compass.BaseLocationFragment;

import com.galrilix.smart.gpslocation.share.photostamp.R;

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
        // These fields are filled before super.onCreate runs, so they already exist when the
        // superclass sets up the screen.
        this.self = this;
        this.preferences = new AppPreferenceStore();
        this.resources = getResources();
        this.groupManager = new GroupRepository(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Shows a progress dialog, then loads the interstitial chain (high-floor unit, interstitial_mf,
     * interstitial: InterstitialAdLoader, InterstitialAdListener); the ad's end reaches callback.
     */
    public void showInterstitialAd(BaseLocationActivity activity, LoadingCallback callback) {
        // The dialog cannot be cancelled, so the user cannot back out while the load is pending.
        // The dialog and the same request are both passed to InterstitialAdLoader.
        android.app.ProgressDialog progressDialog = new android.app.ProgressDialog(activity);
        progressDialog.setMessage("Loading Ad...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        u4.g_2 adRequest = new u4.g_2(new adtypes.AdRequestBuilder(4));
        f5.a_2.a(activity, activity.getString(R.string.interstitial_hf), adRequest, new InterstitialAdLoader(callback, progressDialog, activity, adRequest));
    }

    public final void showToast(String message) {
        // Any toast still showing is cancelled first, so a new message replaces it at once instead
        // of waiting behind it.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /** The keyboard is hidden as BaseLocationFragment.hideKeyboard does it. */
    public static void hideKeyboard(FragmentActivity activity, boolean isDialog, Dialog dialog) {
        BaseLocationFragment.hideKeyboard(activity, isDialog, dialog);
    }

    /** The latitude and longitude in degrees, minutes and seconds with their hemisphere letter. */
    public static String[] formatCoordinates(Location location) {
        return new String[]{
                toDms(location.getLatitude(), "N", "S"),
                toDms(location.getLongitude(), "E", "W")};
    }

    /** As the other screens write it: 40° 26' 46'' N, the seconds cut at the decimal separator. */
    private static String toDms(double value, String positive, String negative) {
        // Location.convert gives degrees, minutes and seconds joined by colons, with the seconds
        // carrying a fraction. For -73.9857 the absolute value gives about "73:59:8.52", so parts
        // is ["73", "59", "8.52"].
        String[] parts = Location.convert(Math.abs(value), Location.FORMAT_SECONDS).split(":");
        // The fraction is written with the default locale's decimal separator, which may be a
        // comma. The cut looks for that separator and not a fixed dot.
        char separator = ((DecimalFormat) NumberFormat.getInstance()).getDecimalFormatSymbols().getDecimalSeparator();
        // With no separator the whole seconds part is kept. Otherwise the seconds are cut, not
        // rounded, so "8.52" becomes "8" and the result is 73° 59' 8'' W.
        int end = parts[2].indexOf(separator) == -1 ? parts[2].length() : parts[2].indexOf(separator);
        // The sign was dropped by Math.abs above. It returns only as the hemisphere letter,
        // negative values taking S or W.
        return parts[0] + "\u00B0 " + parts[1] + "' " + parts[2].substring(0, end) + "'' " + (value < 0 ? negative : positive);
    }

    /**
     * The add/edit location dialog. fromCamera adds entry as a new place; otherwise entry is the
     * row at position of entries, edited in place and redrawn through adapter.
     */
    public final void showLocationDialog(boolean fromCamera, MyLocation entry, GroupRepository groupRepository, int position, LocationAdapter adapter, ArrayList entries) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_dg_location);
        if (dialog.getWindow() != null) {
            // The dialog window is widened to the full screen width and keeps the height its
            // content needs.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        EditText titleField = dialog.findViewById(R.id.etTitle);
        EditText addressField = dialog.findViewById(R.id.etAddress);
        RadioGroup modeGroup = dialog.findViewById(R.id.rgCoordinates);
        EditText latitudeField = dialog.findViewById(R.id.etLatitude);
        EditText longitudeField = dialog.findViewById(R.id.etLongitude);
        EditText latDegrees = dialog.findViewById(R.id.etLatDegrees);
        EditText latMinutes = dialog.findViewById(R.id.etLatMinutes);
        EditText latSeconds = dialog.findViewById(R.id.etLatSeconds);
        EditText lngDegrees = dialog.findViewById(R.id.etLngDegrees);
        EditText lngMinutes = dialog.findViewById(R.id.etLngMinutes);
        EditText lngSeconds = dialog.findViewById(R.id.etLngSeconds);
        Spinner latHemisphere = dialog.findViewById(R.id.spLatHemisphere);
        Spinner lngHemisphere = dialog.findViewById(R.id.spLngHemisphere);
        EditText altitudeField = dialog.findViewById(R.id.etAltitude);
        CheckBox favourite = dialog.findViewById(R.id.cbFavourite);
        LinearLayout decimalLayout = dialog.findViewById(R.id.llLatLng);
        LinearLayout dmsLayout = dialog.findViewById(R.id.llLatLngDMS);
        // Hemisphere position 1 (S, W) is the negative side.
        ArrayAdapter<String> latAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"N", "S"});
        latAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        latHemisphere.setAdapter(latAdapter);
        ArrayAdapter<String> lngAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"E", "W"});
        lngAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        lngHemisphere.setAdapter(lngAdapter);

        // Every text field is filled from entry in both modes. In camera mode, entry carries the
        // new place's values.
        titleField.setText(entry.name);
        addressField.setText(entry.address);
        latitudeField.setText(entry.latitude);
        longitudeField.setText(entry.longitude);
        altitudeField.setText(entry.altitude);
        // A new place from the camera always starts unticked. An edit keeps the favourite flag the
        // entry already has.
        favourite.setChecked(!fromCamera && entry.enabled);
        // The listener is given every coordinate field and both layouts, the decimal one and the
        // degrees one, to act on when the radio choice changes.
        modeGroup.setOnCheckedChangeListener(new CoordinateModeListener(lngSeconds, lngMinutes, lngDegrees, latMinutes, latDegrees, latSeconds,
                latHemisphere, latitudeField, lngHemisphere, longitudeField, decimalLayout, dmsLayout, addressField));

        // Position 0 is "no group"; position n is groups[n - 1].
        this.groups = groupRepository.getAllGroups();
        String[] groupNames = new String[this.groups.size() + 1];
        groupNames[0] = getString(R.string.no_group);
        int selected = 0;
        // The entry's elapsed value picks the group whose timestamp equals it. For example, with
        // groups A (timestamp 5) and B (timestamp 9) and elapsed 9, the names are [no group, A, B]
        // and selected is 2. With no match the selection stays 0. If two groups match, the later
        // one wins.
        for (int i = 0; i < this.groups.size(); i++) {
            groupNames[i + 1] = this.groups.get(i).label;
            if (this.groups.get(i).timestamp == entry.elapsed) {
                selected = i + 1;
            }
        }
        this.groupSpinner = dialog.findViewById(R.id.spGroup);
        DropDownArrayAdapter groupAdapter = new DropDownArrayAdapter(this, android.R.layout.simple_spinner_item, groupNames);
        groupAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.groupSpinner.setAdapter(groupAdapter);
        this.groupSpinner.setSelection(selected);

        // The save listener gets every input along with fromCamera, entry, position, entries and
        // adapter, so that one click handler covers both adding and editing.
        dialog.findViewById(R.id.btnSaveLocation).setOnClickListener(new SaveLocationClickListener(this, dialog, titleField, addressField, modeGroup,
                latitudeField, longitudeField, latDegrees, latMinutes, latSeconds, lngDegrees, lngMinutes, lngSeconds, latHemisphere, lngHemisphere,
                altitudeField, fromCamera, entry, groupRepository, favourite, adapter, entries, position));
        // Cancel only dismisses the dialog, so nothing typed is stored.
        dialog.findViewById(R.id.btnCancelLocation).setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }
}
