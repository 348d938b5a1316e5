package testsupport;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;

import org.robolectric.RuntimeEnvironment;

import common.ScreenSize;
import com.galrilix.smart.gpslocation.share.photostamp.MainDGDGActivity;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import settings.AppPreferenceStore;

import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the app in the state a returning user has it, fixes fed to its GPS. */
public final class AppTest {
    private AppTest() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Location and camera granted, the tour and the purchase screen already seen, as after a first run. */
    public static void returningUser() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.POST_NOTIFICATIONS);
        new AppPreferenceStore().putBoolean(app(), "isAppTourShown", true);
        app().getSharedPreferences("main", 0).edit().putBoolean("show_purchase", false).commit();
        ScreenSize.width = 1080;
        ScreenSize.height = 1920;
    }

    public static ActivityController<MainDGDGActivity> startMain() {
        ActivityController<MainDGDGActivity> controller = Robolectric.buildActivity(MainDGDGActivity.class).setup();
        idle(1000);
        return controller;
    }

    public static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** A GPS fix as the platform's location service reports it. */
    public static Location feedFix(double latitude, double longitude, double altitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAltitude(altitude);
        location.setTime(System.currentTimeMillis());
        // The platform spaces fixes by this clock (the coordinates tab asks for one each 5 s): fixes
        // fed without it count as one instant.
        location.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        LocationManager manager = (LocationManager) app().getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(location);
        idle(Duration.ofSeconds(5).toMillis());
        return location;
    }
}
