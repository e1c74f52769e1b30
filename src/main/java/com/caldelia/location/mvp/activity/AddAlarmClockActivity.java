package com.caldelia.location.mvp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldelia.alarm.AlarmUtils;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.AlarmClockBean;
import com.caldelia.location.publicview.SwitchView;
import com.caldelia.location.util.SystemBarHelper;
import com.caldelia.makeng.storage.db.greendao.DBManager;
import com.quavador.companionapp.sdk.AppSdk;
import com.quavador.companionapp.sdk.entity.device.AlarmDateBean;
import com.quavador.companionapp.sdk.global.GlobalInfo;
import com.quavador.companionapp.sdk.http.Callback;
import com.zyyoona7.wheel.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 添加闹钟: hour and minute wheels, repeat days, label, ringtone and the remind-later switch.
 * Saving stores the alarm locally (database + AlarmManager via AlarmUtils) and adds it to the
 * current device, then closes; AlarmClockActivity reloads the device list when it resumes.
 */
public class AddAlarmClockActivity extends BaseSimpleActivity {
    private static final int REQUEST_REPETITION = 1;
    private static final int REQUEST_LABEL = 2;
    private static final int REQUEST_RINGTONE = 3;
    /**
     * Sunday is 0, as in AlarmClockRepetitionActivity and AlarmUtils.
     */
    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.title_top_ly)
    RelativeLayout titleTopLy;
    @BindView(R.id.wheelView1)
    WheelView<String> wheelView1;
    @BindView(R.id.wheelView2)
    WheelView<String> wheelView2;
    @BindView(R.id.tv_repetition)
    TextView tvRepetition;
    @BindView(R.id.ll_repetition)
    LinearLayout llRepetition;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.ll_label)
    LinearLayout llLabel;
    @BindView(R.id.tv_tones)
    TextView tvTones;
    @BindView(R.id.ll_tones)
    LinearLayout llTones;
    @BindView(R.id.switchview)
    SwitchView switchview;
    @BindView(R.id.ll_remind)
    LinearLayout llRemind;

    /**
     * Comma-separated weekday indexes, "" for no repeat.
     */
    private String repetition = "";
    private String label = "闹钟";
    private String ringtone = "默认铃声";

    @Override
    protected int getResouseId() {
        return R.layout.activity_add_alarm_clock;
    }

    @Override
    protected void initView() {
        SystemBarHelper.immersiveStatusBar(this);
        SystemBarHelper.setHeightAndPadding(this, titleTopLy);
        if (Build.VERSION.SDK_INT >= 23) {
            SystemBarHelper.immersiveStatusBar(this, 0.0f);
            SystemBarHelper.setStatusBarDarkMode(this);
        }
        layoutTitleBarTitleTv.setText("添加闹钟");
        layoutTitleBarRightTv.setText("保存");
        wheelView1.setData(numbers(24));
        wheelView2.setData(numbers(60));
        Calendar now = Calendar.getInstance();
        wheelView1.setSelectedItemPosition(now.get(Calendar.HOUR_OF_DAY));
        wheelView2.setSelectedItemPosition(now.get(Calendar.MINUTE));
        showChoices();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {
    }

    private static List<String> numbers(int count) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(String.format("%02d", i));
        }
        return list;
    }

    private void showChoices() {
        StringBuilder days = new StringBuilder();
        if (!TextUtils.isEmpty(repetition)) {
            for (String day : repetition.split(",")) {
                days.append(WEEK_DAYS[Integer.parseInt(day)]).append(' ');
            }
        }
        tvRepetition.setText(days.length() == 0 ? "永不" : days.toString().trim());
        tvLabel.setText(label);
        tvTones.setText(ringtone);
    }

    @OnClick({R.id.layout_title_bar_back_iv, R.id.layout_title_bar_right_tv, R.id.ll_repetition, R.id.ll_label, R.id.ll_tones})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
            case R.id.layout_title_bar_right_tv:
                save();
                break;
            case R.id.ll_repetition:
                startActivityForResult(new Intent(this, AlarmClockRepetitionActivity.class)
                        .putExtra("repetition", repetition), REQUEST_REPETITION);
                break;
            case R.id.ll_label:
                startActivityForResult(new Intent(this, AlarmClockNameActivity.class)
                        .putExtra("label", label), REQUEST_LABEL);
                break;
            case R.id.ll_tones:
                startActivityForResult(new Intent(this, AlarmClockRingtoneActivity.class)
                        .putExtra("ringtone", ringtone), REQUEST_RINGTONE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_REPETITION) {
            repetition = data.getStringExtra("repetition");
        } else if (requestCode == REQUEST_LABEL) {
            label = data.getStringExtra("label");
        } else if (requestCode == REQUEST_RINGTONE) {
            ringtone = data.getStringExtra("ringtone");
        }
        showChoices();
    }

    private void save() {
        int hours = wheelView1.getSelectedItemPosition();
        int minutes = wheelView2.getSelectedItemPosition();
        long time = AlarmUtils.getNextTime(repetition, hours, minutes);
        AlarmClockBean alarmClockBean = new AlarmClockBean(null, label, ringtone, time, time, repetition,
                switchview.isOpened(), true, hours, minutes);
        DBManager.get().getAlarmClockBeanDao().insert(alarmClockBean);
        AlarmUtils.setAlarm(this, alarmClockBean);

        // The device takes repeat days as "w1w2…", Monday w1 to Sunday w7.
        StringBuilder repeat = new StringBuilder();
        if (!TextUtils.isEmpty(repetition)) {
            for (String day : repetition.split(",")) {
                repeat.append('w').append("0".equals(day) ? "7" : day);
            }
        }
        AlarmDateBean alarmDateBean = new AlarmDateBean();
        alarmDateBean.setObject("闹钟");
        alarmDateBean.setEvent(label);
        alarmDateBean.setDate(new SimpleDateFormat("yyyyMMdd").format(new Date(time)));
        alarmDateBean.setDeviceId(GlobalInfo.getCurrentDeviceId());
        alarmDateBean.setTime(String.format("%02d:%02d:00", hours, minutes));
        alarmDateBean.setRepeat(repeat.toString());
        AppSdk.get().getDeviceApiClient().addAlarm(alarmDateBean, new Callback<Object>() {
            @Override
            public void onSuccess(Object result) {
                Toast.makeText(AddAlarmClockActivity.this, "添加闹钟成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                Toast.makeText(AddAlarmClockActivity.this, "设备添加闹钟失败: " + errMsg, Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }
}
