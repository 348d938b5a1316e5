/*
 * Robolectric tests of the photo screen, run with native graphics so JPEG files and pixels are
 * real. The main test goes from the main screen's camera button, through the granted permissions,
 * to the photo screen. It answers the camera request with a turned red JPEG, then checks the
 * turned bitmap, the stamp text and size, the saved place, and that place's photo in the saved
 * tab. The other two tests check that a retake replaces a stored place's photo and that a
 * cancelled camera closes the screen.
 */
package com.galrilix.smart.gpslocation.share.photostamp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;

import app.location.MyLocation;
import data.LocationStore;
import settings.AppPreferenceStore;
import testsupport.AppTest;
import tour.TourHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TakePictureDGActivityTest {

    /** FileProvider caches the first test's data folder as its root; each test has its own folder. */
    @Before
    public void forgetFileProviderRoots() {
        // sCache maps each authority to its roots; clearing it makes the next URI request build
        // them again from this test's folder.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        AppTest.returningUser();
    }

    /** The camera's answer: a red 400x200 JPEG with EXIF "turn 90° clockwise", or nothing. */
    private static void shoot(TakePictureDGActivity activity, int resultCode, boolean photo) throws Exception {
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        // The screen may start other activities for result first; these are skipped until the
        // image-capture request turns up.
        while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.intent.getAction())) {
            camera = shadowOf(activity).getNextStartedActivityForResult();
        }
        if (photo) {
            Bitmap bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.RED);
            // The photo goes into the file the activity handed the camera, as a camera app would
            // write it.
            try (FileOutputStream out = new FileOutputStream(activity.camera.file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            ExifInterface exif = new ExifInterface(activity.camera.file.getAbsolutePath());
            // Orientation 6 is the EXIF value for a 90° clockwise turn, so the shown 400x200 photo
            // should come out 200x400.
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
            exif.saveAttributes();
        }
        shadowOf(activity).receiveResult(camera.intent, resultCode, null);
        AppTest.idle(500);
    }

    private static int pixel(ImageView view) {
        // Returns 0, whose red channel is 0, while no bitmap has loaded, so the polling loop keeps
        // waiting.
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(1, 1) : 0;
    }

    @Test
    public void photoFromMainIsTurnedStampedAndSavedToTheSavedTab() throws Exception {
        // In feet, the fed altitude of 100 m is 100 / 0.3048 = 328.08 ft, the stamp's first line.
        TourHelper.saveUnit(AppTest.app(), "feet");
        AppPreferenceStore store = new AppPreferenceStore();
        // Format 1 gives degrees, minutes and seconds: 48.8584° is 48° 51.504', that is 51'
        // 30.24'', shown as 30''; 2.2945° is 2° 17.67', shown as 17' 40''.
        store.putInt(AppTest.app(), 1, "gpsCoordFormat");
        // Format 0 is the 12-hour clock with AM or PM, as the stamp pattern expects.
        store.putInt(AppTest.app(), 0, "timeFormat");
        ActivityController<MainDGDGActivity> mainController = AppTest.startMain();
        MainDGDGActivity main = mainController.get();
        Address address = new Address(Locale.US);
        address.setAddressLine(0, "5 Avenue Anatole France, Paris");
        // Any reverse lookup by this geocoder returns this one address, which becomes both the
        // stamp's address and the saved place's address.
        shadowOf(main.coordinatesFragment.geocoder).setFromLocation(Collections.singletonList(address));
        AppTest.feedFix(48.8584, 2.2945, 100);
        main.findViewById(R.id.actionTakePicture).performClick();
        // Answers request 600 with 0, PERMISSION_GRANTED, for both requested permissions.
        main.onRequestPermissionsResult(600, shadowOf(main).getLastRequestedPermission().requestedPermissions, new int[]{0, 0});
        Intent start = shadowOf(main).getNextStartedActivity();
        // Intents without a component are skipped; the first explicit one is used to start the
        // photo screen.
        while (start.getComponent() == null) {
            start = shadowOf(main).getNextStartedActivity();
        }
        // Main is paused and stopped, as when the photo screen covers it, and is restarted further
        // down.
        mainController.pause().stop();
        TakePictureDGActivity picture = Robolectric.buildActivity(TakePictureDGActivity.class, start).setup().get();
        shoot(picture, Activity.RESULT_OK, true);

        Bitmap shown = ((BitmapDrawable) picture.photoImageView.getDrawable()).getBitmap();
        assertEquals("200x400", shown.getWidth() + "x" + shown.getHeight());
        String stamp = picture.stampTextView.getText().toString();
        assertTrue(stamp, stamp.matches("Altitude: 328\\.08 ft\nLatitude: 48° 51' 30'' N\nLongitude: 2° 17' 40'' E\n"
                + "Date/Time: \\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d [AP]M\nAddress: 5 Avenue Anatole France, Paris"));
        float large = picture.getResources().getDimension(R.dimen.picture_stamp_text_size);
        // The stamp starts at 0.6 of the large size; item 2 of the size dialog sets the full size.
        // The 0.5 px tolerance absorbs rounding.
        assertEquals(large * 0.6f, picture.stampTextView.getTextSize(), 0.5f);
        picture.findViewById(R.id.labelSizeButton).performClick();
        AlertDialog sizes = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(sizes).clickOnItem(2);
        sizes.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTest.idle(100);
        assertEquals(large, picture.stampTextView.getTextSize(), 0.5f);

        picture.findViewById(R.id.savePictureButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etTitle)).setText("Tower");
        dialog.findViewById(R.id.btnSaveLocation).performClick();
        assertTrue(picture.isFinishing());
        // Store 1 holds the saved places; the photo's path is kept in note, and a positive decoded
        // height shows that a readable image was written.
        MyLocation saved = new LocationStore(picture, 1).getLocations().get(0);
        assertEquals("Tower 5 Avenue Anatole France, Paris", saved.name + " " + saved.address);
        assertTrue(BitmapFactory.decodeFile(saved.note).getHeight() > 0);

        mainController.restart().resume();
        AppTest.idle(1000);
        assertEquals(R.id.saved_fragment, main.bottomNavigation.getSelectedItemId());
        // Picasso decodes the row photo on its own threads.
        RecyclerView list = main.findViewById(R.id.locationsRecyclerView);
        ImageView photo = list.getChildAt(0).findViewById(R.id.locationImageView);
        // Polls at most 200 times, each a 50 ms sleep and a 100 ms idle, until the red channel
        // passes 200.
        for (int i = 0; i < 200 && Color.red(pixel(photo)) < 200; i++) {
            Thread.sleep(50);
            AppTest.idle(100);
        }
        // JPEG compression shifts the colors slightly, so red above 200 and green below 60 counts
        // as the red test photo.
        assertTrue(Color.red(pixel(photo)) > 200 && Color.green(pixel(photo)) < 60);
    }

    @Test
    public void retakeReplacesThePhotoOfThatPlace() throws Exception {
        MyLocation place = new MyLocation("1", "1", "2", "2", "3", "d", "c", "a");
        place.note = "/old.jpg";
        new LocationStore(AppTest.app(), 1).saveLocations(new ArrayList<>(Collections.singletonList(place)));
        // update_index 0 points at the stored entry the retake replaces; /old.jpg is only a path
        // to be replaced.
        Intent start = new Intent(AppTest.app(), TakePictureDGActivity.class).putExtra("location", place).putExtra("update_index", 0);
        TakePictureDGActivity retake = Robolectric.buildActivity(TakePictureDGActivity.class, start).setup().get();
        shoot(retake, Activity.RESULT_OK, true);
        retake.findViewById(R.id.savePictureButton).performClick();
        assertEquals("Photo Updated", ShadowToast.getTextOfLatestToast());
        assertTrue(retake.isFinishing());
        assertTrue(BitmapFactory.decodeFile(new LocationStore(retake, 1).getLocations().get(0).note).getHeight() > 0);
    }

    @Test
    public void cancellingTheCameraClosesTheScreen() throws Exception {
        Intent start = new Intent(AppTest.app(), TakePictureDGActivity.class)
                .putExtra("location", new MyLocation("1", "1", "2", "2", "3", "d", "c", "a"));
        TakePictureDGActivity cancelled = Robolectric.buildActivity(TakePictureDGActivity.class, start).setup().get();
        // No file is written for a cancelled shot, and the screen is expected to finish.
        shoot(cancelled, Activity.RESULT_CANCELED, false);
        assertTrue(cancelled.isFinishing());
    }
}
