/*
 * Decodes the photo once, during creation, straight from its file path into the single image view;
 * nothing reloads it later.
 */
package com.galrilix.smart.gpslocation.share.photostamp;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import app.fendedex.BaseLocationActivity;

/**
 * The picture viewer: shows the photo file whose path comes in the "path" extra.
 */
public class PicShowDGActivity extends BaseLocationActivity {
    public ImageView pictureView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_show);
        pictureView = findViewById(R.id.ivPicture);
        String path = getIntent().getStringExtra("path");
        // Without the extra nothing is shown; a file that cannot be decoded gives a null bitmap,
        // which leaves the view empty.
        if (path != null) {
            pictureView.setImageBitmap(BitmapFactory.decodeFile(path));
        }
    }
}
