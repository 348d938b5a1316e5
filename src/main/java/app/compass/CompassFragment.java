/*
 * Drives the compass tab. It reads the heading sensor into a shared azimuth field, shows the host
 * activity's last fix and address, and shows or hides an upgrade icon by the purchase flag.
 * onActivityCreated looks up the sensor, onResume registers CompassSensorListener and posts the
 * refresh action, and onPause unregisters the listener, so readings arrive only while the tab is
 * resumed. A Timer started in onCreateView runs a delayed task until onDestroy cancels it, or
 * until updateCompassTimer finds the app purchased. Coordinates and address are read by casting
 * the host to MainDGDGActivity, so the fragment must live in that activity.
 */
package app.compass;

import format.CoordinateFormatter;

import action.RefreshAction;

import app.AppDGController;

import app.fendedex.CompassConstants;
import app.fendedex.DelayedActionTask;
import app.fendedex.SimpleDialogClickListener;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrilix.smart.gpslocation.share.photostamp.MainDGDGActivity;
import com.galrilix.smart.gpslocation.share.photostamp.R;

import ui.UiUpdateTask;

import helper.CompassDGView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Timer;

public class CompassFragment extends BaseLocationFragment implements View.OnClickListener {
   public final Timer timer = new Timer();
   public final Handler handler = new Handler();
   public final RefreshAction refreshTask = new RefreshAction(this, 9);
   public AccelerateInterpolator interpolator;
   public Sensor compassSensor;
   public float rawAzimuth;
   /**
    * Written by CompassSensorListener on each reading, already wrapped into [0, 360).
    */
   public float azimuth;
   public SensorManager sensorManager;
   public CompassConstants compassDirections;
   public ImageView upgradeIcon;
   public Animation upgradeAnimation;
   public final CompassSensorListener sensorListener = new CompassSensorListener(this);
   public TextView northText;
   public TextView latText;
   public TextView lngText;
   public TextView addressText;
   public CompassDGView compassView;

   /**
    * Index into the sensor event's values array that CompassSensorListener reads as the heading.
    */
   public static final int SENSOR_TAG = 0;

   public final void updateCompassTimer() {
      // Free users get a UI update posted on each call; once purchased, the timer is cancelled so
      // no further runs happen.
      if (!AppDGController.inAppPurchased) {
         // Skips the post when the fragment is detached or its activity is being destroyed.
         if (this.getActivity() == null || this.getActivity().isDestroyed()) {
            return;
         }

         // runOnUiThread makes UiUpdateTask run on the main thread whatever thread calls this
         // method.
         this.getActivity().runOnUiThread(new UiUpdateTask(this, 3));
      } else {
         if (this.timer != null) {
            this.timer.cancel();
         }
      }
   }

   /** Starts the dial's refresh loop again; RefreshAction keeps only one loop running. */
   public final void resumeUpdates() {
      this.handler.postDelayed(this.refreshTask, 20L);
   }

   /** Shows the activity's latest coordinates and address. */
   public final void updateLocationInfo() {
      // Skipped when detached or while the activity is being destroyed, since both helpers cast
      // getActivity() to MainDGDGActivity.
      if (this.getActivity() != null && !this.getActivity().isDestroyed()) {
         this.showCoordinates();
         this.showAddress();
      }
   }

   /** The tab is shown again. */
   public final void refreshOnShow() {
      this.resumeUpdates();
      this.updateLocationInfo();
   }

   public final void showAddress() {
      String address = ((MainDGDGActivity) this.getActivity()).address;
      // An empty or missing address leaves the previous text and visibility as they were.
      if (this.addressText != null && address != null && !address.isEmpty()) {
         this.addressText.setVisibility(View.VISIBLE);
         this.addressText.setText(address);
      }

      this.addressText.setSelected(true);
   }

   public final void showCoordinates() {
      if (((MainDGDGActivity) this.getActivity()).lastLocation != null && this.latText != null && this.lngText != null) {
         Location location = ((MainDGDGActivity) this.getActivity()).lastLocation;
         // Format 0 shows raw decimal degrees; any other stored value selects the
         // degrees-minutes-seconds form built below.
         if (this.prefs.getInt(this.getActivity(), "gpsCoordFormat") == 0) {
            this.latText.setText("" + location.getLatitude());
            this.lngText.setText(String.valueOf(location.getLongitude()));
         } else {
            // Absolute values are converted and the sign is shown as a hemisphere letter instead;
            // latitude -33.5 becomes degrees 33 and minutes 30 with hemisphere S.
            String latDms = Location.convert(Math.abs(location.getLatitude()), 2);
            String lngDms = Location.convert(Math.abs(location.getLongitude()), 2);
            String[] latParts = latDms.split(":");
            String[] lngParts = lngDms.split(":");
            // The default locale's decimal separator marks where the whole seconds end in the
            // converted text.
            char decimalSeparator = ((DecimalFormat) NumberFormat.getInstance()).getDecimalFormatSymbols().getDecimalSeparator();
            String latHemisphere = "N";
            if (location.getLatitude() < 0.0D) {
               latHemisphere = "S";
            }

            String lngHemisphere = "E";
            if (location.getLongitude() < 0.0D) {
               lngHemisphere = "W";
            }

            TextView target = this.latText;
            StringBuilder latBuilder = new StringBuilder();
            StringBuilder builder = latBuilder.append(latParts[0]).append("° ").append(latParts[1]).append("' ");
            String seconds = latParts[2];
            int end = latParts[2].indexOf(decimalSeparator);
            // With no separator the full third part is kept; otherwise only the digits before it,
            // so 12.345 seconds shows as 12''.
            if (end == -1) {
               end = latParts[2].length();
            } else {
               end = latParts[2].indexOf(decimalSeparator);
            }

            CoordinateFormatter.applyText(builder.append(seconds.substring(0, end)).append("'' "), latHemisphere, target);
            target = this.lngText;
            StringBuilder lngBuilder = new StringBuilder();
            builder = lngBuilder.append(lngParts[0]).append("° ").append(lngParts[1]).append("' ");
            seconds = lngParts[2];
            end = lngParts[2].indexOf(decimalSeparator);
            if (end == -1) {
               end = lngParts[2].length();
            } else {
               end = lngParts[2].indexOf(decimalSeparator);
            }

            CoordinateFormatter.applyText(builder.append(seconds.substring(0, end)).append("'' "), lngHemisphere, target);
         }
      }

   }

