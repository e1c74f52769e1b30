/*
 * Main screen that asks for camera and storage permission in initView and opens the help, personal
 * center or photo screens from its buttons, showing a notice for the video and voice buttons. The
 * back key is intercepted so that two presses within two seconds end the process.
 */
package com.caldelia.location.mvp.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.util.ToastUtils;

import pub.devrel.easypermissions.EasyPermissions;

public class HomeActivity extends BaseSimpleActivity {

    @BindView(R.id.helppp)
    TextView help;
    @BindView(R.id.take_photo)
    TextView takePhoto;
    @BindView(R.id.voice)
    TextView voice;
    @BindView(R.id.video)
    TextView video;
   Intent intent;

    /**
     * Both permissions are checked and requested together as one group.
     */
    private String[] permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    protected int getResouseId() {
        return R.layout.home_activity;
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    @Override
    protected void initView() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getPermission();
        help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Reuses the shared intent field, which holds whichever screen was opened last.
               intent = new Intent(HomeActivity.this,HelpActivity.class);
                startActivity(intent);
            }
        });
    }

    private void getPermission() {
        // Requests the whole group when at least one permission is missing, with a rationale
        // message and request code 1.
        if (!EasyPermissions.hasPermissions(this, permissions)) {
            //没授权
            EasyPermissions.requestPermissions(this, "需要获取您的相册、照相使用权限", 1, permissions);
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.mycenter,R.id.take_photo, R.id.video, R.id.voice })
    public void onViewClicked(View view) {
        switch ( view.getId() ) {
            case R.id.mycenter:
                intent = new Intent(HomeActivity.this,MyCenterActivity.class);
                startActivity(intent);
                break;
            case R.id.take_photo:
                intent = new Intent(HomeActivity.this, TakePhotoActivity.class);
                startActivity(intent);
                break;
            case R.id.video:
                ToastUtils.showToast(this, "该功能正在开发中,请等待");
                break;
            case R.id.voice:
                ToastUtils.showToast(this, "该功能正在开发中,请等待");
                break;
        }
    }

    /**
     * True for two seconds after the first back press; the handler below resets it.
     */
    boolean isExit;
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super is not called for back, so the press is handled only by exit().
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 两次返回键退出应用
     */
    public void exit() {
        // The first press arms the flag, shows a hint and posts a message that clears the flag
        // after 2000 ms; a second press before then ends the whole process with System.exit(0)
        // rather than finishing the activity.
        if (!isExit) {
            isExit = true;
            Toast.makeText(getApplicationContext(), "再按一次，退出应用", Toast.LENGTH_SHORT).show();
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            System.exit(0);
        }
    }
}
