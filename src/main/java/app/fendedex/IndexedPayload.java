package app.fendedex;

import android.location.Address;
import android.location.Location;

import app.compass.GpsFragment;

import com.galrilix.smart.gpslocation.share.photostamp.MainDGDGActivity;

import java.io.IOException;
import java.util.List;

import values.AbstractValueHolder;

/**
 * Pairs a value with an int type tag, both fixed at construction.
 */
public final class IndexedPayload extends AbstractValueHolder {
    public final int type;
    public final Object value;

    public IndexedPayload(Object value, int type) {
        this.type = type;
        this.value = value;
    }

    /**
     * Type 1: a fix for the GpsFragment in value. It becomes the fragment's and the activity's last
     * location, shows in decimal and DMS with its altitude, and the Geocoder's address for it (empty
     * when there is none) goes to the activity's setAddress.
     */
    @Override
    public final void onLocationResult(Location location) {
        if (this.type != 1) {
            return;
        }
        GpsFragment fragment = (GpsFragment) this.value;
        MainDGDGActivity activity = (MainDGDGActivity) fragment.getActivity();
        fragment.lastLocation = location;
        activity.lastLocation = location;
        String[] dms = BaseLocationActivity.formatCoordinates(location);
        fragment.latitudeText.setText(String.valueOf(location.getLatitude()));
        fragment.longitudeText.setText(String.valueOf(location.getLongitude()));
        fragment.latitudeHmsText.setText(dms[0]);
        fragment.longitudeHmsText.setText(dms[1]);
        fragment.updateAltitudeText();

        String address = "";
        try {
            List<Address> addresses = fragment.geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null) {
                address = addresses.get(0).getAddressLine(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        fragment.addressText.setText(address);
        activity.setAddress(address);
    }
}
