/*
 * Handles taps on the GPS screen's buttons; the action code fixed at construction picks the
 * behaviour. Code 0 opens the upgrade dialog. Code 1 builds a MyLocation from the fragment's last
 * fix and hands it to the host's location dialog. Code 2 asks the host activity for the camera
 * permission. Any other code opens the fix in a maps app. Codes 1 and 2 share a free-tier gate,
 * and each location path shows a wait toast while the fragment has no fix.
 */
package app.compass;

import common.AppState;

import app.AppDGController;

import app.fendedex.BaseLocationActivity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.location.MyLocation;

import com.galrilix.smart.gpslocation.share.photostamp.MainDGDGActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import repository.GroupRepository;

import tour.TourHelper;

public final class ActionClickListener implements View.OnClickListener {
   /**
    * Selects the branch in onClick; codes 0, 1 and 2 have their own cases and every other value
    * falls to the map branch.
    */
   public final int action;
   public final GpsFragment fragment;

   public ActionClickListener(GpsFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (this.action) {
         case 0:
            TourHelper.showUpgradeDialog(this.fragment.getActivity());
            break;
         case 1:
            // Free users with three or more saved places get the upgrade dialog instead: a size of
            // 2 still passes, a size of 3 does not. Here the gate is checked before the fix, the
            // reverse of code 2.
            if (!AppDGController.inAppPurchased && GpsFragment.savedLocations.size() > 2) {
               TourHelper.showUpgradeDialog(this.fragment.getActivity());
            } else {
               if (this.fragment.lastLocation != null) {
                  // English formatting keeps '.' as the decimal separator on any device locale;
                  // latitude 12.34567891 becomes "12.3456789" and altitude 105.678 becomes
                  // "105.68".
                  Locale locale = Locale.ENGLISH;
                  String alt = String.format(locale, "%.2f", this.fragment.lastLocation.getAltitude());
                  String lat = "" + String.format(locale, "%.7f", this.fragment.lastLocation.getLatitude());
                  String lng = "" + String.format(locale, "%.7f", this.fragment.lastLocation.getLongitude());
                  String address = this.fragment.addressText.getText().toString();
                  String[] loc = BaseLocationActivity.formatCoordinates(this.fragment.lastLocation);

                  Date now = new Date();
                  // Both strings are formatted from one Date, so the 24-hour and 12-hour forms
                  // always describe the same second.
                  String date = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).format(now);
                  String timee = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss aa", Locale.US).format(now);
                  MyLocation currentLocation = new MyLocation(lat, loc[0], lng, loc[1] , alt, date, timee, address);

                  this.fragment.hostListener.showLocationDialog(true, currentLocation, new GroupRepository(this.fragment.context), -1, null, null);
               } else {
                  Toast.makeText(this.fragment.getContext(), "Please Wait, Location Not Available", Toast.LENGTH_SHORT).show();
               }
            }
            break;
         case 2:
            if (this.fragment.lastLocation != null) {
               if (!AppDGController.inAppPurchased && GpsFragment.savedLocations.size() > 2 ) {
                  TourHelper.showUpgradeDialog(this.fragment.getActivity());
               } else {
                  AppState.resumeAdEnabled = false;
                  ((MainDGDGActivity) this.fragment.getActivity()).requestCameraPermission(false);
               }
            } else {
               Toast.makeText(this.fragment.getContext(), "Please Wait, Location Not Available", Toast.LENGTH_SHORT).show();
            }
            break;

         default:
            if (this.fragment.lastLocation != null) {
               double latitude = this.fragment.lastLocation.getLatitude();
               double longitude = this.fragment.lastLocation.getLongitude();

               // With latitude 48.5 and longitude -2.25 the URI is geo:0,0?q=48.5,-2.25, a query
               // at the fix rather than a map centre.
               String uri = "geo:0,0?q=" + Double.toString(latitude) +
                       "," +
                       Double.toString(longitude);

               Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                       Uri.parse(uri));
               // The intent is limited to one package, so resolveActivity returns null and the
               // toast shows when that app is not installed.
               intent.setPackage("com.google.android.apps.maps");
               if (intent.resolveActivity(this.fragment.getActivity().getPackageManager()) != null) {
                  this.fragment.startActivity(intent);
               } else {
                  Toast.makeText(this.fragment.getContext(), "No app found to view map", Toast.LENGTH_SHORT).show();
               }
            } else {
               Toast.makeText(this.fragment.getContext(), "Please Wait, Location Not Available", Toast.LENGTH_SHORT).show();
            }
            break;
      }
   }
}
