/*
 * Runs the app's main screen. A bottom bar and a side drawer switch between five tagged fragments
 * held in one container: the chosen one is shown and the rest are hidden, while the toolbar
 * buttons, title and a counter-driven interstitial follow the chosen tab. Permission results are
 * routed by request code into three flows: exporting saved locations to a CSV file, checking
 * location settings, and opening the camera screen with the current or a selected saved location.
 * A billing client queries purchases on create and resume, and handlePurchase stores the purchase
 * flag that hides ads and upgrade entries. A nine-step guided tour is drawn on a dialog whose
 * pointer and focus circle are placed by measuring the target view.
 */
package com.galrilix.smart.gpslocation.share.photostamp;

import ads.AdSizes;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.WorkSource;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.AppDGController;

import app.compass.CompassFragment;
import app.compass.ConfirmDeleteListener;
import app.compass.DelayedAction;
import app.compass.GpsFragment;
import app.compass.LocationInfoFragment;
import app.compass.NearbyPlacesFragment;
import app.compass.SavedLocationsFragment;

import app.fendedex.AdRefreshDismissListener;
import app.fendedex.BaseLocationActivity;
import app.fendedex.BillingPurchaseListener;
import app.fendedex.DelayedActionTask;
import app.fendedex.DismissClickListener;
import app.fendedex.LoadingCallback;
import app.fendedex.LocationSettingsListener;
import app.fendedex.MainClickListener;
import app.fendedex.MainStartupRunnable;
import app.fendedex.NotificationPermissionClickListener;
import app.fendedex.PreferenceChangeListener;
import app.fendedex.TaskCallbackHandler;

import app.location.MyLocation;

import billing.AcknowledgeParams;
import billing.ClientBuilder;
import billing.PendingOptions;
import billing.PlayCoreLogger;
import billing.PurchaseClient;

import callbacks.ClientStateListener;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.ads.si1;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.firebase.messaging.FirebaseMessaging;

import settings.AppPreferenceStore;
import common.AppState;
import common.ReceiverCompat;
import common.ScreenSize;

import data.LocationStore;

import files.FileUtils;

import helper.FocusDGView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

import listeners.LayoutListener;

import locationapi.LocationApi;

import locations.LocationAdapter;

import org.json.JSONObject;

import support.StateReceiver;
import support.TaskRunnable;

import topics.SubscribeTopicContinuation;

import tour.TourHelper;
import tour.TourLineUpdateListener;

public class MainDGDGActivity extends BaseLocationActivity implements NavigationView.OnNavigationItemSelectedListener, BottomNavigationView.OnNavigationItemSelectedListener, View.OnClickListener {
    /**
     * Shared across instances. It is rebuilt in every onCreate and cleared in onDestroy only by
     * the instance that built it, so back presses and updateAdVisibility act on the newest copy.
     */
    public static Dialog exitDialog;
    /**
     * Counts switches to a tab that was absent or hidden. It is static, so it survives activity
     * recreation. Reaching 3 without a purchase shows an interstitial and resets it to 0.
     */
    public static int fragmentSwitchCount;
    /**
     * Logged in onCreate and set to false when the tour dialog appears; no method here sets it to
     * true.
     */
    public static boolean appTourActive;
    public Button btnNext;
    public Button btnPrevious;
    public Button btnFinish;
    public View vLine;
    public View vCircle;
    /**
     * The view the current tour step points at; its size and screen position drive
     * positionTourPointer.
     */
    public View tourTargetView;
    /**
     * Overlay whose centerX, centerY and radius are written for each step to circle the target.
     */
    public FocusDGView focusView;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public ImageView navButton;
    public BottomNavigationView bottomNavigation;
    /**
     * All five tab fragments are created in onCreate, and coordinatesFragment is swapped for the
     * manager's copy when the activity is restored. Each fragment is added under its tag the first
     * time its tab is selected.
     */
    public GpsFragment coordinatesFragment;
    public CompassFragment compassFragment;
    public LocationInfoFragment mapInfoFragment;
    public SavedLocationsFragment savedFragment;
    public NearbyPlacesFragment nearbyFragment;
    public ImageButton refreshButton;
    public ImageButton expandMapButton;
    public ImageButton shareLocationButton;
    public ImageButton mapTypeButton;
    public TextView titleView;
    /**
     * Registered on the "main" shared preferences in onCreate and unregistered in onDestroy with
     * the same instance, so it must not be replaced in between.
     */
    public PreferenceChangeListener prefsListener;
    /**
     * Holds the drawer's menu, not an options menu. onCreate and updateAdVisibility toggle items
     * on it, so it must be set before either one touches it.
     */
    public Menu optionsMenu;
    public Handler uiHandler;
    public LocationManager locationManager;
    public ImageButton deleteAllButton;
    public ImageButton exportButton;
    public ImageButton takePictureButton;
    /**
     * Built and connected in onCreate. It is queried for in-app purchases in onResume and
     * consumeDGPurchase, and handlePurchase uses it to acknowledge.
     */
    public PurchaseClient billingClient;
    public List pendingList;
    /**
     * Set by requestCameraPermission and read when the camera result (request 600) arrives. True
     * edits the saved fragment's selected location; false captures a new one. It is reset after
     * that result.
     */
    public boolean pendingCameraRequest;
    /**
     * Opened by createCsvOutput and closed by the export flow once all rows are written.
     */
    public OutputStream csvOutputStream;
    public ConstraintLayout tourMainLayout;
    public ConstraintLayout tourTextLayout;
    public ConstraintLayout tourPointerLayout;
    public TextView tourTitle;
    public TextView tourDescription;
    /**
     * Latest address text from setAddress. It is empty until then and is copied into the location
     * of a new photo.
     */
    public String address;
    /**
     * No method here assigns it, so it stays null until set from outside. While it is null the
     * camera flow only shows a waiting toast.
     */
    public Location lastLocation;
    public boolean gpsStarted;
    /**
     * Runs one DelayedActionTask 30 s after onCreate and is cancelled in onDestroy; a cancelled
     * Timer cannot be scheduled again.
     */
    public final Timer refreshTimer;
    /**
     * Index into the three tour arrays, from 0 to 8. It is reset to 0 before each tour starts.
     */
    public int tourStep;
    /**
     * Parallel to tourTitles and tourDescriptions, with one entry per step. Its length fixes the
     * last step (8), where Finish replaces Next. Entries 6 to 8 are never looked up, because
     * showAppTour takes those views from the coordinates fragment.
     */
    public final Integer[] tourTargetIds = {
        R.id.frag_coordinates,
        R.id.saved_fragment,
        R.id.compass_fragment,
        R.id.actionNearBy,
        R.id.actionMap,
        R.id.navibtn,
        R.id.cameraButton,
        R.id.saveButton,
        R.id.viewOnMapButton
    };

    /**
     * Step headings shown by updateTourText; this array must keep the same length and order as
     * tourTargetIds.
     */
    public final String[] tourTitles = {
        "GPS Coordinates",
        "Saved Locations",
        "Compass",
        "NearBy Places",
        "Location Information",
        "Menu",
        "Pictures with Location Stamp",
        "Save Location",
        "View on Map"
    };

    /**
     * Body text for each step, in the same order as the titles.
     */
    public final String[] tourDescriptions = {
        "Location details like altitude, address and position",
        "Save images with current location data and share it with others",
        "Find accurate directions anywhere with easy compass",
        "Search near by location with reference to your current location on map",
        "Get your current address, altitude, latitude & longitude information",
        "Explore more features like favourite locations with pictures, location groups and links to more exciting apps",
        "Take picture and set your location details as stamp on pictures.",
        "Save your location details.",
        "View your current location on map."
    };

    /**
     * Listens for location provider changes. It is registered at the end of onCreate and
     * unregistered in onDestroy.
     */
    public final StateReceiver gpsStateReceiver;
    /**
     * Where the last exported CSV lives. Below Android 10 it is an absolute file path; from
     * Android 10 it is whatever FileUtils.getPath returns for the new MediaStore entry.
     */
    public String csvPath;
    /**
     * Holds 0 while the settings screen waits behind an interstitial started from the drawer, and
     * -1 otherwise; openPendingSettings consumes it.
     */
    public int pendingSettingsAd;

    /**
     * Only sets starting field values. Views, fragments and billing are created later in onCreate.
     */
    public MainDGDGActivity() {
        super();
        this.address = "";
        this.lastLocation = null;
        this.gpsStarted = false;
        this.refreshTimer = new Timer();
        this.tourStep = 0;
        this.gpsStateReceiver = new StateReceiver(this, 4);
        this.csvPath = "";
        this.pendingSettingsAd = -1;
    }

