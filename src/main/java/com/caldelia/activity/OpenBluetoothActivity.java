package com.caldelia.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.util.Helper;
import com.prirario.cn.R;

/**
 * Screen that checks Bluetooth state and sends the user on to either adding devices or the system
 * Bluetooth settings.
 */
public class OpenBluetoothActivity extends BaseSimpleActivity {

    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.allredy_open)
    TextView allredyOpen;
  Intent intent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //纯黑色状态栏字体;
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);


        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked in onResume rather than onCreate so the label is refreshed when the user comes
        // back from the system settings.
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
            allredyOpen.setText("已打开蓝牙");
        } else {
            Helper.showToast("该功能需要蓝牙对接，请在手机上打开您的蓝牙进行连接");
            allredyOpen.setText("去打开蓝牙");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected int getResouseId() {
        return R.layout.openbluetooth_layout;
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    @Override
    public void initView() {
        layoutTitleBarTitleTv.setText("打开蓝牙");


    }

    @OnClick({R.id.layout_title_bar_back_iv, R.id.allredy_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
            case R.id.allredy_open:
               BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                // State is read again at click time because Bluetooth can be switched on or off
                // while this screen is showing.
                if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {

                    intent = new Intent(OpenBluetoothActivity.this, AddDevicesActivity.class);
                    intent.putExtra("oreid", getIntent().getStringExtra("oreid"));
                    startActivity(intent);
                } else {
                    // Bluetooth is not enabled here; the user turns it on in system settings, and
                    // onResume updates the label on return.
                    startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                }


                break;
        }
    }


}