   @Override
   public final void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      // onResume and onPause read compassSensor, which is set here before the fragment first
      // resumes; a null sensor makes both skip the listener calls.
      this.sensorManager = (SensorManager) this.activity.getSystemService("sensor");
      this.compassSensor = this.sensorManager.getDefaultSensor(3);
      // Without the sensor a non-cancelable dialog is shown whose only button goes to
      // SimpleDialogClickListener with code 4.
      if (this.compassSensor == null) {
         (new AlertDialog.Builder(this.getActivity())).setMessage("Your Device Doesn't Support the compass").setCancelable(false).setNegativeButton("Close", new SimpleDialogClickListener(this, 4)).show();
      }

   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
   }

   @Override
   public final void onClick(View view) {
      // Only the refresh button is handled; the refresh goes to the host activity and is ignored
      // under any other host.
      if (view.getId() == R.id.refreshButton) {
         if (this.getActivity() instanceof MainDGDGActivity) {
            ((MainDGDGActivity) this.getActivity()).refreshDGListener(null);
         }

      }
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_dg_compass, container, false);
      this.northText = view.findViewById(R.id.txt_north);
      this.latText = view.findViewById(R.id.tvLat);
      this.upgradeIcon = view.findViewById(R.id.ivUpgrade);
      this.lngText = view.findViewById(R.id.tvLng);
      this.addressText = view.findViewById(R.id.tvAddress);
      this.addressText.setSelected(true);
      Context context = this.getContext();
      CompassConstants directions = new CompassConstants();
      // The labels are static, so they are filled once per process from the first context; the
      // array has nine entries with north at both ends.
      if (CompassConstants.labels == null) {
         CompassConstants.labels = new String[]{context.getString(R.string.sotw_north), context.getString(R.string.sotw_northeast), context.getString(R.string.sotw_east), context.getString(R.string.sotw_southeast), context.getString(R.string.sotw_south), context.getString(R.string.sotw_southwest), context.getString(R.string.sotw_west), context.getString(R.string.sotw_northwest), context.getString(R.string.sotw_north)};
      }

      this.compassDirections = directions;
      DisplayMetrics metrics = new DisplayMetrics();
      this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
      metrics.widthPixels /= 20;
      // The upgrade icon shows only for free users, but it is given a click listener either way.
      if (!AppDGController.inAppPurchased) {
         if (this.upgradeIcon != null) {
            this.upgradeIcon.setVisibility(View.VISIBLE);
         }
      } else {
         if (this.upgradeIcon != null) {
            this.upgradeIcon.setVisibility(View.GONE);
         }
      }

      this.upgradeIcon.setOnClickListener(new UpgradeClickListener(this, 5));
      // Heading state restarts at 0 each time the view is built, until the first sensor reading
      // arrives.
      this.rawAzimuth = 0.0F;
      this.azimuth = this.rawAzimuth;
      this.interpolator = new AccelerateInterpolator();
      this.compassView = view.findViewById(R.id.customViewCompass);
      this.upgradeAnimation = AnimationUtils.loadAnimation(this.getActivity(), R.anim.upgrade_button_animation);
      // First run after 2 s, then every 10 s; a new task is scheduled each time the view is
      // created.
      this.timer.schedule(new DelayedActionTask(this, 2), 2000L, 10000L);
      return view;
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // Stops the periodic task so it no longer runs once the fragment is gone.
      if (this.timer != null) {
         this.timer.cancel();
      }

   }

   @Override
   public final void onPause() {
      super.onPause();
      if (this.compassSensor != null) {
         // Pairs with the registration in onResume, so sensor readings stop while the tab is
         // paused.
         this.sensorManager.unregisterListener(this.sensorListener);
      }

   }

   @Override
   public final void onResume() {
      super.onResume();
      if (this.compassSensor != null) {
         this.sensorManager.registerListener(this.sensorListener, this.compassSensor, 1);
      }

      // Repeats resumeUpdates and updateLocationInfo inline, so a resumed tab refreshes the same
      // way as refreshOnShow.
      this.handler.postDelayed(this.refreshTask, 20L);
      if (this.getActivity() != null && !this.getActivity().isDestroyed()) {
         this.showCoordinates();
         this.showAddress();
      }

   }

}
