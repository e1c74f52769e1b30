/*
 * Lets the user view and change a sensor's upper and lower warning values and whether warning is
 * on. onCreate reads sensor_id and sensor_name from the launching intent and shows the name. It
 * then fetches the sensor's current settings to fill the two inputs and the open flag. The switch
 * listener and the fetch both write open, so whichever runs last decides the value that gets sent.
 * Saving requires both inputs to be non-blank, posts them with open and sensor_id, and closes the
 * screen on success.
 */
package com.caldelia.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.caldelia.base.BaseActivity;
import com.caldelia.data.UserInfoStore;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.bean.DataBean;
import com.caldelia.location.bean.SensorBean;
import com.caldelia.location.publicview.SwitchView;
import com.prirario.cn.R;

/**
 * 报警设置
 */

public class WarningSetActivity extends BaseActivity {
    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.switchview)
    SwitchView mSwitchview;
    @BindView(R.id.select_switch)
    Switch mSelectSwitch;
    @BindView(R.id.upvalue)
    EditText mUpvalue;
    @BindView(R.id.downvalue)
    EditText mDownvalue;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.title_top_ly)
    RelativeLayout titleTopLy;

    /**
     * Both fields are replaced by the intent extras in onCreate and become null if an extra is
     * absent.
     */
    String sensor_id = "";
    String sensor_name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ButterKnife.bind(this);
        sensor_id = getIntent().getStringExtra("sensor_id");
        sensor_name = getIntent().getStringExtra("sensor_name");
        mTitle.setText(sensor_name);
        // The listener is attached before the fetch starts. So if the switch is on when the fetch
        // calls setChecked(false), the listener also runs and sets open to 0.
        mSelectSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    open=1;
                    Log.e("开关", "---开");
                } else {
                    Log.e("开关", "---关");
                    open=0;
                }
            }
        });
        NetWorkManager.getInstance().getService().getSensor_data(sensor_id).compose(RxUtil.<SensorBean>handleResultAsync())
                .as(this.<SensorBean>bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<SensorBean>() {
                    @Override
                    public void onSuccess(SensorBean homepageBean) {
                        // When warning is on, only open is set, and the switch keeps whatever
                        // checked state it already had.
                        if (homepageBean.getWarningOpen() == 1) {
                            open = 1;
                        } else {
                            open = 0;
                            mSelectSwitch.setChecked(false);
                        }
                        mUpvalue.setText(homepageBean.getThresholdUp() + "");
                        mDownvalue.setText(homepageBean.getThresholdDown() + "");
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        layoutTitleBarTitleTv.setText("预警设置");
        layoutTitleBarTitleTv.setTextColor(Color.BLACK);
        layoutTitleBarRightTv.setText("保存");
        layoutTitleBarRightTv.setTextColor(Color.BLACK);
        // Users whose type is "1" have the save text hidden, so they cannot submit changes from
        // this screen.
        if (UserInfoStore.getInstance().getUserType().equals("1")) {
            layoutTitleBarRightTv.setVisibility(View.GONE);
        }
    }


    @Override
    public int getLayoutResId() {
        return R.layout.warning_set_layout;
    }

    /**
     * 1 means warning on and 0 means off. It starts at 1 until the fetch or the switch changes it,
     * and it is sent unchanged on save.
     */
    int open = 1;

    @OnClick({R.id.layout_title_bar_back_iv, R.id.layout_title_bar_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
            case R.id.layout_title_bar_right_tv:
                // Input is trimmed before the check, so text made only of spaces counts as empty.
                // The upper value is checked before the lower one, so only one prompt shows per
                // tap.
                if (TextUtils.isEmpty(mUpvalue.getText().toString().trim())) {
                    ToastUtils.showLong("请输入上限预警值");
                } else if (TextUtils.isEmpty(mDownvalue.getText().toString().trim())) {
                    ToastUtils.showLong("请输入下限预警值");
                } else {
                    // The trimmed texts are sent as strings, together with open and sensor_id.
                    NetWorkManager.getInstance().getService().save_sensor_data(mUpvalue.getText().toString().trim(),
                            mDownvalue.getText().toString().trim(), open, sensor_id)
                            .compose(RxUtil.<DataBean>handleResultAsync())
                            .as(this.<DataBean>bindLifecycle())
                            .subscribe(new ErrorHandleSubscriber<DataBean>() {
                                @Override
                                public void onSuccess(DataBean homepageBean) {
                                    // The screen closes only on success. On error, the base
                                    // subscriber handles it and the screen stays open with the
                                    // entered values.
                                    com.caldelia.location.util.ToastUtils.showLongToast(WarningSetActivity.this, "保存成功");
                                    finish();
                                }

                                @Override
                                public void onError(Throwable t) {
                                    super.onError(t);
                                }

                            });
                }
                break;
        }
    }
}
