/*
 * Takes one camera photo and lets the user save it with its location stamp. onCreate reads the
 * location and optional update_index, sets the stamp's starting size, then opens the camera at
 * once or asks for camera and storage permissions first. CameraCapture reports the photo through
 * PhotoLoadCallback. Save either hands the location to the base class's location dialog or, for a
 * retake, draws captureView into a bitmap, writes it as a JPEG and stores its path on the saved
 * place.
 */
package com.galrilix.smart.gpslocation.share.photostamp;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import app.AppDGController;
import app.fendedex.BaseLocationActivity;
import app.fendedex.DialogChoiceClickListener;
import app.fendedex.PhotoLoadCallback;
import app.fendedex.PlatformCompat;
import app.location.MyLocation;
import common.AppState;
import data.LocationStore;
import imagepick.CameraCapture;

/**
 * Takes a picture with the camera and stamps it with the location it was given (extra "location").
 * Save opens the location dialog for a new place; with extra "update_index" the stamped photo
 * replaces the photo of that saved place instead.
 */
public class TakePictureDGActivity extends BaseLocationActivity implements View.OnClickListener {
    public ImageView photoImageView;
    public TextView stampTextView;
    public View captureView;
    public MyLocation locationInfo;
    /**
     * Index into the saved list from update_index; -1 when the extra is missing, which selects the
     * new-place path on Save.
     */
    public int updateIndex;
    public int textSizeIndex;
    /**
     * Multiplier on the stamp's base text size; 1.0 keeps the dimension as it is.
     */
    public float textScale = 1.0f;
    public CameraCapture camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_picture);
        photoImageView = findViewById(R.id.photoImageView);
        stampTextView = findViewById(R.id.stampTextView);
        captureView = findViewById(R.id.captureView);
        findViewById(R.id.labelSizeButton).setOnClickListener(this);
        findViewById(R.id.savePictureButton).setOnClickListener(this);
        locationInfo = (MyLocation) getIntent().getSerializableExtra("location");
        updateIndex = getIntent().getIntExtra("update_index", -1);
        camera = new CameraCapture(this);
        // The label size chosen in the settings is the starting size; mode 1 applies it.
        new DialogChoiceClickListener(this, new int[]{Math.max(preferences.getInt(self, "photoLabelSize"), 0)}, 1).onClick(null, 0);
        // 0 is PackageManager.PERMISSION_GRANTED; the camera opens right away only when both
        // checks return it.
        if (PlatformCompat.hasCameraPermission(this) == 0 && PlatformCompat.hasWriteStoragePermission(this) == 0) {
            openCamera();
        } else {
            PlatformCompat.requestActivityPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
    }

    public final void openCamera() {
        // Cleared first, since opening the camera takes the user out of the app.
        AppState.resumeAdEnabled = false;
        camera.openCamera(new PhotoLoadCallback(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100 is handled. grantResults follows the order asked for, camera then
        // storage, and both must be granted; an empty array, as from a cancelled request, also
        // lands in the else branch and closes the screen.
        if (requestCode == 100) {
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                showToast("Please enable storage and camera permissions");
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        camera.handleResult(requestCode, resultCode, new PhotoLoadCallback(this));
    }

    /** Sizes the stamp text by textScale. */
    public final void updateStamp() {
        // The size is set in pixels: for example a 40 px dimension with textScale 1.5 gives 60 px
        // text.
        stampTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.picture_stamp_text_size) * textScale);
    }

    /** Writes the bitmap as a JPEG into the app's pictures folder and returns the file's path. */
    public final String saveBitmap(Bitmap bitmap) throws IOException {
        // Named by the current time in milliseconds, so each save makes a new file; two saves in
        // the same millisecond would share a name and the later one overwrites the first.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "stamp_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is JPEG's highest; try-with-resources closes the stream even if
            // compressing throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file.getAbsolutePath();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.labelSizeButton) {
            // A fresh cell starting at the current size; mode 0 runs on a tap and mode 1 on OK,
            // the same mode onCreate uses to apply the stored size.
            int[] selection = {textSizeIndex};
            new AlertDialog.Builder(this).setTitle("Label Size")
                    .setSingleChoiceItems(resources.getStringArray(R.array.settings_label_sizes), textSizeIndex, new DialogChoiceClickListener(this, selection, 0))
                    .setPositiveButton("OK", new DialogChoiceClickListener(this, selection, 1))
                    .setNegativeButton("Cancel", null)
                    .show();
        } else if (updateIndex < 0) {
            showLocationDialog(true, locationInfo, groupManager, -1, null, null);
        } else {
            // A retake: the stamped photo replaces the photo of the saved place at updateIndex.
            Bitmap bitmap = Bitmap.createBitmap(captureView.getWidth(), captureView.getHeight(), Bitmap.Config.ARGB_8888);
            // captureView must already be laid out, since a zero width or height makes
            // createBitmap throw IllegalArgumentException; drawing it renders its current
            // on-screen content into the bitmap.
            captureView.draw(new Canvas(bitmap));
            try {
                LocationStore store = new LocationStore(self, 1);
                ArrayList<MyLocation> list = store.getLocations();
                // The JPEG's path is kept in the place's note field; updateIndex must be within
                // the list or get throws.
                list.get(updateIndex).note = saveBitmap(bitmap);
                store.saveLocations(list);
                Toast.makeText(self, "Photo Updated", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                // On a write failure nothing is saved and no toast shows, yet the screen still
                // closes below.
                e.printStackTrace();
            }
            AppDGController.adsLoaded = true;
            finish();
        }
    }
}
