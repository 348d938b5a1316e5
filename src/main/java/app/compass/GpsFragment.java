/*
 * Manages a location screen with position readouts and a swipeable carousel of saved places.
 * onActivityCreated builds a location request from the stored interval and then asks for location
 * permission or checks location settings. The answers come back through onRequestPermissionsResult
 * and onActivityResult, which continue the same flow. refreshPager reloads saved places into the
 * static savedLocations list, links each place to its group, and publishes display formats in
 * static fields that LocationPageFragment pages read when they build their views. Each view also
 * starts a Timer task, and the upgrade button follows the purchase flag.
 */
package app.compass;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import app.AppDGController;
import app.fendedex.DelayedActionTask;
import app.fendedex.FragmentCallback;
import app.fendedex.IndexedPayload;
import app.fendedex.PreferenceChangeListener;
import app.location.LocationMeta;
import app.location.MyLocation;

import com.galrilix.smart.gpslocation.share.photostamp.MainDGDGActivity;
import com.galrilix.smart.gpslocation.share.photostamp.R;
import com.google.android.gms.internal.ads.si1;
import com.google.android.gms.location.LocationRequest;
import com.squareup.picasso.Picasso;

import com.google.android.gms.common.internal.Preconditions;

import common.ScreenSize;
import data.LocationStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;

import repository.GroupRepository;
import state.PermissionState;
import tour.TourHelper;

public class GpsFragment extends BaseLocationFragment {
    /**
     * Shared by every LocationPageFragment, which picks its altitude conversion by comparing
     * against this suffix; refreshPager resets it to " m" before choosing feet or miles.
     */
    public static String unitSuffix = " m";
    public ConstraintLayout pagerContainer;
    public Handler handler;
    /**
     * Set by refreshPager: 0 when nothing is saved, otherwise the saved count capped at 5.
     */
    public static int pageCount;
    public ViewPager pager;
    public TextView noResultsText;
    public GroupRepository databaseHelper;
    public LocationStore adHelper;
    /**
     * Static, so pages read it directly; refreshPager clears and refills it, and pages index it
     * newest first.
     */
    public static final ArrayList savedLocations = new ArrayList<>();
    /**
     * Stored gpsCoordFormat value; pages show the latitude and longitude fields only when it is 0,
     * otherwise the country and province fields.
     */
    public static int coordFormat;
    /**
     * Stored timeFormat value; pages show the date field only when it is 1, otherwise the city
     * field.
     */
    public static int timeFormat;
    public PreferenceChangeListener preferenceListener;
    /**
     * Cancelled in onDestroyView and onDestroy, and also in updateAdVisibility once the purchase
     * flag is set.
     */
    public Timer refreshTimer;
    public ImageView upgradeButton;
    public Animation upgradeAnimation;
    public IndexedPayload locationCallback;
    public i6.b_2 locationClient;
    public LocationRequest locationRequest;
    /**
     * Read by updateAltitudeText, which does nothing while this is still null.
     */
    public Location lastLocation;
    public TextView altitudeText;
    public Context context;
    public TextView addressText;
    /** Names the address of each fix (IndexedPayload). */
    public Geocoder geocoder;
    public TextView latitudeText, latitudeHmsText, longitudeText, longitudeHmsText;
    public ImageView saveButton, cameraButton, mapButton;

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        this.locationClient = new i6.b_2(activity, activity, i6.b_2.i, s5.b_2.a, s5.e_2.b);
        // configureLocationRequest reads preferences through context, which onCreateView sets
        // earlier in the fragment lifecycle.
        this.configureLocationRequest();
        getActivity();
        this.locationCallback = new IndexedPayload(this, 1);

