/*
 * Screen that collects a monitoring point's name, address, number, altitude and remark, packs them
 * into an AddOreSite object and posts it as JSON through addOreSite, closing itself on success.
 * Views are bound in onCreate and initView sets the title. A click on the link button validates
 * the fields, builds the request body and then sends it, in that order. The ore info ID comes from
 * UserInfoStore. A permission-result handler compares replies with a stored request code and sends
 * denials to the app's system settings page.
 */
package com.caldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.caldelia.data.UserInfoStore;
import com.caldelia.entity.PartListBean;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.AddOreSite;
import com.caldelia.view.LoadingDialog;
import com.google.gson.Gson;
import com.prirario.cn.R;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AddLocationActivity extends BaseSimpleActivity {

    private static final String TAG = "BleNetworkActivity";
    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.link)
    TextView link;
    @BindView(R.id.name)
    EditText mName;
    @BindView(R.id.address)
    EditText mAddress;
    @BindView(R.id.number)
    EditText mNumber;
    @BindView(R.id.hight)
    EditText mHight;
    @BindView(R.id.remark)
    EditText mRemark;
    int is_select = 0;
    /**
     * Code that onRequestPermissionsResult compares replies against; no method here changes it
     * from 9.
     */
    private int REQUEST_CODE_PERMISSION = 9;
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View decorView = getWindow().getDecorView();
        //这里表示白色背景 然后黑色字体
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ButterKnife.bind(this);
    }

    @Override
    protected int getResouseId() {
        return R.layout.add_location_layout;
    }

    @Override
    public void initView() {
        layoutTitleBarTitleTv.setText("添加监测位置");
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    @OnClick({R.id.layout_title_bar_back_iv, R.id.link})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
            case R.id.link:
                // Fields are checked in the order name, address, number, altitude. The first one
                // that is empty after trimming shows a long toast and ends the click; the remark
                // is optional.
                if (TextUtils.isEmpty(mName.getText().toString().trim())) {
                    ToastUtils.showLong("请输入监测点名称");
                    return;
                }
                if (TextUtils.isEmpty(mAddress.getText().toString().trim())) {
                    ToastUtils.showLong("请输入监测点位置");
                    return;
                }
                if (TextUtils.isEmpty(mNumber.getText().toString().trim())) {
                    ToastUtils.showLong("请输入监测点编号");
                    return;
                }
                if (TextUtils.isEmpty(mHight.getText().toString().trim())) {
                    ToastUtils.showLong("请输入海拔高度");
                    return;
                }
                // The dialog is shown before parsing, so every later exit dismisses it: the
                // parse-failure branch and both callbacks.
                LoadingDialog.show(this, "请稍后...", true);
                AddOreSite ore_site = new AddOreSite();
                // Float.valueOf accepts text such as 12.5 or 1e3. Text such as abc throws, which
                // dismisses the dialog and shows the altitude prompt again.
                try {
                    ore_site.setAltitude(Float.valueOf(mHight.getText().toString().trim()));
                } catch (NumberFormatException e) {
                    LoadingDialog.dismiss(this);
                    ToastUtils.showLong("请输入海拔高度");
                    return;
                }
                ore_site.setName(mName.getText().toString().trim());
                ore_site.setNum(mNumber.getText().toString().trim());
                ore_site.setRemark(mRemark.getText().toString().trim());
                // The ore info ID comes from the stored user info, not from the launching intent.
                ore_site.setOreInfoId(UserInfoStore.getInstance().getDefend_ID());
                ore_site.setSite(mAddress.getText().toString().trim());
                // Gson turns the bean into a JSON string, which is wrapped as an application/json
                // UTF-8 body and sent as the only map entry, under the key oreSite.
                String strEntity = new Gson().toJson(ore_site);
                MediaType type=MediaType.parse("application/json; charset=utf-8");

                //将json数据传给服务器
                RequestBody body= RequestBody.create(type,strEntity);
                // A capacity of 16 is the HashMap default and holds the single entry.
                Map<String,RequestBody> params=new HashMap<String,RequestBody>(16);
                params.put("oreSite",body);
                NetWorkManager.getInstance().getService().addOreSite(params)
                        .compose(RxUtil.handleResultAsync())
                        .as(bindLifecycle())
                        .subscribe(new ErrorHandleSubscriber<PartListBean.CoversBean>() {
                            @Override
                            public void onSuccess(PartListBean.CoversBean userInfo) {
                                // On success the dialog is dismissed, a short toast confirms and
                                // the screen finishes.
                                LoadingDialog.dismiss(AddLocationActivity.this);
                                Toast.makeText(AddLocationActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                                finish();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The base subscriber handles the error first; dismissing the
                                // dialog afterwards leaves the form ready for another try.
                                super.onError(e);
                                LoadingDialog.dismiss(AddLocationActivity.this);
                            }
                        });
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("===>>>", "系统请求权限回调");
        // Replies carrying any other request code are ignored.
        if (requestCode == REQUEST_CODE_PERMISSION) {
            if (verifyPermissions(grantResults)) {
                permissionSuccess(REQUEST_CODE_PERMISSION);
            } else {
                permissionFail(REQUEST_CODE_PERMISSION);
            }
        }
    }

    /**
     * True only when every result is PERMISSION_GRANTED; an empty array also returns true.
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
     * A denial opens this app's system details screen so the user can grant the permission there.
     */
    public void permissionFail(int requestCode) {
        Log.e(TAG, "权限获取失败");
        startAppSettings();
    }

    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, 5);
    }

    @Override
    public void initData() {

    }
}
