/*
 * Screen that collects a sensor's type, name, device ID and remark, sends them to the add_sensor
 * service call under the ore ID from the launching intent, and closes itself on success.
 * ButterKnife binds the views in onCreate, initView sets the title and reads the ore ID, and a
 * click on the link button validates the fields and then makes the request. A runtime-permission
 * flow is also here: a Bluetooth state receiver asks for coarse location when the adapter turns
 * on. requestPermission stores its request code in a shared field, and onRequestPermissionsResult
 * checks against that field before logging success or opening the app's system settings page.
 */
package com.caldelia.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.DataBean;
import com.caldelia.view.LoadingDialog;
import com.prirario.cn.R;

import java.util.ArrayList;
import java.util.List;

public class AddDevicesActivity extends BaseSimpleActivity {

    private static final String TAG = "BleNetworkActivity";
    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.link)
    TextView link;
    @BindView(R.id.type)
    EditText mType;
    @BindView(R.id.name)
    EditText mName;
    @BindView(R.id.sensorid)
    EditText mSensorid;
    @BindView(R.id.deviceid)
    EditText mDeviceid;
    @BindView(R.id.remark)
    EditText mRemark;
    int is_select = 0;
    /**
     * Request code of the latest permission request. requestPermission overwrites it, so it starts
     * at 9 and becomes 1 once the Bluetooth receiver asks for location; onRequestPermissionsResult
     * ignores replies carrying any other code.
     */
    private int REQUEST_CODE_PERMISSION = 9;
    /**
     * Set in initView from the launching intent's "oreid" extra and sent unchanged as the first
     * add_sensor argument; getStringExtra gives null when the extra is absent.
     */
    String ore_id = "";
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View decorView = getWindow().getDecorView();
        //这里表示白色背景 然后黑色字体
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Looks up every annotated view under the window's decor view; a required view missing
        // from the layout makes the binding throw.
        ButterKnife.bind(this);
    }

    @Override
    protected int getResouseId() {
        // Layout resource this activity hands to its base class.
        return R.layout.adddevice_layout;
    }

    @Override
    public void initView() {
        layoutTitleBarTitleTv.setText("添加设备");
        ore_id = getIntent().getStringExtra("oreid");
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    /**
     * Receives clicks from the back arrow and the link button; the listeners are attached by
     * AddDevicesActivity_ViewBinding.
     */
    @OnClick({R.id.layout_title_bar_back_iv, R.id.link})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
            case R.id.link:
                // Fields are checked in the order type, name, sensor ID. The first one that is
                // empty after trimming shows a long toast and ends the click, so at most one
                // prompt appears per tap. The remark is optional.
                if (TextUtils.isEmpty(mType.getText().toString().trim())) {
                    ToastUtils.showLong("请输入传感器类型");
                    return;
                }
                if (TextUtils.isEmpty(mName.getText().toString().trim())) {
                    ToastUtils.showLong("请输入传感器名称");
                    return;
                }
                if (TextUtils.isEmpty(mSensorid.getText().toString().trim())) {
                    ToastUtils.showLong("请输入设备ID");
                    return;
                }
                // All values are trimmed, the fifth argument is an empty string, and the remark
                // may be empty. The call passes through RxUtil.handleResultAsync and is then bound
                // with the base class's bindLifecycle before subscribing.
                NetWorkManager.getInstance().getService().add_sensor(ore_id, mType.getText().toString().trim(), mName.getText().toString().trim(), mSensorid.getText().toString().trim(), "", mRemark.getText().toString().trim())
                        .compose(RxUtil.handleResultAsync())
                        .as(bindLifecycle())
                        .subscribe(new ErrorHandleSubscriber<DataBean>() {
                            @Override
                            public void onSuccess(DataBean userInfo) {
                                // On success the loading dialog is dismissed, a short confirmation
                                // toast appears and the screen finishes.
                                LoadingDialog.dismiss(AddDevicesActivity.this);
                                ToastUtils.showShort("添加成功");
                                finish();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The base subscriber's error handling runs first, and the dialog
                                // is dismissed on failure too, so the form stays usable for
                                // another try.
                                super.onError(e);
                                LoadingDialog.dismiss(AddDevicesActivity.this);
                            }
                        });
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("===>>>", "系统请求权限回调");
        // Replies for any other request code are ignored here.
        if (requestCode == REQUEST_CODE_PERMISSION) {
            if (verifyPermissions(grantResults)) {
                permissionSuccess(REQUEST_CODE_PERMISSION);
            } else {
                permissionFail(REQUEST_CODE_PERMISSION);
            }
        }
    }

    /**
     * Returns true only if every entry equals PERMISSION_GRANTED; an empty array, which the system
     * can deliver when a request is interrupted, also counts as true.
     */
    protected boolean verifyPermissions(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void permissionSuccess(int requestCode) {
        Log.e(TAG, "获取权限成功");
    }

    /**
     * A denial sends the user to this app's system details screen to grant the permission by hand.
     */
    public void permissionFail(int requestCode) {
        Log.e(TAG, "权限获取失败");
        startAppSettings();
    }

    /**
     * Registers mReceiver for adapter state changes and ACL connections; the ACL action reaches
     * onReceive but has no branch there.
     */
    public void registeredeceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        this.registerReceiver(mReceiver, intentFilter);
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only state changes are acted on. A missing EXTRA_STATE defaults to
            // Integer.MIN_VALUE, which matches none of the branches.
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                int btState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Integer.MIN_VALUE);
                Log.i(TAG, "--onReceive: STATE" + btState);
                if (btState == BluetoothAdapter.STATE_TURNING_ON) {
                    Log.i(TAG, " --onReceive: btState = " + btState);
                } else if (btState == BluetoothAdapter.STATE_ON) {
                    Log.i(TAG, "--onReceive: STATE_ON, requestPermission");
                    // Once the adapter is on, coarse location is requested with code 1; that code
                    // replaces REQUEST_CODE_PERMISSION, so the later result callback matches it.
                    requestPermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
                } else if (btState == BluetoothAdapter.STATE_OFF) {
                    Log.i(TAG, "--onReceive: STATE_OFF");
                }
            }
        }
    };

    /**
     * If every permission is already granted, success is reported at once with no system dialog;
     * otherwise only the entries from getDeniedPermissions are requested.
     */
    public void requestPermission(String[] permissions, int requestCode) {
        Log.e(TAG, "请求权限");
        // Stored before checking so that onRequestPermissionsResult can match the system's reply
        // to this request.
        this.REQUEST_CODE_PERMISSION = requestCode;
        if (checkPermissions(permissions)) {
            permissionSuccess(REQUEST_CODE_PERMISSION);
        } else {
            List<String> needPermissions = getDeniedPermissions(permissions);
            ActivityCompat.requestPermissions(this, needPermissions.toArray(new String[needPermissions.size()]), REQUEST_CODE_PERMISSION);
        }
    }

    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI points the settings screen at this app rather than at the general list.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, 5);
    }

    protected boolean checkPermissions(String[] permissions) {
        Log.e(TAG, "检测所有的权限是否都已授权");
        // Below Android M permissions are granted at install time, so the check passes without
        // asking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String per : permissions) {
            if (ContextCompat.checkSelfPermission(this, per) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Collects each permission that is not granted, plus any for which the system would show a
     * rationale. For example, location denied once is not granted, so it is listed for the next
     * request.
     */
    protected List<String> getDeniedPermissions(String[] permissions) {
        Log.e(TAG, "获取权限集中需要申请权限的列表");
        List<String> needRequestPermissionList = new ArrayList<>();
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, perm)) {
                needRequestPermissionList.add(perm);
            }
        }
        return needRequestPermissionList;
    }

    @Override
    public void initData() {

    }
}