    /**
     * Handles items from both the bottom bar and the drawer. A tab id shows or adds its fragment,
     * hides the other four, and sets the toolbar buttons and title for that tab. A drawer id
     * closes the drawer and opens another screen, a store page, a share chooser or the upgrade
     * dialog.
     */
    public final void selectMenuItem(MenuItem item) {
        FragmentManager fm = getSupportFragmentManager();
        int itemId = item.getItemId();
        if (itemId == R.id.frag_coordinates) {
            // Only a switch to a tab not already on screen counts. Example: with coordinates
            // visible at start, going to nearby makes 1, compass makes 2, and saved makes 3, which
            // shows the ad and resets the count to 0. Tapping the visible tab again adds nothing.
            Fragment current = fm.findFragmentByTag("coordinates");
            if (current == null || current.isHidden()) {
                ++MainDGDGActivity.fragmentSwitchCount;
            }

            // The ad starts before the show transaction is built, so it runs while the tab is
            // still switching. Each tab passes its own LoadingCallback index, 0 to 4.
            if (!AppDGController.inAppPurchased && MainDGDGActivity.fragmentSwitchCount >= 3) {
                this.showInterstitialAd(this, new LoadingCallback(this, 0));
                MainDGDGActivity.fragmentSwitchCount = 0;
            }

            this.refreshButton.setVisibility(View.VISIBLE);
            this.expandMapButton.setVisibility(View.INVISIBLE);
            this.deleteAllButton.setVisibility(View.GONE);
            this.exportButton.setVisibility(View.GONE);
            this.takePictureButton.setVisibility(View.GONE);
            this.shareLocationButton.setVisibility(View.GONE);
            this.mapTypeButton.setVisibility(View.GONE);
            this.titleView.setText("GPS Coordinates");
            // Re-showing an existing fragment also resets its display and refreshes it. A first
            // add gets neither call and relies on the fragment's own startup.
            if (fm.findFragmentByTag("coordinates") != null) {
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.show(fm.findFragmentByTag("coordinates"));
                transaction.commit();
                this.coordinatesFragment.resetDisplay();
                ((GpsFragment) fm.findFragmentByTag("coordinates")).refreshOnShow();
            } else {
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.add(R.id.frameLayout, this.coordinatesFragment, "coordinates");
                transaction.commit();
            }

            // Each other tab is hidden in its own transaction, and tabs never added are skipped,
            // so only the chosen tab stays visible in frameLayout.
            if (fm.findFragmentByTag("nearby") != null) {
                fm.beginTransaction().hide(fm.findFragmentByTag("nearby")).commit();
            }
            if (fm.findFragmentByTag("compass") != null) {
                fm.beginTransaction().hide(fm.findFragmentByTag("compass")).commit();
            }
            if (fm.findFragmentByTag("mapInfo") != null) {
                fm.beginTransaction().hide(fm.findFragmentByTag("mapInfo")).commit();
            }
            if (fm.findFragmentByTag("saved") != null) {
                fm.beginTransaction().hide(fm.findFragmentByTag("saved")).commit();
            }
        } else if (itemId == R.id.actionNearBy) {
            Fragment current = fm.findFragmentByTag("nearby");
            if (current == null || current.isHidden()) {
                ++MainDGDGActivity.fragmentSwitchCount;
            }

            if (!AppDGController.inAppPurchased && MainDGDGActivity.fragmentSwitchCount >= 3) {
                this.showInterstitialAd(this, new LoadingCallback(this, 1));
                MainDGDGActivity.fragmentSwitchCount = 0;
            }

            // Nearby shows no toolbar action buttons. INVISIBLE keeps the space of refresh and
            // expand, while GONE removes the other buttons entirely.
            this.refreshButton.setVisibility(View.INVISIBLE);
            this.expandMapButton.setVisibility(View.INVISIBLE);
            this.deleteAllButton.setVisibility(View.GONE);
            this.exportButton.setVisibility(View.GONE);
            this.takePictureButton.setVisibility(View.GONE);
            this.shareLocationButton.setVisibility(View.GONE);
            this.mapTypeButton.setVisibility(View.GONE);
            this.titleView.setText("Nearby Places");
            if (fm.findFragmentByTag("nearby") != null) {
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.show(fm.findFragmentByTag("nearby"));
                transaction.commit();
            } else {
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.add(R.id.frameLayout, this.nearbyFragment, "nearby");
                transaction.commit();
            }

            if (fm.findFragmentByTag("coordinates") != null) {
                fm.beginTransaction().hide(fm.findFragmentByTag("coordinates")).commit();
            }
            if (fm.findFragmentByTag("compass") != null) {
                fm.beginTransaction().hide(fm.findFragmentByTag("compass")).commit();
            }
            if (fm.findFragmentByTag("mapInfo") != null) {
                fm.beginTransaction().hide(fm.findFragmentByTag("mapInfo")).commit();
            }
            if (fm.findFragmentByTag("saved") != null) {
                fm.beginTransaction().hide(fm.findFragmentByTag("saved")).commit();
            }
        } else if (itemId == R.id.actionMap) {
            Fragment current = fm.findFragmentByTag("mapInfo");
            if (current == null || current.isHidden()) {
                ++MainDGDGActivity.fragmentSwitchCount;
            }

            if (!AppDGController.inAppPurchased && MainDGDGActivity.fragmentSwitchCount >= 3) {
                this.showInterstitialAd(this, new LoadingCallback(this, 2));
                MainDGDGActivity.fragmentSwitchCount = 0;
            }

            // Only the location info tab shows the share and map-type buttons; onClick forwards
            // their clicks to that fragment.
            this.refreshButton.setVisibility(View.VISIBLE);
            this.expandMapButton.setVisibility(View.INVISIBLE);
            this.deleteAllButton.setVisibility(View.GONE);
            this.exportButton.setVisibility(View.GONE);
            this.takePictureButton.setVisibility(View.GONE);
            this.shareLocationButton.setVisibility(View.VISIBLE);
            this.mapTypeButton.setVisibility(View.VISIBLE);
            this.titleView.setText("Location Info");
            if (fm.findFragmentByTag("mapInfo") != null) {
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.show(fm.findFragmentByTag("mapInfo"));
                transaction.commit();
            } else {
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.add(R.id.frameLayout, this.mapInfoFragment, "mapInfo");
                transaction.commit();
            }

            if (fm.findFragmentByTag("coordinates") != null) {
                fm.beginTransaction().hide(fm.findFragmentByTag("coordinates")).commit();
            }
            if (fm.findFragmentByTag("compass") != null) {
                fm.beginTransaction().hide(fm.findFragmentByTag("compass")).commit();
            }
            if (fm.findFragmentByTag("saved") != null) {
                fm.beginTransaction().hide(fm.findFragmentByTag("saved")).commit();
            }
            if (fm.findFragmentByTag("nearby") != null) {
                fm.beginTransaction().hide(fm.findFragmentByTag("nearby")).commit();
            }
        } else if (itemId == R.id.compass_fragment) {
            Fragment current = fm.findFragmentByTag("compass");
            if (current == null || current.isHidden()) {
                ++MainDGDGActivity.fragmentSwitchCount;
            }

            if (!AppDGController.inAppPurchased && MainDGDGActivity.fragmentSwitchCount >= 3) {
                this.showInterstitialAd(this, new LoadingCallback(this, 3));
                MainDGDGActivity.fragmentSwitchCount = 0;
            }

            this.expandMapButton.setVisibility(View.INVISIBLE);
            this.shareLocationButton.setVisibility(View.INVISIBLE);
            this.mapTypeButton.setVisibility(View.INVISIBLE);
            this.deleteAllButton.setVisibility(View.GONE);
            this.exportButton.setVisibility(View.GONE);
            this.takePictureButton.setVisibility(View.GONE);
            this.refreshButton.setVisibility(View.VISIBLE);
            this.titleView.setText("Compass Meter");
            // Like the coordinates tab, the compass is refreshed when it is shown again.
            if (fm.findFragmentByTag("compass") != null) {
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.show(fm.findFragmentByTag("compass"));
                transaction.commit();
                ((CompassFragment) fm.findFragmentByTag("compass")).refreshOnShow();
            } else {
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.add(R.id.frameLayout, this.compassFragment, "compass");
                transaction.commit();
            }

            if (fm.findFragmentByTag("coordinates") != null) {
                fm.beginTransaction().hide(fm.findFragmentByTag("coordinates")).commit();
            }
            if (fm.findFragmentByTag("mapInfo") != null) {
                fm.beginTransaction().hide(fm.findFragmentByTag("mapInfo")).commit();
            }
            if (fm.findFragmentByTag("saved") != null) {
                fm.beginTransaction().hide(fm.findFragmentByTag("saved")).commit();
            }
            if (fm.findFragmentByTag("nearby") != null) {
                fm.beginTransaction().hide(fm.findFragmentByTag("nearby")).commit();
            }
        } else if (itemId == R.id.saved_fragment) {
            Fragment current = fm.findFragmentByTag("saved");
            if (current == null || current.isHidden()) {
                ++MainDGDGActivity.fragmentSwitchCount;
            }

            if (!AppDGController.inAppPurchased && MainDGDGActivity.fragmentSwitchCount >= 3) {
                this.showInterstitialAd(this, new LoadingCallback(this, 4));
                MainDGDGActivity.fragmentSwitchCount = 0;
            }

            // The saved tab swaps the refresh button for the delete-all, export and take-picture
            // buttons.
            this.expandMapButton.setVisibility(View.GONE);
            this.shareLocationButton.setVisibility(View.GONE);
            this.deleteAllButton.setVisibility(View.VISIBLE);
            this.exportButton.setVisibility(View.VISIBLE);
            this.takePictureButton.setVisibility(View.VISIBLE);
            this.refreshButton.setVisibility(View.GONE);
            this.mapTypeButton.setVisibility(View.GONE);
            this.titleView.setText("Saved Locations");
            if (fm.findFragmentByTag("saved") != null) {
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.show(fm.findFragmentByTag("saved"));
                transaction.commit();
                // On re-show the list is reloaded so entries changed elsewhere appear. The
                // delete-all button follows the fresh list (hidden when it is empty).
                this.savedFragment.refreshSavedList();
                SavedLocationsFragment saved = this.savedFragment;
                ArrayList locations = saved.savedLocations;
                if (locations != null) {
                    saved.updateBannerVisibility(locations.isEmpty());
                }
            } else {
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.add(R.id.frameLayout, this.savedFragment, "saved");
                transaction.commit();
            }

            if (fm.findFragmentByTag("coordinates") != null) {
                fm.beginTransaction().hide(fm.findFragmentByTag("coordinates")).commit();
            }
            if (fm.findFragmentByTag("compass") != null) {
                fm.beginTransaction().hide(fm.findFragmentByTag("compass")).commit();
            }
            if (fm.findFragmentByTag("mapInfo") != null) {
                fm.beginTransaction().hide(fm.findFragmentByTag("mapInfo")).commit();
            }
            if (fm.findFragmentByTag("nearby") != null) {
                fm.beginTransaction().hide(fm.findFragmentByTag("nearby")).commit();
            }
        } else if (itemId == R.id.action_app_tour) {
            // The tour always starts on the coordinates tab with the banner frame hidden, because
            // steps 6 to 8 point at views inside that fragment.
            this.drawerLayout.closeDrawers();
            this.tourStep = 0;
            // Offsets the increment made by the nested selectMenuItem call when the coordinates
            // tab is hidden. If that tab was already visible, the count simply drops by one.
            --MainDGDGActivity.fragmentSwitchCount;
            MenuItem coordinatesItem = this.bottomNavigation.getMenu().findItem(R.id.frag_coordinates);
            this.selectMenuItem(coordinatesItem);
            coordinatesItem.setChecked(true);
            this.findViewById(R.id.adViewFrameLayout).setVisibility(View.GONE);
            this.showAppTour(true);
        } else if (itemId == R.id.nav_settings) {
            this.drawerLayout.closeDrawers();
            // The stored counter decides whether settings opens now or after an interstitial.
            // Without a purchase, any stored value of -1 or more takes the ad branch: it writes 0
            // back and sets pendingSettingsAd, so openPendingSettings opens settings later.
            // Otherwise settings opens at once and the counter is incremented.
            int counter = this.preferences.getInt(this.self, "interAdForSettingsCounter");
            if (!AppDGController.inAppPurchased && (counter == -1 || counter + 1 >= 1)) {
                this.showInterstitialAd(this, new LoadingCallback(this, 5));
                this.preferences.putInt(this.self, 0, "interAdForSettingsCounter");
                this.pendingSettingsAd = 0;
            } else {
                this.pendingSettingsAd = -1;
                this.startActivity(new Intent(this, SettingsDGActivity.class));
                this.preferences.putInt(this.self, counter + 1, "interAdForSettingsCounter");
            }
        } else if (itemId == R.id.nav_groups) {
            this.drawerLayout.closeDrawers();
            this.startActivity(new Intent(this, SavedLocationsGroupsDGActivity.class));
        } else if (itemId == R.id.nav_favourites) {
            this.drawerLayout.closeDrawers();
            this.startActivity(new Intent(this, FavouritesDGLocationsDGActivity.class));
        } else if (itemId == R.id.nav_share) {
            // resumeAdEnabled is cleared before another app is opened. resolveActivity checks that
            // some app accepts plain text before the chooser appears. Any exception is swallowed,
            // and the drawer still closes.
            AppState.resumeAdEnabled = false;
            try {
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                String appName = this.getResources().getString(R.string.app_name) + "\n\n";
                shareIntent.putExtra("android.intent.extra.TEXT", appName + "https://play.google.com/store/apps/details?id=" + this.getPackageName());
                if (shareIntent.resolveActivity(this.getPackageManager()) != null) {
                    this.startActivity(Intent.createChooser(shareIntent, "choose one"));
                } else {
                    this.showToast("No app found to start share process");
                }
            } catch (Exception ignored) {
            }
            this.drawerLayout.closeDrawers();
        } else if (itemId == R.id.rating) {
            AppState.resumeAdEnabled = false;
            // The store-scheme intent throws when no app handles it. The catch then tries the web
            // page, and shows a toast if nothing can open that either.
            try {
                this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + this.getPackageName())));
            } catch (Exception e) {
                Intent storeIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName()));
                if (storeIntent.resolveActivity(this.getPackageManager()) != null) {
                    this.startActivity(storeIntent);
                } else {
                    this.showToast("No app found to open play store");
                }
            }
            this.drawerLayout.closeDrawers();
        } else if (itemId == R.id.more_app) {
            AppState.resumeAdEnabled = false;
            try {
                // Uses the same fallback order as the rating entry: store scheme first, then web,
                // then a toast, here for the publisher listing.
                this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pub:Sample+Apps+Studio")));
            } catch (Exception e) {
                Intent storeIntent = new Intent("android.intent.action.VIEW");
                storeIntent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Apps+Studio"));
                if (storeIntent.resolveActivity(this.getPackageManager()) != null) {
                    this.startActivity(storeIntent);
                } else {
                    this.showToast("No app found to open play store");
                }
            }
            this.drawerLayout.closeDrawers();
        } else if (itemId == R.id.actionUpgrade) {
            TourHelper.showUpgradeDialog(this);
            this.drawerLayout.closeDrawers();
        } else if (itemId == R.id.ad1) {
            try {
                AppState.resumeAdEnabled = false;
                this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.dma.smart.gps.altimeter.altitude.app")));
            } catch (Exception e) {
                Intent storeIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.dma.smart.gps.altimeter.altitude.app&hl=en"));
                if (storeIntent.resolveActivity(this.getPackageManager()) != null) {
                    this.startActivity(storeIntent);
                } else {
                    Toast.makeText(this.self, "No app found to open play store", Toast.LENGTH_LONG).show();
                }
            }
            this.drawerLayout.closeDrawers();
        } else if (itemId == R.id.ad2) {
            try {
                this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.galrilix.smart.gpscamera.timestamp.newfree")));
            } catch (Exception e) {
                Intent storeIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.galrilix.smart.gpscamera.timestamp.newfree&hl=en"));
                if (storeIntent.resolveActivity(this.getPackageManager()) != null) {
                    this.startActivity(storeIntent);
                } else {
                    Toast.makeText(this.self, "No app found to open play store", Toast.LENGTH_LONG).show();
                }
            }
            this.drawerLayout.closeDrawers();
        } else if (itemId == R.id.ad3) {
            try {
                this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.galrilix.accurate.compass.direction")));
            } catch (Exception e) {
                Intent storeIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.galrilix.accurate.compass.direction&hl=en"));
                if (storeIntent.resolveActivity(this.getPackageManager()) != null) {
                    this.startActivity(storeIntent);
                } else {
                    Toast.makeText(this.self, "No app found to open play store", Toast.LENGTH_LONG).show();
                }
            }
            this.drawerLayout.closeDrawers();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        this.selectMenuItem(item);
        return true;
    }

    /**
     * Runs when location settings come back as OK. It restarts location updates in the coordinates
     * fragment and posts a follow-up action one second later. The compass resumes only while its
     * host activity exists and is not destroyed.
     */
    public final void restartFragments() {
        FragmentManager fm = getSupportFragmentManager();
        GpsFragment gpsFragment = (GpsFragment) fm.findFragmentByTag("coordinates");
        if (gpsFragment != null) {
            gpsFragment.requestLocationUpdates();
            gpsFragment.handler.postDelayed(new DelayedAction(gpsFragment, 0), 1000L);
        }

        CompassFragment compass = (CompassFragment) fm.findFragmentByTag("compass");
        if (compass != null && compass.getActivity() != null && !compass.getActivity().isDestroyed()) {
            compass.resumeUpdates();
            compass.updateLocationInfo();
        }
    }

    public final void createCsvOutput() throws FileNotFoundException {
        // Opens a new timestamped CSV for writing and records its location. From Android 10 it
        // inserts a MediaStore Downloads row under the GPS Coordinates/CSV subfolder and opens a
        // stream on the returned Uri. Older releases create the same folder on public external
        // storage and open a plain file. The name is Saved_ followed by the millisecond clock.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put("_display_name", "Saved_" + System.currentTimeMillis() + ".csv");
            values.put("mime_type", "text/csv");
            values.put("relative_path", Environment.DIRECTORY_DOWNLOADS + "/GPS Coordinates/CSV");
            Uri uri = this.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
            this.csvOutputStream = this.getContentResolver().openOutputStream(uri);
            this.csvPath = FileUtils.getPath(this, uri);
        } else {
            String downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
            File directory = new File(downloads, "/GPS Coordinates/CSV");
            // mkdirs returns false when the folder already exists, and that result is ignored.
            // FileOutputStream throws FileNotFoundException if the folder still cannot be made.
            directory.mkdirs();
            File file = new File(directory, "Saved_" + System.currentTimeMillis() + ".csv");
            this.csvOutputStream = new FileOutputStream(file);
            this.csvPath = file.getAbsolutePath();
        }
    }

    /**
     * Brings ad views in line with the purchase flag: the exit dialog banner, the compass upgrade icon
     * and the Upgrade drawer entry. optionsMenu must already be set, which onCreate does.
     */
    public final void updateAdVisibility() {
        // This method only ever hides the exit banner, whereas the compass upgrade icon below is
        // switched both ways.
        if (AppDGController.inAppPurchased) {
            Dialog dialog = MainDGDGActivity.exitDialog;
            if (dialog != null) {
                dialog.findViewById(R.id.adViewFrameLayoutExit).setVisibility(View.GONE);
            }
        }

        // The compass icon is updated only after the compass tab has been added; findFragmentByTag
        // returns null before then and the instanceof check fails.
        Fragment compassTab = getSupportFragmentManager().findFragmentByTag("compass");
        if (compassTab instanceof CompassFragment) {
            CompassFragment compass = (CompassFragment) compassTab;
            if (AppDGController.inAppPurchased) {
                ImageView adImage = compass.upgradeIcon;
                if (adImage != null) {
                    adImage.setVisibility(View.GONE);
                }
            } else {
                ImageView adImage = compass.upgradeIcon;
                if (adImage != null) {
                    adImage.setVisibility(View.VISIBLE);
                }
            }
        }

        Fragment savedTab = getSupportFragmentManager().findFragmentByTag("saved");
        if (savedTab instanceof SavedLocationsFragment) {
            ((SavedLocationsFragment) savedTab).getClass();
        }

        // Throws if optionsMenu is still null, so this must run after onCreate has read the drawer
        // menu.
        this.optionsMenu.findItem(R.id.actionUpgrade).setVisible(!AppDGController.inAppPurchased);
    }

    /**
     * Builds a new full-screen translucent dialog on each call and stores its views in the fields
     * that updateTourText and positionTourPointer read, so tourStep must already hold 0 to 8.
     * fromMenu is passed to the Finish listener. isAppTourShown is saved at once, so onCreate will
     * not start the tour again even if the user leaves partway.
     */
    public final void showAppTour(boolean fromMenu) {
        Dialog dialog = new Dialog(this.self, android.R.style.Theme_Translucent_NoTitleBar);
        // Feature 1 is Window.FEATURE_NO_TITLE, width and height -1 are MATCH_PARENT, and colour 0
        // makes the window background transparent.
        dialog.requestWindowFeature(1);
        dialog.getWindow().setLayout(-1, -1);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.dialog_dg_demo);
        this.tourMainLayout = (ConstraintLayout) dialog.findViewById(R.id.clDemoMain);
        this.tourTextLayout = (ConstraintLayout) dialog.findViewById(R.id.clTexts);
        this.tourPointerLayout = (ConstraintLayout) dialog.findViewById(R.id.clPointer);
        this.focusView = (FocusDGView) dialog.findViewById(R.id.fvBG);
        this.vLine = dialog.findViewById(R.id.vLine);
        this.vCircle = dialog.findViewById(R.id.vCircle);
        this.btnNext = (Button) dialog.findViewById(R.id.btnNext);
        this.btnFinish = (Button) dialog.findViewById(R.id.btnFinish);
        this.btnPrevious = (Button) dialog.findViewById(R.id.btnPrevious);
        this.tourTitle = (TextView) dialog.findViewById(R.id.tvTitle);
        this.tourDescription = (TextView) dialog.findViewById(R.id.tvDescription);
        int step = this.tourStep;
        // The last three tour steps point at buttons inside the coordinates fragment
        if (step == 6) {
            this.tourTargetView = this.coordinatesFragment.cameraButton;
        } else if (step == 7) {
            this.tourTargetView = this.coordinatesFragment.saveButton;
        } else if (step == 8) {
            this.tourTargetView = this.coordinatesFragment.mapButton;
        } else {
            this.tourTargetView = this.findViewById(this.tourTargetIds[step]);
        }

        this.updateTourText();
        // Next and Previous share one listener class and are told apart by index; the Finish
        // listener also receives the dialog.
        this.btnNext.setOnClickListener(new MainClickListener(this, 0));
        this.btnPrevious.setOnClickListener(new MainClickListener(this, 1));
        this.btnFinish.setOnClickListener(new NotificationPermissionClickListener(this, dialog, fromMenu));
        this.preferences.putBoolean(this.self, "isAppTourShown", true);
        MainDGDGActivity.appTourActive = false;
        dialog.show();
        // The dismiss listener is set after show, but it still runs for any later dismissal.
        dialog.setOnDismissListener(new AdRefreshDismissListener(this));
    }

    /**
     * Storage is requested together with camera because the result for request 600 checks both.
     * The flag is stored before the request because the result arrives in a separate callback.
     */
    public final void requestCameraPermission(boolean refreshSavedFragment) {
        AppState.resumeAdEnabled = false;
        this.pendingCameraRequest = refreshSavedFragment;
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, 600);
    }

    /**
     * Keeps the address for later photos and pushes it into the compass and location info tabs,
     * skipping any tab that has not been added yet.
     */
    public final void setAddress(String address) {
        this.address = address;
        FragmentManager fm = getSupportFragmentManager();
        CompassFragment compass = (CompassFragment) fm.findFragmentByTag("compass");
        if (compass != null) {
            compass.updateLocationInfo();
        }

        LocationInfoFragment locationInfo = (LocationInfoFragment) fm.findFragmentByTag("mapInfo");
        if (locationInfo != null) {
            locationInfo.addressText.setText(address);
        }
    }

    /**
     * Queries in-app purchases with listener index 1, unlike onResume, which uses index 2. It does
     * nothing until onCreate has built the client.
     */
    public void consumeDGPurchase(View v) {
        PurchaseClient client = this.billingClient;
        if (client != null) {
            PlayCoreLogger params = new PlayCoreLogger(2);
            params.productType = "inapp";
            client.queryPurchases(params.build(), new BillingPurchaseListener(this, 1));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK restarts location work in the tabs. The super call runs for every request
        // code, including this one.
        if (requestCode == 100) {
            AppState.resumeAdEnabled = false;
            // Result codes other than RESULT_OK and RESULT_CANCELED do nothing.
            if (resultCode != RESULT_OK) {
                if (resultCode == RESULT_CANCELED) {
                    this.showToast("Plz enable GPS.");
                }
            } else {
                this.restartFragments();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onBackPressed() {
        // Back never finishes the activity here. It only shows the exit dialog, and does nothing
        // if the dialog is already showing or was cleared in onDestroy.
        Dialog dialog = MainDGDGActivity.exitDialog;
        if (dialog != null && !dialog.isShowing()) {
            MainDGDGActivity.exitDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The three map toolbar buttons are forwarded to the location info fragment, and only
        // while that fragment is visible.
        if (id != R.id.actionExpandMap && id != R.id.actionShareLocation && id != R.id.actionMapType) {
            if (id == R.id.actionDeleteAllSavedLocation) {
                Fragment fragment = this.savedFragment;
                // Delete-all acts only while the saved tab is on screen. The two
                // ConfirmDeleteListener indexes separate OK from Cancel.
                if (fragment != null && fragment.isVisible()) {
                    SavedLocationsFragment saved = this.savedFragment;
                    AlertDialog.Builder builder = new AlertDialog.Builder(saved.getContext());
                    builder.setTitle("Alert!");
                    builder.setMessage("Do you want to delete all Locations?");
                    builder.setPositiveButton("OK", new ConfirmDeleteListener(saved, 0));
                    builder.setNegativeButton("Cancel", new ConfirmDeleteListener(saved, 1));
                    builder.create().show();
                }
            } else if (id == R.id.ibExport) {
                AppState.resumeAdEnabled = false;
                BaseLocationActivity.hideKeyboard(this, false, null);
                // Export only asks for storage permission here; the file is written once request
                // 1008 is granted in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1008);
            } else if (id == R.id.actionTakePicture) {
                AppState.resumeAdEnabled = false;
                BaseLocationActivity.hideKeyboard(this, false, null);
                // A free user with 3 or more saved locations gets the upgrade dialog instead of
                // the camera. With 2 or fewer, or a list that is not loaded yet, the request goes
                // ahead.
                if (!AppDGController.inAppPurchased) {
                    SavedLocationsFragment saved = this.savedFragment;
                    if (saved != null) {
                        ArrayList locations = saved.savedLocations;
                        // Free users may store only a limited number of locations
                        if (locations != null && locations.size() > 2) {
                            TourHelper.showUpgradeDialog(this);
                            return;
                        }
                    }
                }
                // False means a new capture from the current location, not an edit of a saved
                // entry.
                this.requestCameraPermission(false);
            }
        } else {
            AppState.resumeAdEnabled = false;
            LocationInfoFragment locationInfo = (LocationInfoFragment) getSupportFragmentManager().findFragmentByTag("mapInfo");
            if (locationInfo != null && locationInfo.isVisible()) {
                locationInfo.onClick(v);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Order matters here: optionsMenu must be read before the purchase branch hides items or
        // showAppTour runs, and the view fields must be set before the fragments and listeners use
        // them.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);
        this.locationManager = (LocationManager) this.self.getSystemService("location");
        // Subscribes this install to a messaging topic and, separately, starts a token request on
        // the messaging executor; both results go to TaskCallbackHandler.
        FirebaseMessaging messaging = FirebaseMessaging.c();
        SubscribeTopicContinuation subscription = new SubscribeTopicContinuation("dga_gps_coordinates_alerts");
        messaging.h.onSuccessTask(subscription).addOnCompleteListener(new TaskCallbackHandler(0));
        FirebaseMessaging tokenMessaging = FirebaseMessaging.c();
        TaskCompletionSource source = new TaskCompletionSource<>();
        TaskRunnable tokenTask = new TaskRunnable(tokenMessaging, 28, source);
        tokenMessaging.f.execute(tokenTask);
        source.getTask().addOnCompleteListener(new TaskCallbackHandler(1));
        // A one-shot task that runs 30 s after creation.
        this.refreshTimer.schedule(new DelayedActionTask(this, 0), 30000L);
        this.navigationView = (NavigationView) this.findViewById(R.id.nav_view);
        this.navigationView.setNavigationItemSelectedListener(this);
        this.optionsMenu = this.navigationView.getMenu();
        this.navButton = (ImageView) this.findViewById(R.id.navibtn);
        this.drawerLayout = (DrawerLayout) this.findViewById(R.id.drawerLayout);
        // Scrim colour 0 leaves the content undimmed while the drawer is open.
        this.drawerLayout.setScrimColor(0);
        this.refreshButton = (ImageButton) this.findViewById(R.id.refreshButton);
        this.expandMapButton = (ImageButton) this.findViewById(R.id.actionExpandMap);
        this.shareLocationButton = (ImageButton) this.findViewById(R.id.actionShareLocation);
        this.mapTypeButton = (ImageButton) this.findViewById(R.id.actionMapType);
        this.titleView = (TextView) this.findViewById(R.id.titleTextView);
        this.deleteAllButton = (ImageButton) this.findViewById(R.id.actionDeleteAllSavedLocation);
        this.exportButton = (ImageButton) this.findViewById(R.id.ibExport);
        this.takePictureButton = (ImageButton) this.findViewById(R.id.actionTakePicture);
        this.deleteAllButton.setOnClickListener(this);
        this.exportButton.setOnClickListener(this);
        this.takePictureButton.setOnClickListener(this);
        this.coordinatesFragment = new GpsFragment();
        this.compassFragment = new CompassFragment();
        this.savedFragment = new SavedLocationsFragment();
        this.nearbyFragment = new NearbyPlacesFragment();
        this.mapInfoFragment = new LocationInfoFragment();
        FragmentManager fm = getSupportFragmentManager();
        // A restored activity already holds its coordinates fragment; that one is kept.
        if (fm.findFragmentByTag("coordinates") != null) {
            this.coordinatesFragment = (GpsFragment) fm.findFragmentByTag("coordinates");
        } else {
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.frameLayout, this.coordinatesFragment, "coordinates");
            transaction.commit();
        }
        this.bottomNavigation = (BottomNavigationView) this.findViewById(R.id.bottom_navigation);
        // The bottom bar shares this activity's listener with the drawer, so both paths reach
        // selectMenuItem.
        this.bottomNavigation.setOnNavigationItemSelectedListener(this);
        this.uiHandler = new Handler();
        this.navButton.setOnClickListener(new MainClickListener(this, 2));
        this.pendingList = new ArrayList<>();
        // Purchase updates go to BillingPurchaseListener index 0. Only one-time products are
        // enabled, and connection state reaches ClientStateListener.
        BillingPurchaseListener purchaseListener = new BillingPurchaseListener(this, 0);
        ClientBuilder builder = new ClientBuilder(this);
        builder.listener = purchaseListener;
        PendingOptions pendingOptions = new PendingOptions();
        pendingOptions.enableOneTimeProducts = true;
        pendingOptions.enablePrepaidPlans = false;
        builder.pendingOptions = pendingOptions;
        this.billingClient = builder.build();
        this.billingClient.startConnection(new ClientStateListener(this, 3));
        // Free users get a startup runnable posted with no delay, so it runs after onCreate
        // returns. Purchasers have the upgrade and ad entries hidden, and see the tour only on
        // first launch.
        if (!AppDGController.inAppPurchased) {
            this.uiHandler.postDelayed(new MainStartupRunnable(this, 0), 0L);
            Log.e("MainDgActivity_1", MainDGDGActivity.appTourActive + " - =");
        } else {
            this.optionsMenu.findItem(R.id.actionUpgrade).setVisible(false);
            this.optionsMenu.findItem(R.id.ad1).setVisible(false);
            this.optionsMenu.findItem(R.id.ad2).setVisible(false);
            this.optionsMenu.findItem(R.id.ad3).setVisible(false);
            if (!this.preferences.getBoolean(this.self, "isAppTourShown")) {
                this.tourStep = 0;
                this.showAppTour(false);
            }
        }

        this.prefsListener = new PreferenceChangeListener(this, 0);
        // The exit dialog is rebuilt on every creation and stored statically. Its banner loads
        // only for free users, and updateAdVisibility hides it after a purchase.
        MainDGDGActivity.exitDialog = new Dialog(this);
        MainDGDGActivity.exitDialog.requestWindowFeature(1);
        View dialogView = View.inflate(this, R.layout.exit_dg_dialog, null);
        MainDGDGActivity.exitDialog.setContentView(dialogView);
        if (MainDGDGActivity.exitDialog.getWindow() != null) {
            MainDGDGActivity.exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.GRAY));
        }

        TextView exitText = (TextView) dialogView.findViewById(R.id.tvExit);
        TextView rateText = (TextView) dialogView.findViewById(R.id.tvRate);
        TextView cancelText = (TextView) dialogView.findViewById(R.id.tvCancel);
        FrameLayout adFrame = (FrameLayout) MainDGDGActivity.exitDialog.findViewById(R.id.adViewFrameLayoutExit);
        if (!AppDGController.inAppPurchased) {
            AppDGController.loadHeaderFooterBanner(adFrame, AppDGController.createAdRequest(), AdSizes.defaultSize);
        }

        exitText.setOnClickListener(new MainClickListener(this, 4));
        cancelText.setOnClickListener(new DismissClickListener());
        rateText.setOnClickListener(new MainClickListener(this, 5));
        this.getSharedPreferences("main", MODE_PRIVATE).registerOnSharedPreferenceChangeListener(this.prefsListener);
        this.expandMapButton.setOnClickListener(this);
        this.shareLocationButton.setOnClickListener(this);
        this.mapTypeButton.setOnClickListener(this);
        // Both provider-change actions reach gpsStateReceiver. Android 13 and later register
        // through ReceiverCompat; earlier releases use the plain registration.
        IntentFilter filter = new IntentFilter("android.location.PROVIDERS_CHANGED");
        filter.addAction("android.intent.action.PROVIDER_CHANGED");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverCompat.register(this, this.gpsStateReceiver, filter);
        } else {
            this.registerReceiver(this.gpsStateReceiver, filter);
        }
    }

    @Override
    public final void onDestroy() {
        // Undoes what onCreate set up: the receiver, the preference listener and the timer. The
        // compass fragment is also removed.
        super.onDestroy();
        this.unregisterReceiver(this.gpsStateReceiver);
        FragmentManager fm = getSupportFragmentManager();
        if (fm.findFragmentByTag("compass") != null) {
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.remove(fm.findFragmentByTag("compass"));
            transaction.commit();
        }

        this.getSharedPreferences("main", MODE_PRIVATE).unregisterOnSharedPreferenceChangeListener(this.prefsListener);
        Timer timer = this.refreshTimer;
        if (timer != null) {
            timer.cancel();
        }

        // The static exit dialog lets go of this instance, unless a newer one has rebuilt it.
        Dialog dialog = MainDGDGActivity.exitDialog;
        // Dialog wraps the context it was built with, so the base context is what gets compared to
        // this activity.
        if (dialog != null && ((ContextWrapper) dialog.getContext()).getBaseContext() == this) {
            dialog.dismiss();
            MainDGDGActivity.exitDialog = null;
        }

        // isAppClosed records that the activity is gone; onResume sets it back to false.
        this.preferences.putBoolean(this.self, "isAppClosed", true);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AppState.resumeAdEnabled = false;
        // Request 1008 comes from the export button.
        if (requestCode == 1008) {
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Export all saved locations as a CSV file
                try {
                    // Rows are copied out of the store first. An empty store ends with a toast
                    // before any file is created.
                    ArrayList savedLocations = new ArrayList<>();
                    ArrayList stored = new LocationStore(this.self, 1).getLocations();
                    if (stored.isEmpty()) {
                        this.showToast("No location saved yet");
                        return;
                    }

                    for (int i = 0; i < stored.size(); i++) {
                        savedLocations.add((MyLocation) stored.get(i));
                    }

                    // createCsvOutput throws if the file cannot be opened. That lands in the outer
                    // catch, which shows the export error toast.
                    this.createCsvOutput();
                    if (this.csvOutputStream == null) {
                        this.showToast("Error while creating file");
                        return;
                    }

                    // The header has seven columns: Title, Date Time, Address, Latitude,
                    // Longitude, Altitude with the current unit, and Group.
                    OutputStreamWriter writer = new OutputStreamWriter(this.csvOutputStream);
                    writer.append("Title");
                    writer.append(',');
                    writer.append("Date Time");
                    writer.append(',');
                    writer.append("Address");
                    writer.append(',');
                    String altitudeUnit = TourHelper.getAltitudeUnit(this);
                    writer.append("Latitude");
                    writer.append(',');
                    writer.append("Longitude");
                    writer.append(',');
                    writer.append("Altitude (" + altitudeUnit + ")");
                    writer.append(',');
                    writer.append("Group");
                    writer.append('\n');

                    for (int row = 0; row < savedLocations.size(); row++) {
                        MyLocation location = (MyLocation) savedLocations.get(row);
                        // Commas in the name and address become spaces, so each row keeps seven
                        // fields without any quoting.
                        writer.append(location.name.replace(",", " "));
                        writer.append(',');
                        // A timeFormat of 1 writes the date field; any other value writes the city
                        // field.
                        if (this.preferences.getInt(this.self, "timeFormat") == 1) {
                            writer.append(location.date);
                        } else {
                            writer.append(location.city);
                        }

                        writer.append(',');
                        writer.append(location.address.replace(",", " "));
                        writer.append(',');
                        // Format 0 writes decimal degrees to six places. The English locale keeps
                        // a dot as the separator, so a comma never splits the field. Example:
                        // 12.3456789 becomes 12.345679.
                        if (this.preferences.getInt(this.self, "gpsCoordFormat") == 0) {
                            Locale locale = Locale.ENGLISH;
                            writer.append(String.format(locale, "%.6f", Double.valueOf(Double.parseDouble(location.latitude))));
                            writer.append(',');
                            writer.append(String.format(locale, "%.6f", Double.valueOf(Double.parseDouble(location.longitude))));
                        } else {
                            // Degrees, minutes and whole seconds with hemisphere letter
                            try {
                                // Location.convert in mode 2 gives degrees:minutes:seconds for the
                                // absolute value, and the sign becomes the N/S or E/W letter.
                                // Seconds are cut at the locale's decimal separator. Example:
                                // -33.8688 gives 33:52:7.68, written as 33° 52' 7'' S. If anything
                                // throws, the trace is printed and the row goes on to the altitude
                                // column.
                                double latitude = Double.parseDouble(location.latitude);
                                String latitudeDms = Location.convert(Math.abs(latitude), 2);
                                String longitudeDms = Location.convert(Math.abs(Double.parseDouble(location.longitude)), 2);
                                String[] latitudeParts = latitudeDms.split(":");
                                String[] longitudeParts = longitudeDms.split(":");
                                char decimalSeparator = ((DecimalFormat) NumberFormat.getInstance()).getDecimalFormatSymbols().getDecimalSeparator();
                                String latitudeHemisphere = "N";
                                String longitudeHemisphere = "E";
                                if (Double.parseDouble(location.latitude) < 0.0) {
                                    latitudeHemisphere = "S";
                                }
                                if (Double.parseDouble(location.longitude) < 0.0) {
                                    longitudeHemisphere = "W";
                                }

                                String latitudeSeconds = latitudeParts[2];
                                writer.append(new StringBuilder().append(latitudeParts[0]).append("\u00b0 ").append(latitudeParts[1]).append("' ")
                                        .append(latitudeSeconds.substring(0, latitudeSeconds.indexOf(decimalSeparator) == -1 ? latitudeParts[2].length() : latitudeParts[2].indexOf(decimalSeparator)))
                                        .append("'' ").append(latitudeHemisphere).toString());
                                writer.append(',');
                                String longitudeSeconds = longitudeParts[2];
                                writer.append(new StringBuilder().append(longitudeParts[0]).append("\u00b0 ").append(longitudeParts[1]).append("' ")
                                        .append(longitudeSeconds.substring(0, longitudeSeconds.indexOf(decimalSeparator) == -1 ? longitudeParts[2].length() : longitudeParts[2].indexOf(decimalSeparator)))
                                        .append("'' ").append(longitudeHemisphere).toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        writer.append(',');
                        // Stored altitude is treated as metres. Feet multiplies by 3.28084 and
                        // mile by 0.000621371, both written to two places. Example: 100 becomes
                        // 328.08 ft or 0.06 mi.
                        if (altitudeUnit.equalsIgnoreCase("feet")) {
                            writer.append(String.format(Locale.ENGLISH, "%.2f", Double.valueOf(Double.parseDouble(location.altitude) * 3.28084)));
                        } else if (altitudeUnit.equalsIgnoreCase("mile")) {
                            writer.append(String.format(Locale.ENGLISH, "%.2f", Double.valueOf(Double.parseDouble(location.altitude) * 0.000621371)));
                        } else {
                            writer.append(String.format(Locale.ENGLISH, "%.2f", Double.valueOf(Double.parseDouble(location.altitude))));
                        }

                        writer.append(',');
                        try {
                            // The elapsed field serves as the group id; values below 1 write the
                            // no_group string. A failed lookup prints the trace and leaves the
                            // field empty.
                            long groupId = location.elapsed;
                            if (groupId < 1L) {
                                writer.append(this.resources.getString(R.string.no_group));
                            } else {
                                writer.append(this.groupManager.resolve(groupId).label);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        writer.append('\n');
                    }

                    // The writer is closed before the stream. The snackbar then offers an Open
                    // action whose text is coloured red through the SnackbarContentLayout child.
                    writer.close();
                    this.csvOutputStream.close();
                    Snackbar snackbar = Snackbar.make(this.navButton, "CSV file exported", Snackbar.LENGTH_LONG);
                    ViewGroup snackView = (ViewGroup) snackbar.getView();
                    snackbar.setAction("Open", new MainClickListener(this, 3));
                    ((SnackbarContentLayout) snackView.getChildAt(0)).getActionView().setTextColor(Color.RED);
                    snackbar.show();
                } catch (Exception e) {
                    e.printStackTrace();
                    this.showToast("Error while exporting locations");
                }
            } else {
                this.showToast("Please enable storage permission");
            }
        } else if (requestCode == 300) {
            // Request 300 comes from refreshDGListener, and both coarse and fine location must be
            // granted.
            if (grantResults != null && grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    // One request is put in a list and passed to a settings check built from this
                    // activity; its completion reaches LocationSettingsListener index 0.
                    LocationRequest request = new LocationRequest(102, 3600000L, 600000L, 0L, Long.MAX_VALUE,
                            Long.MAX_VALUE, Integer.MAX_VALUE, 0.0F, true, 3600000L, 0, 0, false, new WorkSource(), null);
                    si1.Q(100);
                    request.b = 100;
                    ArrayList requests = new ArrayList<>();
                    requests.add(request);
                    BaseLocationActivity activity = this.self;
                    int apiVersion = LocationApi.version;
                    new i6.e_2(activity, activity, i6.b_2.i, s5.b_2.a, s5.e_2.b)
                            .e(new m6.d_2(requests, false, false))
                            .addOnCompleteListener(new LocationSettingsListener(this, 0));
                } else {
                    this.showToast("Plz enable location permissions");
                }
            }
        } else if (requestCode == 600) {
            // Request 600 needs both camera and storage granted, plus a fix in lastLocation.
            // Without a fix only a toast appears, and nothing retries the request.
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    if (this.lastLocation != null) {
                        SavedLocationsFragment saved = this.savedFragment;
                        if (saved != null) {
                            // True sends the saved fragment's selected entry, together with its
                            // index as update_index.
                            if (this.pendingCameraRequest) {
                                Intent intent = new Intent(saved.getActivity(), TakePictureDGActivity.class);
                                intent.putExtra("location", (MyLocation) saved.savedLocations.get(saved.selectedIndex));
                                intent.putExtra("update_index", saved.selectedIndex);
                                saved.startActivity(intent);
                            } else {
                                Intent intent = new Intent(this.self, TakePictureDGActivity.class);
                                Location location = this.lastLocation;
                                Locale locale = Locale.ENGLISH;
                                // Builds a new location from the last fix: altitude to two places,
                                // latitude and longitude to seven in English format, the text pair
                                // from formatCoordinates, one moment in both 24-hour and 12-hour
                                // US forms, and the stored address.
                                String altitude = String.format(locale, "%.2f", Double.valueOf(location.getAltitude()));
                                String latitude = "" + String.format(locale, "%.7f", Double.valueOf(location.getLatitude()));
                                String longitude = "" + String.format(locale, "%.7f", Double.valueOf(location.getLongitude()));
                                String currentAddress = this.address;
                                String[] coordinates = BaseLocationActivity.formatCoordinates(location);
                                String latitudeText = coordinates[0];
                                String longitudeText = coordinates[1];
                                Locale usLocale = Locale.US;
                                DateFormat format24 = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", usLocale);
                                DateFormat format12 = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss aa", usLocale);
                                Date now = new Date();
                                intent.putExtra("location", new MyLocation(latitude, latitudeText, longitude, longitudeText, altitude,
                                        format24.format(now), format12.format(now), currentAddress));
                                this.startActivity(intent);
                            }
                        }
                    } else {
                        Toast.makeText(this.self, "Please Wait, Searching for location", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    this.showToast("Please enable storage and camera permissions");
                }
            }

            // Cleared after every 600 result, granted or not, so the next capture is new unless
            // requestCameraPermission sets the flag again.
            this.pendingCameraRequest = false;
        }
    }

    @Override
    public final void onResume() {
        // Runs on every return to the screen. It re-checks purchases and brings each added tab up
        // to date with settings changed elsewhere.
        super.onResume();
        this.preferences.putBoolean(this.self, "isAppClosed", false);
        // A set adsLoaded flag is consumed once and switches to the saved tab through the bottom
        // bar, whose listener calls selectMenuItem.
        if (AppDGController.adsLoaded) {
            AppDGController.adsLoaded = false;
            this.bottomNavigation.setSelectedItemId(R.id.saved_fragment);
        }

        PurchaseClient client = this.billingClient;
        if (client != null) {
            PlayCoreLogger params = new PlayCoreLogger(2);
            params.productType = "inapp";
            client.queryPurchases(params.build(), new BillingPurchaseListener(this, 2));
        }

        FragmentManager fm = getSupportFragmentManager();
        // Tabs never added are skipped, because findFragmentByTag returns null for them and the
        // instanceof checks fail.
        Fragment compassTab = fm.findFragmentByTag("compass");
        if (compassTab instanceof CompassFragment) {
            ((CompassFragment) compassTab).resumeUpdates();
        }

        Fragment mapInfoTab = fm.findFragmentByTag("mapInfo");
        if (mapInfoTab instanceof LocationInfoFragment) {
            ((LocationInfoFragment) mapInfoTab).refresh();
        }

        Fragment savedTab = fm.findFragmentByTag("saved");
        if (savedTab instanceof SavedLocationsFragment) {
            SavedLocationsFragment saved = (SavedLocationsFragment) savedTab;
            // The saved list adapter keeps copies of the altitude unit suffix, the coordinate mode
            // and the date mode. Each is compared with the current setting, and the list redraws
            // once if any changed. Example: switching from metres to feet sets the suffix to " ft"
            // and triggers one notifyDataSetChanged.
            AppPreferenceStore store = new AppPreferenceStore();
            String unit = TourHelper.getAltitudeUnit(saved.getActivity());
            String unitSuffix;
            if (unit.equals("feet")) {
                unitSuffix = " ft";
            } else if (unit.equals("mile")) {
                unitSuffix = " mi";
            } else {
                unitSuffix = " m";
            }

            boolean changed = false;
            if (!unitSuffix.equalsIgnoreCase(saved.savedAdapter.distanceUnit)) {
                saved.savedAdapter.distanceUnit = unitSuffix;
                changed = true;
            }

            LocationAdapter adapter = saved.savedAdapter;
            if (store.getInt(saved.getActivity(), "gpsCoordFormat") != adapter.coordinateMode) {
                adapter.coordinateMode = store.getInt(saved.getActivity(), "gpsCoordFormat");
                changed = true;
            }

            LocationAdapter timeAdapter = saved.savedAdapter;
            if (store.getInt(saved.getActivity(), "timeFormat") != timeAdapter.dateMode) {
                timeAdapter.dateMode = store.getInt(saved.getActivity(), "timeFormat");
                // A date change notifies at once; the else covers unit or coordinate changes, so
                // one round never notifies twice.
                saved.savedAdapter.notifyDataSetChanged();
            } else if (changed) {
                saved.savedAdapter.notifyDataSetChanged();
            }
        }

        Fragment coordinatesTab = fm.findFragmentByTag("coordinates");
        // Lets the coordinates tab pick up changed settings.
        if (coordinatesTab instanceof GpsFragment) {
            ((GpsFragment) coordinatesTab).applySettings();
        }
    }

    /**
     * Requests location permission as request 300, whose grant leads to the settings check. It
     * also spins the view about its own centre, one second per turn; repeatCount 2 gives three
     * turns.
     */
    public void refreshDGListener(View v) {
        AppState.resumeAdEnabled = false;
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}, 300);
        Animation rotation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
        rotation.setDuration(1000L);
        rotation.setRepeatCount(2);
        rotation.setInterpolator(new LinearInterpolator());
        v.startAnimation(rotation);
    }

    /**
     * Sets the step's texts, caps both at half the screen width, then positions the pointer. A
     * target with width 0 has not been laid out yet, so positioning waits for a global layout
     * callback instead of working with zero sizes.
     */
    public final void updateTourText() {
        this.tourTitle.setText(this.tourTitles[this.tourStep]);
        this.tourDescription.setText(this.tourDescriptions[this.tourStep]);
        this.tourTitle.setMaxWidth(ScreenSize.width / 2);
        this.tourDescription.setMaxWidth(ScreenSize.width / 2);
        if (this.tourTargetView.getWidth() == 0) {
            this.tourTargetView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, 4));
        } else {
            this.positionTourPointer();
        }
    }

    /**
     * Places the text block and pointer next to tourTargetView and sets the focus circle on it.
     * The ConstraintSet side constants used here are TOP 3, BOTTOM 4, START 6 and END 7. Steps 0
     * to 4 target the bottom bar and put the text above it; steps 5 to 8 put the text below the
     * target.
     */
    public final void positionTourPointer() {
        // measure(0, 0) uses UNSPECIFIED specs, so textWidth and textHeight are the block's
        // natural size.
        this.tourTextLayout.measure(0, 0);
        int textWidth = this.tourTextLayout.getMeasuredWidth();
        int textHeight = this.tourTextLayout.getMeasuredHeight();
        int width = this.tourTargetView.getWidth();
        int height = this.tourTargetView.getHeight();
        int[] screenLocation = new int[2];
        this.tourTargetView.getLocationOnScreen(screenLocation);
        int targetX = screenLocation[0];
        // getTop is measured from the target's parent, not the screen, so each case adds whatever
        // offset it needs.
        int top = this.tourTargetView.getTop();
        ViewGroup.MarginLayoutParams textParams = (ConstraintLayout.LayoutParams) this.tourTextLayout.getLayoutParams();
        ViewGroup.MarginLayoutParams pointerParams = (ConstraintLayout.LayoutParams) this.tourPointerLayout.getLayoutParams();
        ConstraintSet constraints = new ConstraintSet();
        switch (this.tourStep) {
            case 0:
            case 1:
            // Left-side tabs: the pointer hangs below the text from its start edge, with the line
            // anchored at the top. Example: a bar height of 168 gives radius 112, so the text top
            // is barTop - textHeight - 56 - 80. With targetX 0 and width 240, the text starts at
            // 60 and the pointer sits dp5 short of 60 inside it.
            case 2: {
                constraints.clone(this.tourMainLayout);
                constraints.setHorizontalBias(R.id.clDemoNested, 0.2F);
                constraints.clear(R.id.clPointer, 7);
                constraints.clear(R.id.clPointer, 6);
                constraints.clear(R.id.clPointer, 4);
                constraints.clear(R.id.clPointer, 3);
                constraints.connect(R.id.clPointer, 6, R.id.clTexts, 6);
                constraints.connect(R.id.clPointer, 3, R.id.clTexts, 4);
                constraints.applyTo(this.tourMainLayout);
                constraints.clone(this.tourPointerLayout);
                constraints.clear(R.id.vLine, 4);
                constraints.clear(R.id.vLine, 3);
                constraints.clear(R.id.vCircle, 4);
                constraints.clear(R.id.vCircle, 3);
                constraints.connect(R.id.vLine, 3, R.id.clPointer, 3);
                constraints.connect(R.id.vCircle, 3, R.id.vLine, 4);
                constraints.applyTo(this.tourPointerLayout);
                int focusRadius = this.bottomNavigation.getMeasuredHeight() * 2 / 3;
                textParams.setMargins(0, this.bottomNavigation.getTop() - textHeight - focusRadius / 2 - 80, 0, 0);
                int quarterWidth = width / 4;
                textParams.setMarginStart(targetX + quarterWidth);
                pointerParams.setMarginStart(quarterWidth - (int) this.resources.getDimension(R.dimen.dp5));
                FocusDGView focus = this.focusView;
                float centerY = height / 2.0F + this.bottomNavigation.getTop();
                focus.centerX = width / 2.0F + targetX;
                focus.centerY = centerY;
                focus.radius = focusRadius;
                break;
            }
            // Right-side tabs mirror this: the pointer aligns to the text's end, and the text
            // starts at targetX + 3/4 width - textWidth so that it ends three quarters of the way
            // across the target. Example: targetX 600, width 120 and textWidth 300 give 390,
            // ending at 690.
            case 3:
            case 4: {
                constraints.clone(this.tourMainLayout);
                constraints.setHorizontalBias(R.id.clDemoNested, 0.2F);
                constraints.clear(R.id.clPointer, 7);
                constraints.clear(R.id.clPointer, 6);
                constraints.clear(R.id.clPointer, 4);
                constraints.clear(R.id.clPointer, 3);
                constraints.connect(R.id.clPointer, 7, R.id.clTexts, 7);
                constraints.connect(R.id.clPointer, 3, R.id.clTexts, 4);
                constraints.applyTo(this.tourMainLayout);
                constraints.clone(this.tourPointerLayout);
                constraints.clear(R.id.vLine, 4);
                constraints.clear(R.id.vLine, 3);
                constraints.clear(R.id.vCircle, 4);
                constraints.clear(R.id.vCircle, 3);
                constraints.connect(R.id.vLine, 3, R.id.clPointer, 3);
                constraints.connect(R.id.vCircle, 3, R.id.vLine, 4);
                constraints.applyTo(this.tourPointerLayout);
                int focusRadius = this.bottomNavigation.getMeasuredHeight() * 2 / 3;
                textParams.setMargins(0, this.bottomNavigation.getTop() - textHeight - focusRadius / 2 - 80, 0, 0);
                textParams.setMarginStart(width * 3 / 4 + (targetX - textWidth));
                pointerParams.setMarginEnd(width / 4 - (int) this.resources.getDimension(R.dimen.dp5));
                FocusDGView focus = this.focusView;
                float centerY = height / 2.0F + this.bottomNavigation.getTop();
                focus.centerX = width / 2.0F + targetX;
                focus.centerY = centerY;
                focus.radius = focusRadius;
                break;
            }
            // Menu button: the pointer sits above the text with its line anchored at the bottom.
            // The text starts at the target's left edge, below it by height plus radius plus 80.
            // The radius is the larger of two thirds of width and of height; for example, 96 by 60
            // gives 64.
            case 5: {
                constraints.clone(this.tourMainLayout);
                constraints.setHorizontalBias(R.id.clDemoNested, 1.0F);
                constraints.clear(R.id.clPointer, 7);
                constraints.clear(R.id.clPointer, 6);
                constraints.clear(R.id.clPointer, 4);
                constraints.clear(R.id.clPointer, 3);
                constraints.connect(R.id.clPointer, 6, R.id.clTexts, 6);
                constraints.connect(R.id.clPointer, 4, R.id.clTexts, 3);
                constraints.applyTo(this.tourMainLayout);
                constraints.clone(this.tourPointerLayout);
                constraints.clear(R.id.vLine, 4);
                constraints.clear(R.id.vLine, 3);
                constraints.clear(R.id.vCircle, 4);
                constraints.clear(R.id.vCircle, 3);
                constraints.connect(R.id.vLine, 4, R.id.clPointer, 4);
                constraints.connect(R.id.vCircle, 4, R.id.vLine, 3);
                constraints.applyTo(this.tourPointerLayout);
                int focusRadius = Math.max(width * 2 / 3, height * 2 / 3);
                textParams.setMargins(0, top + height + focusRadius + 80, 0, 0);
                textParams.setMarginStart(targetX);
                pointerParams.setMarginStart(width / 2 - (int) this.resources.getDimension(R.dimen.dp5));
                FocusDGView focus = this.focusView;
                focus.centerX = width / 2.0F + targetX;
                focus.centerY = height / 2.0F + top;
                focus.radius = focusRadius;
                break;
            }
            case 6:
            case 7:
            // These targets lie inside the coordinates fragment, so their getTop leaves out the
            // action bar, and its measured height is added to both the text margin and the circle
            // centre. Step 8 uses the right-aligned layout; steps 6 and 7 use the left one.
            case 8: {
                constraints.clone(this.tourMainLayout);
                constraints.setHorizontalBias(R.id.clDemoNested, 1.0F);
                constraints.clear(R.id.clPointer, 7);
                constraints.clear(R.id.clPointer, 6);
                constraints.clear(R.id.clPointer, 4);
                constraints.clear(R.id.clPointer, 3);
                constraints.connect(R.id.clPointer, 4, R.id.clTexts, 3);
                if (this.tourStep == 8) {
                    constraints.connect(R.id.clPointer, 7, R.id.clTexts, 7);
                } else {
                    constraints.connect(R.id.clPointer, 6, R.id.clTexts, 6);
                }

                constraints.applyTo(this.tourMainLayout);
                constraints.clone(this.tourPointerLayout);
                constraints.clear(R.id.vLine, 4);
                constraints.clear(R.id.vLine, 3);
                constraints.clear(R.id.vCircle, 4);
                constraints.clear(R.id.vCircle, 3);
                constraints.connect(R.id.vLine, 4, R.id.clPointer, 4);
                constraints.connect(R.id.vCircle, 4, R.id.vLine, 3);
                constraints.applyTo(this.tourPointerLayout);
                int focusRadius = height * 2 / 3;
                textParams.setMargins(0,
                        this.findViewById(R.id.constraintLayoutActionBar).getMeasuredHeight() + (top + height + focusRadius + 80), 0, 0);
                if (this.tourStep == 8) {
                    textParams.setMarginStart(width * 3 / 4 + (targetX - textWidth));
                    pointerParams.setMarginEnd(width / 4 - (int) this.resources.getDimension(R.dimen.dp5));
                } else {
                    int quarterWidth = width / 4;
                    textParams.setMarginStart(targetX + quarterWidth);
                    pointerParams.setMarginStart(quarterWidth - (int) this.resources.getDimension(R.dimen.dp5));
                }

                FocusDGView focus = this.focusView;
                float centerY = height / 2.0F + this.tourTargetView.getTop()
                        + this.findViewById(R.id.constraintLayoutActionBar).getMeasuredHeight();
                focus.centerX = width / 2.0F + targetX;
                focus.centerY = centerY;
                focus.radius = focusRadius;
                break;
            }
            default:
                break;
        }

        this.tourTextLayout.setLayoutParams(textParams);
        this.tourPointerLayout.setLayoutParams(pointerParams);
        this.tourTextLayout.requestLayout();
        this.tourPointerLayout.requestLayout();
        // Previous stays hidden on the first step.
        this.btnPrevious.setVisibility(View.INVISIBLE);
        if (this.tourStep > 0) {
            this.btnPrevious.setVisibility(View.VISIBLE);
        }

        this.btnPrevious.setVisibility(View.INVISIBLE);
        if (this.tourStep > 0) {
            this.btnPrevious.setVisibility(View.VISIBLE);
        }

        this.btnNext.setVisibility(View.VISIBLE);
        this.btnFinish.setVisibility(View.INVISIBLE);
        // On the last step, Finish replaces Next; with nine targets that is step 8.
        if (this.tourStep == this.tourTargetIds.length - 1) {
            this.btnNext.setVisibility(View.INVISIBLE);
            this.btnFinish.setVisibility(View.VISIBLE);
        }

        // Animates from 1 to 80 over 400 ms, passing each frame to TourLineUpdateListener.
        ValueAnimator animator = ValueAnimator.ofFloat(1.0F, 80.0F);
        animator.setDuration(400);
        animator.addUpdateListener(new TourLineUpdateListener(this, 1));
        animator.start();
    }

    /**
     * Stores the purchase flag for one purchase. Any state other than pending counts as bought:
     * the preference and the static flag are set and ads are hidden. An unacknowledged purchase is
     * then acknowledged with its token through listener index 4.
     */
    public final void handlePurchase(Purchase purchase) {
        JSONObject json = purchase.c;
        // Purchase state 4 marks a pending purchase
        if (json.optInt("purchaseState", 1) == 4) {
            Context appContext = AppDGController.appContext;
            this.preferences.putBoolean(this.self, "is_in_app_purchased", false);
            AppDGController.inAppPurchased = false;
            return;
        }

        Context appContext = AppDGController.appContext;
        this.preferences.putBoolean(this.self, "is_in_app_purchased", true);
        AppDGController.inAppPurchased = true;
        this.updateAdVisibility();
        // A missing acknowledged field reads as true, so no acknowledgement is sent for it.
        if (json.optBoolean("acknowledged", true)) {
            return;
        }

        String token = purchase.a();
        // A purchase without a token throws here instead of reaching acknowledgePurchase.
        if (token == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }

        AcknowledgeParams params = new AcknowledgeParams(0, 0);
        params.purchaseToken = token;
        BillingPurchaseListener listener = new BillingPurchaseListener(this, 4);
        this.billingClient.acknowledgePurchase(params, listener);
    }

    /**
     * Opens settings only when the drawer's ad branch left pendingSettingsAd at 0, then clears it,
     * so a second call opens nothing.
     */
    public final void openPendingSettings() {
        Context appContext = AppDGController.appContext;
        if (this.pendingSettingsAd == 0) {
            this.startActivity(new Intent(this, SettingsDGActivity.class));
            this.drawerLayout.closeDrawers();
        }

        this.pendingSettingsAd = -1;
    }
}
