/*
 * Shows one image full screen in a zoomable PhotoView. onCreate reads the image address from the
 * "imgurl" intent extra, centres it to fit, and has Glide load it. Tapping the image closes the
 * screen, and onPause turns off the closing transition once the activity is finishing.
 */
package com.caldelia.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.prirario.cn.R;

import uk.co.senab.photoview.PhotoView;

public class EnlargeImageDetailActivity extends Activity implements View.OnClickListener {

    /**
     * The initial value is overwritten in onCreate by the "imgurl" extra before anything is
     * loaded.
     */
    private String imageUrl = "http://img3.imgtn.bdimg.com/it/u=4037180060,1570819241&fm=26&gp=0.jpg";

    PhotoView photoView;


    private String mCookie;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_detail_layout);
        photoView = (PhotoView) findViewById(R.id.photoview);
        imageUrl = getIntent().getStringExtra("imgurl");
        //图片居中显示，支持缩放
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        initData(imageUrl);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    private void initData(String url) {

        // The address comes straight from the intent extra and is not checked here before loading.
        Glide.with(this).load(url).into(photoView);

    }


    private void setListener() {
        photoView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Closes the screen when the clicked view is the photo view, as the listener set in
        // onCreate also does.
        if (v.getId() == photoView.getId()) {
            finish();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // 禁止过渡动画
        if (isFinishing()) {
            // Passing 0 for both animations suppresses the exit transition. It only applies when
            // the activity is really finishing, not when it is merely paused.
            overridePendingTransition(0, 0);
        }
    }

}
