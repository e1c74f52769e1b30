package com.caldelia.location.mvp.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

/**
 * 拍照: opens the camera at once and shows the photo it returns; back from the camera without a
 * photo closes this screen.
 */
public class TakePhotoActivity extends AppCompatActivity {
    private static final int REQUEST_TAKE_PHOTO = 1;
    private ImageView photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photo = new ImageView(this);
        setContentView(photo);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PHOTO);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_TAKE_PHOTO) {
            return;
        }
        if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            photo.setImageBitmap((Bitmap) data.getExtras().get("data"));
        } else {
            finish();
        }
    }
}
