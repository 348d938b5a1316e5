/*
 * Handles the result of an image pick for TakePictureDGActivity. Cancel, error or an empty result
 * finish the activity. For a picked file, the JPEG is first turned upright according to its EXIF
 * orientation and then decoded into photoImageView. Next the two time strings are filled in and
 * the altitude is converted to the chosen unit. The coordinate and time text are chosen from
 * preferences. The assembled multi-line text goes into stampTextView before updateStamp is called.
 */
package app.fendedex;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import com.galrilix.smart.gpslocation.share.photostamp.TakePictureDGActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import tour.TourHelper;
import settings.AppPreferenceStore;
import imagepick.ImagePickCallback;
import media.MediaFile;

public final class PhotoLoadCallback extends ImagePickCallback {
    public final TakePictureDGActivity activity;

    public PhotoLoadCallback(TakePictureDGActivity takePictureActivity) {
        this.activity = takePictureActivity;
    }

    @Override
    public final void onCanceled() {
        this.activity.finish();
    }

    @Override
    public final void onError(Throwable error) {
        Log.i("alden", "finish 2 " + error.toString());
        this.activity.finish();
    }

    @Override
    public final void onPicked(MediaFile[] files) {
        if (files.length > 0){
            // Only the first picked file is used; any others are ignored.
            File filePath = files[0].file;
            TakePictureDGActivity takePictureActivity = this.activity;
            int rotation = 0;
            try {
                // EXIF orientations 6, 3 and 8 map to clockwise turns of 90, 180 and 270 degrees.
                // Any other value, including the default 0 for a missing tag and the mirrored
                // orientations, leaves rotation at 0.
                int orientation = new ExifInterface(filePath.getAbsolutePath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                if (orientation == 6){
                    rotation = 90;
                } else if (orientation == 3){
                    rotation = 180;
                } else if (orientation == 8){
                    rotation = 270;
                }
                // The file is only rewritten when the photo has to be rotated
                if (rotation != 0) {
                    Bitmap bitmap = BitmapFactory.decodeFile(filePath.getAbsolutePath());
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotation);
                    // The rotated copy is written over the original at JPEG quality 100, so the
                    // decode below already reads an upright image.
                    Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    bitmap.recycle();
                    FileOutputStream out = new FileOutputStream(filePath);
                    result.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    result.recycle();
                    out.close();
                }
            } catch (Exception e) {
                Log.i("alden", e.toString());
            }
            Bitmap mBitmap = BitmapFactory.decodeFile(files[0].file.getAbsolutePath());
            takePictureActivity.photoImageView.setImageBitmap(mBitmap);
            DateFormat dateFormatWithSeconds = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US);
            DateFormat dateFormat12Hour = new SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.US);

            Date date = new Date();
            // Both strings come from one instant. date holds the 24-hour pattern with seconds, and
            // city holds the 12-hour pattern with AM/PM.
            takePictureActivity.locationInfo.date = dateFormatWithSeconds.format(date);
            takePictureActivity.locationInfo.city = dateFormat12Hour.format(date);
            String altitude = takePictureActivity.locationInfo.altitude;
            String unitSuffix = " m";
            String unit = TourHelper.getAltitudeUnit(takePictureActivity);
            // altitude is taken as metres. For feet it is multiplied by 3.28084 and for miles by
            // 0.000621371, each rounded to two decimals: 100 becomes 328.08 ft or 0.06 mi. A
            // non-numeric altitude throws NumberFormatException here, outside any try.
            if(unit.equals("feet")){
                Double meter = Double.parseDouble(altitude);
                meter = meter*3.28084;
                altitude = String.format(Locale.ENGLISH, "%.2f", meter);
                unitSuffix = " ft";
            }
            if(unit.equals("mile")){
                Double meter = Double.parseDouble(altitude);
                meter = meter*0.000621371;
                altitude = String.format(Locale.ENGLISH, "%.2f", meter);
                unitSuffix = " mi";
            }
            String latitude = takePictureActivity.locationInfo.latitude;
            String longitude = takePictureActivity.locationInfo.longitude;
            try {
                AppPreferenceStore appPreferenceStore = new AppPreferenceStore();
                int gpsCoordFormat = appPreferenceStore.getInt(takePictureActivity, "gpsCoordFormat");
                // Format 1 shows the country and province fields in place of latitude and
                // longitude. A failure reading the preference keeps the raw coordinates.
                if (gpsCoordFormat == 1) {
                    latitude = takePictureActivity.locationInfo.country;
                    longitude = takePictureActivity.locationInfo.province;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            String dateTime = takePictureActivity.locationInfo.date;
            // timeFormat 0 picks the 12-hour string stored in city; any other value keeps the
            // 24-hour string in date.
            if(new AppPreferenceStore().getInt(takePictureActivity, "timeFormat")==0){
                dateTime = takePictureActivity.locationInfo.city;
            }
            String stampString = new StringBuilder("Altitude: ").append(altitude).append(unitSuffix).append("\nLatitude: ").append(latitude)
                    .append("\nLongitude: ").append(longitude)
                    .append("\nDate/Time: ").append(dateTime)
                    .append("\nAddress: ").append(takePictureActivity.locationInfo.address).toString();

            takePictureActivity.stampTextView.setText(stampString);
            takePictureActivity.updateStamp();
            return;
        }
        // Reached only when the picked array is empty.
        Log.i("alden", "finish 1");
        this.activity.finish();
    }
}