        // Below Android M permissions are granted at install, so the runtime check is skipped. If
        // fine or coarse access is missing, the permission flow runs instead, and
        // checkLocationSettings waits for onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionState.requestPending = false;
            if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getActivity(), "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                this.requestLocationPermission();
                return;
            }
        }
        this.checkLocationSettings();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For code 99, -1 (RESULT_OK) runs checkLocationSettings again and 0 (RESULT_CANCELED)
        // asks the user to enable location. Code 56 only clears the pending flag.
        switch (requestCode) {
            case 56:
                PermissionState.requestPending = false;
                break;
            case 99:
                PermissionState.requestPending = false;
                switch (resultCode) {
                    case -1:
                        this.checkLocationSettings();
                        break;
                    case 0:
                        Toast.makeText(getActivity(), "Enable Location", Toast.LENGTH_SHORT).show();
                        break;
                }
                break;
            default:
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = layoutInflater.inflate(R.layout.fragment_gps, container, false);
        // The context comes from the container, so a null container would throw here.
        // configureLocationRequest and updateAltitudeText use this context later.
        this.context = container.getContext();
        this.handler = new Handler();
        this.geocoder = new Geocoder(this.context, Locale.getDefault());
        addressText = rootView.findViewById(R.id.addressTextViewGps);
        addressText.setSelected(true);
        altitudeText = rootView.findViewById(R.id.tvAltitude);
        latitudeText = rootView.findViewById(R.id.tvLatitudeNormal);
        latitudeHmsText = rootView.findViewById(R.id.tvLatitudeHMS);
        longitudeText = rootView.findViewById(R.id.tvLongitudeNormal);
        longitudeHmsText = rootView.findViewById(R.id.tvLongitudeHMS);
        saveButton = rootView.findViewById(R.id.saveButton);
        cameraButton = rootView.findViewById(R.id.cameraButton);
        upgradeButton = rootView.findViewById(R.id.ivUpgrade);
        mapButton = rootView.findViewById(R.id.viewOnMapButton);
        noResultsText = rootView.findViewById(R.id.tvNotDGFound);
        pager = rootView.findViewById(R.id.pager);

        pagerContainer = rootView.findViewById(R.id.clPager);
        // Starts at wrap-content; refreshPager switches between this and a fixed quarter-screen
        // height.
        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) pagerContainer.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        pagerContainer.setLayoutParams(params);

        adHelper = new LocationStore(getContext(), 1);
        databaseHelper = new GroupRepository(getContext());

        // All four buttons share one listener class; the second argument tells them apart.
        upgradeButton.setOnClickListener(new ActionClickListener(this, 0));
        saveButton.setOnClickListener(new ActionClickListener(this, 1));
        cameraButton.setOnClickListener(new ActionClickListener(this, 2));
        mapButton.setOnClickListener(new ActionClickListener(this, 3));
        preferenceListener = new PreferenceChangeListener(this, 1);
        upgradeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.upgrade_button_animation);
        // First run after 2 s, then every 10 s, on the Timer's own thread. Each view lifetime gets
        // its own timer, cancelled in onDestroyView.
        refreshTimer = new Timer();
        refreshTimer.schedule(new DelayedActionTask(this, 3), 2000, 10000);
        // Registered for each view and removed in onDestroyView, so preferenceListener hears
        // changes only while the view exists.
        context.getSharedPreferences("main", Context.MODE_PRIVATE).registerOnSharedPreferenceChangeListener(preferenceListener);

        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // onDestroyView may already have cancelled the timer; a second Timer.cancel has no effect.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }

    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        context.getSharedPreferences("main", Context.MODE_PRIVATE).unregisterOnSharedPreferenceChangeListener(preferenceListener);
        // The timer was created in onCreateView for this view, so each view lifetime stops its own
        // timer here.
        refreshTimer.cancel();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Code 1 matches requestLocationPermission. The grant is confirmed by checking fine
        // location again rather than by reading grantResults. On success the settings check
        // follows, which continues the flow begun in onActivityCreated.
        if (requestCode == 1) {
            String[] perms = {"android.permission.ACCESS_FINE_LOCATION"};
            PermissionState.requestPending = false;
            if (!GpsFragment.hasPermissions(getActivity(), perms)) {
                Toast.makeText(getActivity(), "Permission not granted", Toast.LENGTH_SHORT).show();
            } else {
                PermissionState.permissionGranted = true;
                checkLocationSettings();
            }
        }

    }

    public static boolean hasPermissions(FragmentActivity activity, String... permissions) {
        // A null activity or an empty permission list yields true; otherwise the method returns
        // false at the first permission that is not granted. requestPending is cleared on each
        // iteration.
        if (activity != null) {

            for (String permission : permissions) {
                PermissionState.requestPending = false;
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();

        Log.i("tracer", "onresume gps");

        // Visibility follows AppDGController.inAppPurchased every time the fragment resumes.
        if (!AppDGController.inAppPurchased) {
            if (upgradeButton != null) upgradeButton.setVisibility(View.VISIBLE);

        } else {
            if (upgradeButton != null) upgradeButton.setVisibility(View.GONE);
        }

        // The carousel is rebuilt on every resume, so places saved elsewhere show up.
        this.refreshPager();
    }

    public final void updateAdVisibility() {

        // When not purchased, the work is posted with runOnUiThread so it runs on the main thread
        // whatever thread calls this, and only while the activity is alive. Once purchased, the
        // refresh timer is cancelled, which stops its repeating task for this view.
        if (!AppDGController.inAppPurchased) {


            if (this.getActivity() != null && !this.getActivity()
                    .isDestroyed()) {

                this.getActivity().runOnUiThread(new DelayedAction(this, 1));
            }
        } else if (this.refreshTimer != null) {
            this.refreshTimer.cancel();
        }

    }

    /**
     * Reads the stored index 0..3 and maps it to 1, 5, 10 or 30 seconds. A missing key gives index
     * 1 (5 s), and unknown indices also fall back to 5 s.
     */
    public final void configureLocationRequest() {

        String interval = "interval";
        int intervalIndex = context.getSharedPreferences("main", Context.MODE_PRIVATE)
                .getInt(interval, 1);
        byte intervalSeconds;
        switch (intervalIndex) {
            case 0:
                intervalSeconds = 1;
                break;
            case 1:
            default:
                intervalSeconds = 5;
                break;
            case 2:
                intervalSeconds = 10;
                break;
            case 3:
                intervalSeconds = 30;
        }

        this.locationRequest = new LocationRequest();
        LocationRequest request = this.locationRequest;
        byte priority = 100;
        si1.Q(priority);
        request.b = priority;
        // Example: index 2 gives 10 s, so 10000 ms is passed to g() and stored in d.
        long intervalValue = intervalSeconds * 1000L;
        this.locationRequest.g(intervalValue);
        Preconditions.checkArgument(intervalValue >= 0L, "illegal fastest interval: %d", intervalValue);
        this.locationRequest.d = intervalValue;
        this.locationRequest.o(0F);
    }

    /** Starts (or restarts) the client's updates with the current request. */
    public final void requestLocationUpdates() {
        this.locationClient.requestUpdates(this.locationRequest, this.locationCallback);
    }

    /** The upgrade button follows the purchase state, as in onResume. */
    public final void resetDisplay() {
        if (upgradeButton != null) {
            upgradeButton.setVisibility(AppDGController.inAppPurchased ? View.GONE : View.VISIBLE);
        }
    }

    /** The tab is shown again: the saved places and the altitude unit may have changed meanwhile. */
    public final void refreshOnShow() {
        this.refreshPager();
        this.updateAltitudeText();
    }

    /** Settings may have changed: the altitude is shown again in the chosen unit. */
    public final void applySettings() {
        this.updateAltitudeText();
    }

    public final void requestLocationPermission() {
        // Asks only when fine location is missing; request code 1 routes the answer to
        // onRequestPermissionsResult.
        String[] perms = new String[]{"android.permission.ACCESS_FINE_LOCATION"};
        if (!GpsFragment.hasPermissions(this.getActivity(), perms) && !GpsFragment.hasPermissions(this.getActivity(), perms)) {
            PermissionState.requestPending = false;
            requestPermissions(perms, 1);
        }
    }

    public final void refreshPager() {
        // Runs only while attached to a live MainDGDGActivity; otherwise the pager is left as it
        // was.
        if (this.getActivity() != null && !this.getActivity()
                .isDestroyed() && this.getActivity() instanceof MainDGDGActivity) {

            // Stored in static fields because the page fragments read them when they build their
            // views.
            coordFormat = prefs.getInt(context, "gpsCoordFormat");
            timeFormat = prefs.getInt(context, "timeFormat");

            String unitType = TourHelper.getAltitudeUnit(context);
            unitSuffix = " m";
            if (unitType.equals("feet")) {
                unitSuffix = " ft";
            } else if (unitType.equals("mile")) {
                unitSuffix = " mi";
            }

            // Cleared and refilled on each call, so the list mirrors adHelper's current locations.
            savedLocations.clear();

            pageCount = 0;

            ArrayList locations = adHelper.getLocations();
            for (int i = 0; i < locations.size(); i++) {
                savedLocations.add((MyLocation) locations.get(i));
            }

            ArrayList groups = databaseHelper.getAllGroups();

            // Links each place to the first group whose timestamp equals the place's elapsed
            // value; places with no match keep their meta as loaded. The cost is places times
            // groups.
            for (int i = 0; i < savedLocations.size(); i++) {
                MyLocation location = (MyLocation) savedLocations.get(i);
                for (int j = 0; j < groups.size(); j++) {

                    LocationMeta tempGroup = (LocationMeta) groups.get(j);
                    if (tempGroup.timestamp == location.elapsed) {
                        location.meta = tempGroup;
                        break;
                    }
                }
            }


            // Empty list: shows the message, hides the pager but still gives it an empty adapter,
            // and caps the container at a quarter of ScreenSize.height.
            if (savedLocations.isEmpty()) {
                noResultsText.setVisibility(View.VISIBLE);
                pager.setVisibility(View.INVISIBLE);
                CompassPagerAdapter adapter = new CompassPagerAdapter(getChildFragmentManager());
                pager.setAdapter(adapter);

                ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) pagerContainer.getLayoutParams();
                params.height = ScreenSize.height / 4;
                pagerContainer.setLayoutParams(params);
                return;
            } else {
                noResultsText.setVisibility(View.GONE);
                pager.setVisibility(View.VISIBLE);
                ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) pagerContainer.getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                pagerContainer.setLayoutParams(params);
            }

            // Capped at 5: with 8 saved places, pageCount is 5, the offscreen limit is 5 and the
            // pager opens on item 2.
            pageCount = savedLocations.size();

            if (pageCount > 5) {
                pageCount = 5;
            }

            CompassPagerAdapter adapter = new CompassPagerAdapter(getChildFragmentManager());
            pager.setAdapter(adapter);
            pager.setOffscreenPageLimit(pageCount);
            // Padding of one eighth of ScreenSize.width on each side, with clipping off, lets neighbouring
            // pages show at the edges.
            pager.setClipToPadding(false);
            // Example: a width of 1080 gives 135 px of padding on each side.
            int padding = ScreenSize.width / 8;
            pager.setPadding(padding, 0, padding, 0);

            // FragmentCallback with index 0 acts as the page transformer; the false argument keeps
            // the normal drawing order.
            ViewPager.PageTransformer transformer = new FragmentCallback(this, 0);

            pager.setPageTransformer(false, transformer);
            // Opens on the middle page: 5 pages open on item 2, 4 pages on item 2 and 1 page on
            // item 0.
            pager.setCurrentItem(pageCount / 2);
        }

    }

    public final void checkLocationSettings() {

        ArrayList requests = new ArrayList<>();

        // A null request leaves the list empty, so the settings check is built with no requests.
        if (this.locationRequest != null) {
            requests.add(this.locationRequest);
        }

        FragmentActivity activity = this.getActivity();
        boolean always = false;

        // Completion of the check is handled by FragmentCallback with index 5.
        new i6.e_2(activity, activity, i6.b_2.i, s5.b_2.a, s5.e_2.b).e(new m6.d_2(requests, always, false)).
                addOnCompleteListener(new FragmentCallback(this, 5));
    }

    public final void updateAltitudeText() {
        // With no fix yet, the altitude text is left as it is.
        if (this.lastLocation == null) {
            return;
        }

        String unitType = TourHelper.getAltitudeUnit(this.context);
        double alt = this.lastLocation.getAltitude();

        String suffix = " m";
        if (unitType.equals("feet")) {
            suffix = " ft";
        } else if (unitType.equals("mile")) {
            suffix = " mi";
        }


        // Meters and feet show whole numbers and miles show two decimals; Locale.ENGLISH keeps the
        // dot as the decimal separator. Example: 1234.6 m shows as "1235 m", "4051 ft" or "0.77
        // mi".
        String format = "%.0f";
        if (unitType.equals("feet")) {
            alt = alt * 3.28084;
        } else if (unitType.equals("mile")) {
            alt = alt * 0.000621371;
            format = "%.2f";
        }

        altitudeText.setText(String.format(Locale.ENGLISH, format, alt) + suffix);
    }

    /**
     * One carousel page. It reads the static savedLocations, coordFormat, timeFormat and
     * unitSuffix that refreshPager set.
     */
    public static class LocationPageFragment extends Fragment {
        @Nullable
        @Override
        public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

            final View view = inflater.inflate(R.layout.fragment_saved_location_pager, container, false);
            final TextView titleTextView = view.findViewById(R.id.tvTitle);
            final ImageView locationImage = (ImageView) view.findViewById(R.id.locationImageView);
            locationImage.setClipToOutline(true);
            final TextView latitudeTextView = view.findViewById(R.id.latitudeTextView);
            final TextView longitudeTextView = view.findViewById(R.id.longitudeTextView);
            final TextView altitudeTextView = view.findViewById(R.id.altitudeTextView);
            final TextView dateTextView = view.findViewById(R.id.dateTextView);
            final TextView groupTextView = view.findViewById(R.id.tvGroup);
            final TextView addressTextView = view.findViewById(R.id.addressTextView);

            // Pages run newest first: with 3 saved places, position 0 shows index 2 and position 2
            // shows index 0. A position past the list returns the empty layout. The fragment's
            // arguments must hold "position".
            if (savedLocations != null && !savedLocations.isEmpty()) {
                if (savedLocations.size() - 1 - this.getArguments().getInt("position") < 0) {
                    return view;
                }
                MyLocation location = (MyLocation) savedLocations.get(savedLocations.size() - 1 - this.getArguments().getInt("position"));
                titleTextView.setText(location.name);
                addressTextView.setText("Address: " + location.address);

                if (coordFormat == 0) {
                    latitudeTextView.setText("Latitude:\n" + location.latitude);
                    longitudeTextView.setText("Longitude:\n" + location.longitude);
                } else {
                    latitudeTextView.setText("Latitude:\n" + location.country);
                    longitudeTextView.setText("Longitude:\n" + location.province);
                }

                if (location.meta == null) {
                    groupTextView.setText("Group: N/A");
                } else {
                    groupTextView.setText("Group: " + location.meta.label);
                }

                if (timeFormat == 1) {
                    dateTextView.setText("Date:\n" + location.date);
                } else {
                    dateTextView.setText("Date:\n" + location.city);
                }

                // The stored altitude string is converted on display and must parse as a double
                // for feet or miles, or parseDouble throws. Example: "100" shows as 328.08 ft or
                // 0.06 mi; meters show the string unchanged.
                if (unitSuffix.equalsIgnoreCase(" ft")) {
                    altitudeTextView.setText("Altitude:\n" + String.format(Locale.ENGLISH, "%.2f", (Double.parseDouble(location.altitude) * 3.28084)) + unitSuffix);
                } else if (unitSuffix.equalsIgnoreCase(" mi")) {
                    altitudeTextView.setText("Altitude:\n" + String.format(Locale.ENGLISH, "%.2f", (Double.parseDouble(location.altitude) * 0.000621371)) + unitSuffix);
                } else {
                    altitudeTextView.setText("Altitude:\n" + location.altitude + unitSuffix);
                }

                // Loads the file at location.note, with img_no_photo as placeholder and error image.
                Picasso.get().load(new File(location.note)).placeholder(R.drawable.img_no_photo)
                        .error(R.drawable.img_no_photo).fit().centerCrop(Gravity.CENTER).into(locationImage);
            }


            return view;
        }
    }
}
