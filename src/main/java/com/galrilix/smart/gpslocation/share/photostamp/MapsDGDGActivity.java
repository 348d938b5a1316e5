package com.galrilix.smart.gpslocation.share.photostamp;

import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import app.fendedex.DelayedActionTask;
import app.fendedex.TaskCompleteListener;
import app.support.MapCallback;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import helper.CustomMapDGFragment;

import java.util.Timer;

import maps.MapCallbackDispatcher;

import settings.AppPreferenceStore;

/**
 * Full-screen map in the map type chosen on the location info tab. Shortly after the map is ready
 * the current place is looked up and the camera is centred on it.
 */
public class MapsDGDGActivity extends AppCompatActivity implements n6.f_2 {
    public v2.i_2 googleMap;
    public final Handler handler = new Handler();
    /** Posted on handler by the timer (DelayedActionTask kind 1); runs showCurrentPlace. */
    public final Runnable activityLauncher = new MapCallbackDispatcher(this, 1, null);
    public final Timer timer = new Timer();
    public final AppPreferenceStore preferences = new AppPreferenceStore();
    public LocationManager locationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dg_maps);
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        // The callback is queued until the map is ready
        CustomMapDGFragment mapFragment = (CustomMapDGFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        n6.j_2 mapHolder = mapFragment.b;
        if (mapHolder.a != null) {
            mapHolder.a.a(this);
        } else {
            mapHolder.h.add(this);
        }
    }

    @Override
    public void g(v2.i_2 map) {
        googleMap = map;
        googleMap.l().p();
        googleMap.n(preferences.getInt(this, "mapType"));
        timer.schedule(new DelayedActionTask(this, 1), 500L);
    }

    /**
     * Looks up the GPS provider's last fix; TaskCompleteListener (kind 1) moves the camera there. A
     * missing location permission fails the task.
     */
    public final void showCurrentPlace() {
        Task<Location> task;
        try {
            task = Tasks.forResult(locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
        } catch (SecurityException e) {
            task = Tasks.forException(e);
        }
        task.addOnCompleteListener(this, new TaskCompleteListener(this, new MapCallback(googleMap), 1));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }
}
