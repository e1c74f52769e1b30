/*
 * Shows the live status of a frequency-converter cabinet for the monitoring point whose id arrives
 * as the "sensor_id" extra, and lets the user save edited point details. Each onResume fetches the
 * status and fills the fields with units appended. It also records the run frequency in fj_pinlv
 * and a run/stop flag in play_type. For user type "3", the title bar's right button opens
 * ControlFengJiActivity with those two values, so they reflect the latest successful fetch. The
 * link button checks four fields, wraps them in an OreSiteDetailBean sent as JSON, and closes the
 * screen on success.
 */
package com.caldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.caldelia.data.UserInfoStore;
import com.caldelia.entity.FengJiStatusEntity;
import com.caldelia.entity.PartListBean;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.OreSiteDetailBean;
import com.caldelia.view.LoadingDialog;
import com.google.gson.Gson;
import com.prirario.cn.R;
import com.uber.autodispose.SingleSubscribeProxy;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FengJiStatusActivity extends BaseSimpleActivity {

    private static final String TAG = "BleNetworkActivity";

    @BindView(R.id.link)
    TextView link;
    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.name)
    EditText mName;
    @BindView(R.id.address)
    EditText mAddress;
    @BindView(R.id.number)
    EditText mNumber;
    @BindView(R.id.outputOV)
    TextView outputOV;
    @BindView(R.id.outputzj)
    TextView outputzj;
    /**
     * Bound to the addbank layout. It is made visible on a successful fetch and hidden on an
     * error, so the details only show alongside current data.
     */
    @BindView(R.id.addbank)
    LinearLayout detailly;
    @BindView(R.id.hight)
    EditText mHight;
    @BindView(R.id.remark)
    EditText mRemark;
    @BindView(R.id.staus)
    TextView staus;
    @BindView(R.id.temper)
    TextView temper;
    @BindView(R.id.runtime)
    TextView runtime;
    @BindView(R.id.updatetime)
    TextView updatetime;
    /**
     * 监测点ID
     */
    String sensor_id = "";


    /**
     * Reused for every launch of the control screen.
     */
    Intent intent;
    int is_select = 0;

    private int REQUEST_CODE_PERMISSION = 9;

    /**
     * 1 means running and 0 means stopped, as mapped from the operating status in onResume. It
     * stays at 1 until a fetch reports a stop.
     */
    int play_type = 1;
    /**
     * Holds the parsed run frequency. It stays 0 until a fetch returns a non-empty value.
     */
    int fj_pinlv = 0;

    @Override
    protected int getResouseId() {
        return R.layout.fengji_layout;

    }


    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The light status bar flag switches the status-bar icons to a dark colour to suit a light
        // title bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        layoutTitleBarTitleTv.setText("变频柜状态");
        layoutTitleBarRightTv.setVisibility(View.GONE);

        // Replaces the empty default. The same id is used for the status request and as oreSiteId
        // when saving.
        sensor_id = getIntent().getStringExtra("sensor_id");

        // Only user type "3" gets the fan-control button; for every other type it stays hidden, as
        // set just above.
        if (UserInfoStore.getInstance().getUserType().equals("3")) {
            layoutTitleBarRightTv.setText("风机控制");
            layoutTitleBarRightTv.setVisibility(View.VISIBLE);
            layoutTitleBarRightTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(FengJiStatusActivity.this, ControlFengJiActivity.class);
                    intent.putExtra("sensor_id", sensor_id);
                    // Both values are passed as strings, e.g. "1" and "50" for a running unit at
                    // 50 Hz.
                    intent.putExtra("fj_type", "" + play_type);
                    intent.putExtra("fj_pinlv", "" + fj_pinlv);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fetching in onResume rather than initView refreshes the values each time the screen
        // returns to the front, for example after the control screen closes. The dialog is
        // dismissed in both onSuccess and onError.
        LoadingDialog.show(this, "数据加载中...", true);
        NetWorkManager.getInstance().getService().getFengJi_status(sensor_id).compose(RxUtil.<FengJiStatusEntity>handleResultAsync())
                .as(bindLifecycle()).subscribe(new ErrorHandleSubscriber<FengJiStatusEntity>() {
            @Override
            public void onSuccess(FengJiStatusEntity entity) {
                LoadingDialog.dismiss(FengJiStatusActivity.this);
                detailly.setVisibility(View.VISIBLE);
                // The button is shown again here because onError hides it for everyone.
                if (UserInfoStore.getInstance().getUserType().equals("3")) {
                    layoutTitleBarRightTv.setVisibility(View.VISIBLE);
                }

                // An empty string leaves the field with its previous text instead of blanking it.
                if (!entity.getFrequencyConverterName().equals("")) {
                    mName.setText(entity.getFrequencyConverterName());
                }
                if (!entity.getRunFrequency().equals("")) {
                    // For example, "50" sets fj_pinlv to 50 and shows "50HZ". The number is what
                    // the control screen receives.
                    fj_pinlv = Integer.valueOf(entity.getRunFrequency());
                    mAddress.setText(entity.getRunFrequency() + "HZ");
                }
                if (!entity.getBusVoltage().equals("")) {
                    mNumber.setText(entity.getBusVoltage() + "V");
                }
                if (!String.valueOf(entity.getRunningSpeed()).equals("")) {
                    mHight.setText(entity.getRunningSpeed() + "RPM");
                }
                if (!entity.getOutputCurrent().equals("")) {
                    mRemark.setText(entity.getOutputCurrent() + "A");
                }
                if (entity.getQueryTime() != null) {
                    updatetime.setText(entity.getQueryTime());
                }
                // These three fields are checked for null rather than for empty text.
                if (entity.getOutputVoltage() != null) {
                    outputOV.setText(entity.getOutputVoltage() + "V");
                }
                if (entity.getOutputTorque() != null) {

                    outputzj.setText(entity.getOutputTorque() + "%");
                }

                // Codes 1 and 2 both show running in green and set play_type to 1. Code 3 shows
                // stop in red and sets 0. Any other code leaves both the text and play_type as
                // they were.
                if (entity.getOperatingStatus() == 1) {
                    staus.setText("运行中");
                    staus.setTextColor(Color.parseColor("#83d383"));
                    play_type = 1;
                }
                if (entity.getOperatingStatus() == 2) {
                    staus.setText("运行中");
                    staus.setTextColor(Color.parseColor("#83d383"));
                    play_type = 1;
                }

                if (entity.getOperatingStatus() == 3) {
                    staus.setText("停止");
                    staus.setTextColor(Color.RED);
                    play_type = 0;
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The error message is shown in the status field. String.valueOf turns a null
                // message into the text "null" instead of throwing.
                staus.setText(String.valueOf(e.getMessage()));
                staus.setTextColor(Color.RED);
                detailly.setVisibility(View.GONE);
                layoutTitleBarRightTv.setVisibility(View.GONE);
                LoadingDialog.dismiss(FengJiStatusActivity.this);
            }
        });
    }

    @OnClick({R.id.link, R.id.layout_title_bar_back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.link:
                // The checks run in order: name, position, number, then altitude. The first empty
                // one shows its prompt and stops the save. The remark may be left empty.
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
                LoadingDialog.show(this, "请稍后...", true);

                OreSiteDetailBean bean = new OreSiteDetailBean();
                // A non-numeric altitude closes the dialog already opened and reuses the altitude
                // prompt.
                try {
                    bean.setAltitude(Float.valueOf(mHight.getText().toString().trim()));
                } catch (NumberFormatException e) {
                    LoadingDialog.dismiss(this);
                    ToastUtils.showLong("请输入海拔高度");
                    return;
                }
                bean.setName(mName.getText().toString().trim());
                bean.setNum(mNumber.getText().toString().trim());
                bean.setRemark(mRemark.getText().toString().trim());
                // The owning ore id comes from the stored user info, not from this screen.
                bean.setOreInfoId(UserInfoStore.getInstance().getDefend_ID());
                bean.setSite(mAddress.getText().toString().trim());
                bean.setOreSiteId(sensor_id);
                Gson gson = new Gson();
                String manager = gson.toJson(bean);
                Map<String, RequestBody> params = new HashMap<>(16);
                // The whole bean travels as one multipart part named "oreSite" whose body is the
                // JSON text.
                params.put("oreSite", RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        manager));
                ((SingleSubscribeProxy<PartListBean.CoversBean>) NetWorkManager.getInstance().getService().updateOreSite(params).compose
                        (RxUtil.<PartListBean.CoversBean>handleResultAsync()).as(bindLifecycle())).subscribe(
                        new ErrorHandleSubscriber<PartListBean.CoversBean>() {
                            @Override
                            public void onSuccess(PartListBean.CoversBean resoult) {
                                LoadingDialog.dismiss(FengJiStatusActivity.this);
                                Toast.makeText(FengJiStatusActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        });
                break;
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
            default:
                break;


        }
    }

    /**
     * Formats epoch milliseconds in the device's default time zone. For example, 0 gives
     * "1970-01-01 00:00:00" on a UTC device.
     */
    public static String getDateToString(long milSecond) {
        Date date = new Date(milSecond);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * Takes epoch seconds, which must be non-null because the value is unboxed.
     */
    public static String timestampToString(Integer time) {
        // Widening to long before multiplying keeps large values correct. For example,
        // 1,600,000,000 × 1000 would overflow an int.
        long temp = ((long) time) * ((long) 1000);
        Timestamp ts = new Timestamp(temp);
        String tsStr = "";
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // If formatting fails, the empty string set above is returned.
        try {
            tsStr = dateFormat.format(ts);
            System.out.println(tsStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tsStr;
    }

}
