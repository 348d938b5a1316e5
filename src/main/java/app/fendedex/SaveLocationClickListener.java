/*
 * Validates and saves the location dialog's input when its button is clicked: title, address,
 * coordinates and altitude are read from the given fields, the first bad one gets a toast and
 * stops the click, and valid values are written into the given MyLocation and persisted through
 * LocationStore. Coordinates come either as decimal degrees or, when rbLatLng is not checked, as
 * degrees, minutes and seconds whose sign comes from two hemisphere spinners. With fromCamera the
 * entry is appended to the stored list, carrying a rendered capture when the host is a
 * TakePictureDGActivity; without it, a copy of the entries list is written back and the adapter
 * row refreshed.
 */
package app.fendedex;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import app.AppDGController;
import app.location.MyLocation;

import com.galrilix.smart.gpslocation.share.photostamp.MainDGDGActivity;
import com.galrilix.smart.gpslocation.share.photostamp.R;
import com.galrilix.smart.gpslocation.share.photostamp.TakePictureDGActivity;

import repository.GroupRepository;
import locations.LocationAdapter;
import data.LocationStore;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class SaveLocationClickListener implements View.OnClickListener {
    public final BaseLocationActivity host;
    /**
     * May be null; together with entryAdapter it decides whether an edit is saved, and it is then
     * written to storage whole.
     */
    public final ArrayList entries;
    /**
     * Adapter row refreshed after a successful edit; it is not checked against the size of
     * entries.
     */
    public final int position;
    public final Dialog dialog;
    public final EditText titleField;
    public final EditText addressField;
    public final RadioGroup coordinateModeGroup;
    public final EditText latitudeField;
    public final EditText longitudeField;
    public final EditText latDegreesField;
    public final EditText latMinutesField;
    public final EditText latSecondsField;
    public final EditText lonDegreesField;
    public final EditText lonMinutesField;
    public final EditText lonSecondsField;
    public final Spinner latHemisphereSpinner;
    public final Spinner lonHemisphereSpinner;
    public final EditText altitudeField;
    /**
     * True appends entry as a new stored location; false saves it as an edit of an existing one.
     */
    public final boolean fromCamera;
    /**
     * Mutated in place by every successful click; the reference itself is never replaced.
     */
    public final MyLocation entry;
    public final GroupRepository categoryProvider;
    public final CheckBox favoriteCheckBox;
    /**
     * Null skips the edit save and, for a MainDGDGActivity host, allows the final switch to
     * saved_fragment.
     */
    public final LocationAdapter entryAdapter;

    public SaveLocationClickListener(BaseLocationActivity baseLocationActivity, Dialog dialog, EditText titleField, EditText addressField, RadioGroup coordinateModeGroup, EditText latitudeField, EditText longitudeField, EditText latDegreesField, EditText latMinutesField, EditText latSecondsField, EditText lonDegreesField, EditText lonMinutesField, EditText lonSecondsField, Spinner latHemisphereSpinner, Spinner lonHemisphereSpinner, EditText altitudeField, boolean fromCamera, MyLocation entry, GroupRepository categoryProvider, CheckBox favoriteCheckBox, LocationAdapter entryAdapter, ArrayList entries, int position) {
        this.host = baseLocationActivity;
        this.dialog = dialog;
        this.titleField = titleField;
        this.addressField = addressField;
        this.coordinateModeGroup = coordinateModeGroup;
        this.latitudeField = latitudeField;
        this.longitudeField = longitudeField;
        this.latDegreesField = latDegreesField;
        this.latMinutesField = latMinutesField;
        this.latSecondsField = latSecondsField;
        this.lonDegreesField = lonDegreesField;
        this.lonMinutesField = lonMinutesField;
        this.lonSecondsField = lonSecondsField;
        this.latHemisphereSpinner = latHemisphereSpinner;
        this.lonHemisphereSpinner = lonHemisphereSpinner;
        this.altitudeField = altitudeField;
        this.fromCamera = fromCamera;
        this.entry = entry;
        this.categoryProvider = categoryProvider;
        this.favoriteCheckBox = favoriteCheckBox;
        this.entryAdapter = entryAdapter;
        this.entries = entries;
        this.position = position;
    }

    /** The number a field holds, or NaN for text that is none, such as a lone "-" or ".". */
    private static double parseNumber(String text) {
        try {
            // Double.parseDouble also accepts exponent forms such as "1e2" (100) and the text
            // "NaN", which lands in the same NaN checks as unparsable input.
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /**
     * The clicked view is not used; every input comes from the views given to the constructor,
     * read at click time.
     */
    @Override
    public void onClick(View view) {

        BaseLocationActivity self = host;
        Dialog dialog = this.dialog;
        // Runs before any check, so it happens even when validation stops early.
        BaseLocationActivity.hideKeyboard(self, true, dialog);

        // Each check below shows one toast and returns, leaving the dialog open and entry
        // untouched, since nothing is written to entry before the last check passes.
        String titleStr = titleField.getText().toString().trim();
        if (titleStr.isEmpty()) {
            self.showToast("Please enter title");
            return;
        }
        String addressStr = addressField.getText().toString().trim();
        if (addressStr.isEmpty()) {
            self.showToast("Please enter address");
            return;
        }
        double latitudeValue;
        double longitudeValue;
        // Any checked id other than rbLatLng, including -1 for none, takes the
        // degrees-minutes-seconds branch.
        if (coordinateModeGroup.getCheckedRadioButtonId() == R.id.rbLatLng) {
            String latStr = latitudeField.getText().toString().trim();
            if (latStr.isEmpty()) {
                self.showToast("Please enter latitude");
                return;
            }
            String lngStr = longitudeField.getText().toString().trim();
            if (lngStr.isEmpty()) {
                self.showToast("Please enter longitude");
                return;
            }
            // Both are parsed before either is checked, so with both bad only the latitude toast
            // appears.
            latitudeValue = parseNumber(latStr);
            longitudeValue = parseNumber(lngStr);
            // Bounds are inclusive, so -90 and 180 pass; NaN needs its own test because every
            // comparison with NaN is false.
            if (Double.isNaN(latitudeValue) || latitudeValue < -90 || latitudeValue > 90) {
                self.showToast("Please enter valid latitude");
                return;
            } else if (Double.isNaN(longitudeValue) || longitudeValue < -180 || longitudeValue > 180) {
                self.showToast("Please enter valid longitude");
                return;
            }
        } else {
            // The six fields are required in this order, and the toast names the first empty one.
            String latDegStr = latDegreesField.getText().toString().trim();
            if (latDegStr.isEmpty()) {
                self.showToast("Please enter latitude degrees");
                return;
            }
            String latMinStr = latMinutesField.getText().toString().trim();
            if (latMinStr.isEmpty()) {
                self.showToast("Please enter latitude minutes");
                return;
            }
            String latSecStr = latSecondsField.getText().toString().trim();
            if (latSecStr.isEmpty()) {
                self.showToast("Please enter latitude seconds");
                return;
            }
            String lngDegStr = lonDegreesField.getText().toString().trim();
            if (lngDegStr.isEmpty()) {
                self.showToast("Please enter longitude degrees");
                return;
            }
            String lngMinStr = lonMinutesField.getText().toString().trim();
            if (lngMinStr.isEmpty()) {
                self.showToast("Please enter longitude minutes");
                return;
            }
            String lngSecStr = lonSecondsField.getText().toString().trim();
            if (lngSecStr.isEmpty()) {
                self.showToast("Please enter longitude seconds");
                return;
            }
            double latDeg = parseNumber(latDegStr);
            double latMin = parseNumber(latMinStr);
            double latSec = parseNumber(latSecStr);
            double lngDeg = parseNumber(lngDegStr);
            double lngMin = parseNumber(lngMinStr);
            double lngSec = parseNumber(lngSecStr);
            // Degrees stay within 0..90 (0..180 for longitude), while minutes and seconds must
            // stay below 60. The sign comes from the hemisphere spinners, not from these fields.
            if (Double.isNaN(latDeg) || latDeg < 0 || latDeg > 90) {
                self.showToast("Please enter valid latitude degrees");
                return;
            } else if (Double.isNaN(latMin) || latMin >= 60) {
                self.showToast("Please enter valid latitude minutes");
                return;
            } else if (Double.isNaN(latSec) || latSec >= 60) {
                self.showToast("Please enter valid latitude seconds");
                return;
            } else if (Double.isNaN(lngDeg) || lngDeg < 0 || lngDeg > 180) {
                self.showToast("Please enter valid longitude degrees");
                return;
            } else if (Double.isNaN(lngMin) || lngMin >= 60) {
                self.showToast("Please enter valid longitude minutes");
                return;
            } else if (Double.isNaN(lngSec) || lngSec >= 60) {
                self.showToast("Please enter valid longitude seconds");
                return;
            }
            // degrees/minutes/seconds to decimal degrees
            latitudeValue = (latMin * 60 + latSec) / 3600 + latDeg;
            // Example: 12 degrees 30 minutes 36 seconds gives (30*60+36)/3600 + 12 = 1836/3600 +
            // 12 = 12.51.
            longitudeValue = (lngMin * 60 + lngSec) / 3600 + lngDeg;
            // At 90 (or 180) degrees, any minutes or seconds would pass the limit.
            if (latitudeValue > 90) {
                // Example: 90 degrees 0 minutes 1 second gives about 90.00028, rejected here
                // though each field passed alone.
                self.showToast("Please enter valid latitude degrees");
                return;
            } else if (longitudeValue > 180) {
                self.showToast("Please enter valid longitude degrees");
                return;
            }
            // Position 1 negates the value and any other position keeps it positive; the sign is
            // applied after the range check, so the limit is tested on the magnitude.
            if (latHemisphereSpinner.getSelectedItemPosition() == 1) {
                latitudeValue *= -1;
            }
            if (lonHemisphereSpinner.getSelectedItemPosition() == 1) {
                longitudeValue *= -1;
            }
        }
        // Required in both input forms; any parsed number is accepted, with no range limit.
        String altitudeStr = altitudeField.getText().toString().trim();
        if (altitudeStr.isEmpty()) {
            self.showToast("Please enter altitude");
            return;
        }
        double altitudeValue = parseNumber(altitudeStr);
        if (Double.isNaN(altitudeValue)) {
            self.showToast("Please enter valid altitude");
            return;
        }
        int groupIndex = self.groupSpinner.getSelectedItemPosition();
        // 0 stands for no group and is passed to resolve as such.
        long groupId = 0;
        // position 0 means no group selected
        if (groupIndex > 0) {
            // Spinner items are one ahead of groups, so position 3 reads groups.get(2); its
            // timestamp becomes the group id.
            groupId = self.groups.get(self.groupSpinner.getSelectedItemPosition() - 1).timestamp;
        }
        // Locale.ENGLISH keeps a dot as the decimal separator on every device; altitude rounds to
        // 2 places and coordinates to 7, so 12.51 becomes "12.5100000".
        String validAltitude = String.format(Locale.ENGLISH, "%.2f", altitudeValue);
        // Filled with saveBitmap's result for a camera host and stored as entry.note.
        String validAddress = "";
        String validLatitude = "" + String.format(Locale.ENGLISH, "%.7f", latitudeValue);
        String validLongitude = "" + String.format(Locale.ENGLISH, "%.7f", longitudeValue);
        // Both use the device's default locale; only the new-entry branch applies them, to the
        // same Date below.
        DateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        DateFormat simpleDateFormat12 = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss aa");
        Date dateNow = new Date();
        LocationStore locationStore = new LocationStore(self.self, 1);
        // Carries only the final signed coordinates into formatCoordinates; the provider name is
        // left empty.
        Location tempLocation = new Location("");
        tempLocation.setLatitude(latitudeValue);
        tempLocation.setLongitude(longitudeValue);
        // Elements 0 and 1 become entry.country and entry.province in both branches.
        String[] locations = BaseLocationActivity.formatCoordinates(tempLocation);
        String country = locations[0];
        String province = locations[1];

        if (fromCamera) {
            BaseLocationActivity activityRef = self.self;
            // Only a TakePictureDGActivity host gets a captured image; any other host saves with
            // an empty note.
            if (activityRef instanceof TakePictureDGActivity) {
                // render the captured view into a bitmap and store it
                try {
                    TakePictureDGActivity cameraActivity = (TakePictureDGActivity) activityRef;
                    // The bitmap takes captureView's current width and height, and draw() paints
                    // the view as it now appears into it.
                    Bitmap bitmap = Bitmap.createBitmap(cameraActivity.captureView.getWidth(), cameraActivity.captureView.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    cameraActivity.captureView.draw(canvas);
                    // If saveBitmap throws, nothing is saved and the dialog stays open.
                    validAddress = cameraActivity.saveBitmap(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                    self.showToast("Error while saving photo");
                    return;
                }
                entry.note = validAddress;
            } else {
                entry.note = "";
            }
            entry.name = titleStr;
            entry.address = addressStr;
            entry.altitude = validAltitude;
            entry.elapsed = groupId;
            // entry.elapsed was just set to groupId, so resolve gets the same value as in the edit
            // branch.
            entry.meta = categoryProvider.resolve(entry.elapsed);
            entry.enabled = favoriteCheckBox.isChecked();
            entry.latitude = validLatitude;
            entry.longitude = validLongitude;
            entry.country = country;
            entry.province = province;
            // Date and city are set only for new entries: date gets the 24-hour form and city the
            // 12-hour form with the AM/PM marker.
            entry.date = simpleDateFormat.format(dateNow);
            entry.city = simpleDateFormat12.format(dateNow);
            // The stored list is read, extended and written back whole; no check for an equal
            // stored entry is made, so each save adds one more element.
            ArrayList<MyLocation> list = locationStore.getLocations();
            list.add(entry);
            locationStore.saveLocations(list);
            Toast.makeText(self.self, "Location Saved", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
            // Only a camera host sets AppDGController.adsLoaded and finishes; other hosts stay
            // open after the dialog closes.
            if (self.self instanceof TakePictureDGActivity) {
                AppDGController.adsLoaded = true;
                self.finish();
            }
        } else {
            // An edit changes entry in place and leaves note, date and city as they were.
            entry.name = titleStr;
            entry.address = addressStr;
            entry.altitude = validAltitude;
            entry.elapsed = groupId;
            entry.meta = categoryProvider.resolve(groupId);
            entry.enabled = favoriteCheckBox.isChecked();
            entry.latitude = validLatitude;
            entry.longitude = validLongitude;
            entry.country = country;
            entry.province = province;
            // If either is null, the fields above are already changed in memory but nothing is
            // saved, and the dialog still closes.
            if (entryAdapter != null && entries != null) {
                // The copy holds the same MyLocation objects, so the edit reaches storage only
                // when entry is one of them.
                ArrayList<MyLocation> list = new ArrayList<>(entries);
                locationStore.saveLocations(list);
                Toast.makeText(self.self, "Location Updated", Toast.LENGTH_SHORT).show();
                // Only the row at position is redrawn, so it must be the row showing entry.
                entryAdapter.notifyItemChanged(position);
            } else {
                Toast.makeText(self.self, "Error while updating location entry", Toast.LENGTH_SHORT).show();
            }
            dialog.dismiss();
        }
        // Reached after either branch, even a failed edit, but not after any early return; it
        // needs a MainDGDGActivity host and no entryAdapter.
        if (self.self instanceof MainDGDGActivity && entryAdapter == null) {
            ((MainDGDGActivity) self.self).bottomNavigation.setSelectedItemId(R.id.saved_fragment);
        }
    }
}
