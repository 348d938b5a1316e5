/*
 * Location tab that shows the host activity's latest fix as coordinates, an address and an
 * altitude marker on an embedded map. onCreateView reads the cached fix and address from
 * MainDGDGActivity, registers for the map and schedules a repeating one-second task. refresh pulls
 * fresh values from the host and rewrites the text and the marker. g stores the map once it is
 * ready and configures it. Clicks copy the address or coordinates, open the full map, pick the map
 * type or share a map query.
 */
package app.compass;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.fendedex.DelayedActionTask;

import com.galrilix.smart.gpslocation.share.photostamp.MainDGDGActivity;
import com.galrilix.smart.gpslocation.share.photostamp.MapsDGDGActivity;
import com.galrilix.smart.gpslocation.share.photostamp.R;
import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.common.internal.Preconditions;

import helper.CustomMapDGFragment;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Timer;

import maps.MapCallbackDispatcher;

import tour.TourHelper;

public class LocationInfoFragment extends BaseLocationFragment
        implements n6.f_2, View.OnClickListener {
    public LocationManager locationManager;

    public LinearLayout copyAddressLayout;
    public LinearLayout copyLatLngLayout;
    public TextView addressText;
    public TextView latLngText;

    public ClipboardManager clipboardManager;

    /**
     * Prints up to seven fraction digits with trailing zeros dropped, so 12.3400000 shows as
     * 12.34; negative values keep their minus sign.
     */
    public final DecimalFormat coordFormat = new DecimalFormat("##.#######");
    /**
     * One timer per fragment; once it is cancelled in onDestroy it cannot schedule again.
     */
    public final Timer timer = new Timer();
    public LocationInfoRefresher refreshTask = null;
    public final Handler handler = new Handler();

    public Location location;
    public v2.i_2 googleMap;
    /**
     * Only when true does a newly added marker get its c() call; a marker that already exists gets
     * c() on every update regardless.
     */
    public boolean showMarker;
    public p6.b_2 marker;

    public PopupMenu mapTypeMenu;
    public static final int DEFAULT_FLAG = 0;

    /**
     * Until this callback runs, googleMap is null and updateMarker does nothing. It applies the
     * saved "mapType" preference and attaches a fresh MapEventListener.
     */
    @Override
    // Provide Google Map Reference
    public void g(final v2.i_2 map) {
        this.googleMap = map;

        // Setup the google map
        googleMap.l().p();
        googleMap.n(prefs.getInt(activity, "mapType"));
        googleMap.p(new MapEventListener(this));
        map.q(new MapCallbackDispatcher(this, 18, map));

    }

    /**
     * Draws or moves the single marker at the fix, labelled with the altitude in the chosen unit.
     * It returns early without a map or a fix, or when the altitude is exactly 0;
     * Location.getAltitude also returns 0.0 for fixes with no altitude, so those are skipped too.
     * Example: 100 m becomes 328.08 ft with "feet" and 0.06 mi with "mile".
     */
    public final void updateMarker(){
        if (googleMap != null && location != null){
            double altitude = location.getAltitude();
            if (altitude == 0) return;
            String altUnit = TourHelper.getAltitudeUnit(activity);
            String sign = " m";

            if (altUnit.equals("feet")) {
                altitude = altitude * 3.28084;
                sign = " ft";
            } else if (altUnit.equals("mile")) {
                altitude = altitude * 0.000621371;
                sign = " mi";
            }
            LatLng coord = new LatLng(location.getLatitude(), location.getLongitude());
            // Locale.ENGLISH pins the decimal point, so the label reads 328.08 and not 328,08 in
            // comma locales.
            String altString = String.format(Locale.ENGLISH, "%.2f", altitude);
            // The first call builds the marker from options; later calls reuse it and only move
            // and relabel it. If e returns null, marker stays null and the next update tries to
            // add it again.
            if (marker == null) {
                p6.c_2 markerOptions = new p6.c_2();
                markerOptions.b = coord;
                markerOptions.c = altString + sign;
                marker = googleMap.e(markerOptions);
                if (showMarker && marker != null)marker.c();
            }else {
                marker.a(coord);
                marker.b(altString + sign);
                marker.c();
            }
        }
    }
    /**
     * Relies on onCreate having already set activity and prefs. The host must be MainDGDGActivity,
     * or the casts below throw.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set up the view
        rootView = inflater.inflate(R.layout.fragment_dg_location_info, container, false);

        // Init Location Manager
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

        //Clip board manager
        clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

        // First cached Location
        location = ((MainDGDGActivity)getActivity()).lastLocation;

        // set up View of LatLng and Address section
        copyAddressLayout = (LinearLayout) rootView.findViewById(R.id.llCopyAddress);
        copyLatLngLayout = (LinearLayout) rootView.findViewById(R.id.llCopyLatLng);
        latLngText = (TextView) rootView.findViewById(R.id.tvLatLng);
        addressText = (TextView) rootView.findViewById(R.id.tvAddress);

        String address = ((MainDGDGActivity)getActivity()).address;
        addressText.setText(address);
        // set up Listeners
        copyAddressLayout.setOnClickListener(this);
        copyLatLngLayout.setOnClickListener(this);

        // Set up the Google map; the callback is queued until the map is ready
        CustomMapDGFragment mapFragment = ((CustomMapDGFragment) getChildFragmentManager().findFragmentById(R.id.map));
        // If the layout has no map fragment, no map callback is registered and every marker update
        // stays a no-op.
        if (mapFragment != null) {
            Preconditions.checkMainThread("getMapAsync must be called on the main thread.");
            n6.j_2 mapHolder = mapFragment.b;
            n6.i_2 mapDelegate = mapHolder.a;
            if (mapDelegate != null) {
                mapDelegate.a(this);
            } else {
                mapHolder.h.add(this);
            }
        }

        // update location info at beginning
        if (location != null) {
            updateLatLngText();
            updateMarker();
        }
        // Every second the tab takes the host's latest fix and address; onDestroy cancels the timer.
        refreshTask = new LocationInfoRefresher(this);
        timer.schedule(new DelayedActionTask(this, 4), 1000L, 1000L);
        return rootView;
    }

    /**
     * Shows the host's latest fix and address again, in the coordinate format and altitude unit
     * chosen now. Without a fix the last one shown stays.
     */
    public final void refresh() {
        MainDGDGActivity host = (MainDGDGActivity) getActivity();
        // getActivity returns null once the fragment is detached, which can happen while the timer
        // still fires; returning here avoids a NullPointerException.
        if (host == null) return;
        if (host.lastLocation != null) location = host.lastLocation;
        // The address is copied even when empty, and the copy action then reports that it is still
        // searching.
        addressText.setText(host.address);
        updateLatLngText();
        updateMarker();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer thread would otherwise keep firing after the fragment is gone.
        timer.cancel();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 400 is handled. The map calls run only when the first two results are
        // both granted; any other outcome shows a toast.
        if(requestCode == 400){

            if(grantResults.length > 0 && grantResults[0]== PackageManager.PERMISSION_GRANTED && grantResults[1]== PackageManager.PERMISSION_GRANTED ){
                if(googleMap != null){
                    googleMap.o();
                    googleMap.r(new MapEventListener(this));
                }

            }else {
                showToast("Plz enable location permissions");

            }
        }
    }

    // Update latlng
    public final void updateLatLngText(){
        // Without a fix, the text keeps whatever it showed last.
        if(location == null) return;
        // Mode 0 gives decimal degrees, such as "48.8584 , 2.2945". Any other value gives degrees,
        // minutes and whole seconds with a hemisphere letter.
        if (prefs.getInt(activity, "gpsCoordFormat") == 0) {
            latLngText.setText(coordFormat.format(location.getLatitude()) + " , " +
                    coordFormat.format(location.getLongitude()));
        } else {
            // Converting the absolute value moves the sign into the N/S/E/W letter. Example:
            // latitude -33.8688 gives about "33:52:7.68", which is shown as 33° 52' 7'' S.
            String lat = Location.convert(Math.abs(location.getLatitude()), Location.FORMAT_SECONDS);
            String lng = Location.convert(Math.abs(location.getLongitude()), Location.FORMAT_SECONDS);
            String[] latValue = lat.split(":");
            String[] lngValue = lng.split(":");
            // Location.convert writes the seconds with the default locale's decimal separator, so
            // the same separator is looked up to find where the whole seconds end.
            DecimalFormatSymbols dfs = ((DecimalFormat)NumberFormat.getInstance()).getDecimalFormatSymbols();
            char separator = dfs.getDecimalSeparator();

            String latSphere;
            String lngSphere;
            if (location.getLatitude() < 0){
                latSphere = "S";
            } else {
                latSphere = "N";
            }
            if (location.getLongitude() < 0) {
                lngSphere = "W";
            } else {
                lngSphere = "E";
            }
            // Seconds are cut at the separator, not rounded; with no separator, the whole part is
            // kept.
            int secondLat = latValue[2].indexOf(separator) == -1 ? latValue[2].length() : latValue[2].indexOf(separator);
            int secondLong = lngValue[2].indexOf(separator) == -1 ? lngValue[2].length() : lngValue[2].indexOf(separator);

            String s1 = latValue[0] + "\u00B0 " + latValue[1] + "' " + latValue[2].substring(0, secondLat) + "'' " + latSphere;
            String s3 = s1+ " , " + lngValue[0] + "\u00B0 "+ lngValue[1] + "' "
                    + lngValue[2].substring(0, secondLong) + "'' " + lngSphere;

            latLngText.setText(s3);
        }
    }

     // ********** onClickListener *********
    @Override
    public void onClick(View v) {
        // copy address to clipboard
        if (v.getId() == R.id.llCopyAddress) {
            // Empty text means no address has arrived yet, so nothing is copied.
            String address = addressText.getText().toString().trim();
            if (address.isEmpty()) {
                showToast("Searching for address...");
            } else {
                ClipData clipData = ClipData.newPlainText("Address", address);
                clipboardManager.setPrimaryClip(clipData);
                showToast("Address copied");
            }
        }
        // copy lat lng to clipboard
        else if (v.getId() == R.id.llCopyLatLng) {
            // All spaces are removed, so "48.8584 , 2.2945" is copied as "48.8584,2.2945"; in
            // seconds mode the degree text loses its spaces as well.
            String latLng = latLngText.getText().toString().trim().replace(" ", "");
            if (latLng.isEmpty()) {
                showToast("Searching for latitude/longitude...");
            } else {
                ClipData clipData = ClipData.newPlainText("Lat Lng", latLng);
                clipboardManager.setPrimaryClip(clipData);
                showToast("Latitude/Longitude copied");
            }
        }
        // launch map activity
        else if (v.getId() == R.id.actionExpandMap) {
            hideKeyboard(hostListener, false, null);
            startActivity(new Intent(activity, MapsDGDGActivity.class));
        } else if (v.getId() == R.id.actionMapType) {
            // The popup is built once and reused. Each time it opens, the item for the stored
            // "mapType" (1 to 4) is checked; any other value leaves the checks as they were.
            if (mapTypeMenu == null) {
                mapTypeMenu = new PopupMenu(activity, v);
                mapTypeMenu.getMenuInflater().inflate(R.menu.maps_dg_menu, mapTypeMenu.getMenu());
                mapTypeMenu.setOnMenuItemClickListener(new MapTypeMenuListener(this));
            }
            int checkedIndex = prefs.getInt(activity, "mapType");
            switch (checkedIndex){
                case 1: // normal
                    mapTypeMenu.getMenu().findItem(R.id.normal).setChecked(true);
                    break;
                case 2: // satellite
                    mapTypeMenu.getMenu().findItem(R.id.satellite).setChecked(true);
                    break;
                case 3: // terrain
                    mapTypeMenu.getMenu().findItem(R.id.terrain).setChecked(true);
                    break;
                case 4: // hybrid
                    mapTypeMenu.getMenu().findItem(R.id.hybrid).setChecked(true);
                    break;
            }

            mapTypeMenu.show();
        } else if (v.getId() == R.id.actionShareLocation) {
            hideKeyboard(hostListener, false, null);
            if (location == null) showToast("Searching for latitude/longitude...");
            else {
                // The shared text uses the raw latitude and longitude at full double precision,
                // whatever display format is chosen.
                String uri = "http://maps.google.com/maps?q=" + (location.getLatitude() + "," +
                        location.getLongitude()).replace(" ", "");
                try {
                    Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Location");
                    intent.putExtra(android.content.Intent.EXTRA_TEXT, uri);
                    // The chooser is started only when some app can handle ACTION_SEND.
                    if (intent.resolveActivity(activity.getPackageManager()) != null)
                        startActivity(Intent.createChooser(intent, "choose one"));
                    else showToast("No app found to start share process");
                } catch (Exception e) { }
            }
        }
    }

}
