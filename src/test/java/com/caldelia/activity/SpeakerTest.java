package com.caldelia.activity;

import android.app.AlarmManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.caldelia.alarm.AlarmAlert;
import com.caldelia.fragment.AiJiaJuFragment;
import com.caldelia.location.bean.AlarmClockBean;
import com.caldelia.location.mvp.activity.AddAlarmClockActivity;
import com.caldelia.location.mvp.activity.AlarmClockActivity;
import com.caldelia.makeng.storage.db.greendao.DBManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.caldelia.location.host.Host;
import com.caldelia.location.host.HostRunner;
import com.caldelia.location.mvp.LoginSP;
import com.quavador.companionapp.sdk.AppSdk;
import com.quavador.companionapp.sdk.global.GlobalInfo;
import com.quavador.companionapp.sdk.mqtt.MqttManager;
import com.quavador.dui.account.AccountManager;

import org.eclipse.paho.android.service.MqttService;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.zyyoona7.wheel.WheelView;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.BackendApi;
import unnamed.MqttConfig;
import stubserver.BackendSpeaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The companion speaker: binding it, playing on it, its alarm clocks, the SDK's web pages, the account link. */
@RunWith(HostRunner.class)
public class SpeakerTest {
    /** The speaker DeviceActivity binds. */
    private static final String SPEAKER = "0000000010022018112000e04ce93465";
    private static int phones;
    private final Host host = new Host();

    @BeforeClass
    public static void speakerCloudHosts() {
        String base = System.getProperty(AppSdk.KEY_API_BASE_URL).replaceFirst("/$", "");
        System.setProperty(AppSdk.KEY_DCA_API_PREFIX, base);
        System.setProperty(AppSdk.KEY_ACCOUNT_API_PREFIX, base);
    }

    @Before
    public void freshSdkState() throws Exception {
        ShadowLog.stream = System.out; // DBGLOG
        // the SDK's singletons outlive the test's app: start them afresh, as a new process would
        reset(AccountManager.class, "instance");
        reset(MqttManager.class, "instance");
        reset(MqttManager.class, "client");
        reset(LoginSP.class, "sInstance");
        reset(GlobalInfo.class, "mDeviceId");
        MqttConfig.SERVER_URI = BackendSpeaker.mqttUri();
        MqttManager.getInstance().initMqtt(host.app());
        // paho's client binds its service: the bind reaches a real MqttService
        MqttService service = Robolectric.setupService(MqttService.class);
        shadowOf(host.app()).setComponentNameAndServiceForBindService(
                new ComponentName(host.app(), MqttService.class), service.onBind(new Intent()));
    }

    private static void reset(Class<?> type, String field) throws Exception {
        java.lang.reflect.Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    private void until(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) host.waitFor(50);
        assertTrue(host.describe(), done.getAsBoolean());
    }

    /** Signs up and logs in to the app with a new phone, as a user would; returns the phone. */
    private String login() {
        String phone = String.format("13500001%03d", ++phones);
        host.startActivity(LoginCodeActivity.class.getName());
        host.tap("tv_register");
        host.type("edit_phone", phone);
        host.tap("tv_code");
        until(() -> BackendApi.lastSms(phone) != null);
        host.type("edit_code", BackendApi.lastSms(phone));
        host.tap("btn_register");
        until(() -> !(host.front() instanceof RegisterActivity));
        host.startActivity(LoginCodeActivity.class.getName());
        host.type("edit_phone", phone);
        String old = BackendApi.lastSms(phone);
        host.tap("tv_code");
        until(() -> !old.equals(BackendApi.lastSms(phone)));
        host.type("edit_code", BackendApi.lastSms(phone));
        host.tap("btn_login");
        until(() -> host.front() instanceof com.caldelia.location.mvp.activity.MainActivity);
        return phone;
    }

    /** Logs in and links the app account to the voice platform (the smart-home page does it); returns the platform user id. */
    private long link() {
        login();
        host.startFragment(AiJiaJuFragment.class.getName());
        until(() -> AccountManager.getInstance().isLogined());
        return AccountManager.getInstance().getUserId();
    }

    /** Taps a button of DeviceActivity and gives what its status line then shows. */
    private String press(String button) {
        TextView status = (TextView) host.find("device_status");
        status.setText("");
        host.tap(button);
        until(() -> status.getText().length() > 0);
        return status.getText().toString();
    }

    /** Links the account, switches on a speaker provisioned for it and reads it in DeviceActivity; returns its id. */
    private String bindSpeaker() {
        long user = link();
        String speaker = "speaker-" + user;
        BackendSpeaker.powerOn(speaker, "prod-1", user + "_provisioned");
        host.startActivity(DeviceActivity.class.getName());
        press("get_device_network");
        host.back();
        return speaker;
    }

    /** Another phone of the household sends a command to the speaker. */
    private static void remote(String command, String speaker) throws Exception {
        java.net.URL url = new java.net.URL(System.getProperty(AppSdk.KEY_API_BASE_URL) + "mobile-app/api/musicPlayer/" + command + "?device_id=" + speaker);
        url.openStream().close();
    }

    /** The first item of a content list at the app's backend; its audio plays in the host's media player. */
    private static int firstId(String list) throws Exception {
        java.net.URL url = new java.net.URL(System.getProperty(AppSdk.KEY_API_BASE_URL) + list);
        try (java.io.Reader in = new java.io.InputStreamReader(url.openStream(), "UTF-8")) {
            JsonObject item = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("result")
                    .getAsJsonArray("data").get(0).getAsJsonObject();
            String audio = item.getAsJsonObject("use_audio").get("full").getAsString();
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(60000, 0));
            return item.get("id").getAsInt();
        }
    }

    private boolean logged(String tag, String prefix) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.startsWith(prefix));
    }

    @Test
    public void playOnTheSpeakerFromThePlayer() throws Exception {
        String speaker = bindSpeaker();
        host.start(new Intent(host.app(), com.caldelia.location.mvp.activity.PlayActivity.class).putExtra("id", firstId("studyList")));
        until(() -> BackendSpeaker.appListening(speaker));
        View play = host.find("iv_play");
        host.tap("iv_play");
        until(() -> BackendSpeaker.playing(speaker).matches("play .*lesson.wav 0"));
        remote("suspend", speaker);
        until(() -> !play.isSelected());
        remote("continue/play", speaker);
        until(() -> play.isSelected());
        SeekBar bar = (SeekBar) host.find("sb_progress");
        bar.setProgress(0);
        ((SeekBar.OnSeekBarChangeListener) host.front()).onStopTrackingTouch(bar);
        until(() -> BackendSpeaker.playing(speaker).endsWith(" 0"));
        BackendSpeaker.setOnline(speaker, false);
        until(() -> "当前设备离线".equals(host.lastToast()));
        host.tap("iv_next");
        assertEquals("设备离线,请先连接设备", host.lastToast());
    }

    /** Taps row {@code index} of a list that reacts to touches (the alarm screens' lists). */
    private void touchRow(String list, int index) {
        RecyclerView r = (RecyclerView) host.find(list);
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 1080, 1920);
        View row = r.getLayoutManager().findViewByPosition(index);
        float x = row.getLeft() + 10, y = row.getTop() + row.getHeight() / 2f;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            r.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        host.settle();
    }

    @Test
    public void alarmClocksOnTheSpeaker() {
        String speaker = bindSpeaker();
        host.startActivity(AlarmClockActivity.class.getName());
        until(() -> host.find("no_data").isShown());
        host.tap("layout_title_bar_right_iv");
        ((WheelView<?>) host.find("wheelView1")).setSelectedItemPosition(7);
        ((WheelView<?>) host.find("wheelView2")).setSelectedItemPosition(30);
        host.tap("ll_label");
        host.type("modify_name", "起床");
        host.tap("layout_title_bar_back_iv");
        host.tap("ll_repetition");
        touchRow("rlv_data", 1);
        touchRow("rlv_data", 5);
        host.tap("layout_title_bar_back_iv");
        host.tap("ll_tones");
        host.tap("layout_title_bar_back_iv");
        assertTrue(host.texts().containsAll(List.of("起床", "周一 周五", "默认铃声")));
        host.tap("保存");
        until(() -> host.front() instanceof AlarmClockActivity && host.texts().contains("07:30:00"));
        assertTrue(host.texts().contains("w1w5"));
        assertEquals("起床", DBManager.get().getAlarmClockBeanDao().loadAll().get(0).getType());
        host.tap("删除");
        until(() -> BackendSpeaker.reminders(speaker).isEmpty());
        assertTrue(host.find("no_data").isShown());
    }

    @Test
    public void alarmListAsksForAnOnlineSpeaker() {
        String speaker = bindSpeaker();
        BackendSpeaker.setOnline(speaker, false);
        host.startActivity(AlarmClockActivity.class.getName());
        until(() -> "设备离线,请先连接设备".equals(host.lastToast()));
    }

    @Test
    public void localAlarmRingsRemindsLaterAndTurnsOff() throws Exception {
        host.startActivity(AddAlarmClockActivity.class.getName());
        host.tap("保存");
        // no speaker: only the phone keeps the alarm
        assertTrue(host.lastToast().startsWith("设备添加闹钟失败"));
        AlarmClockBean saved = DBManager.get().getAlarmClockBeanDao().loadAll().get(0);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) host.app().getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(saved.getTime(), alarm.triggerAtTime);
        alarm.operation.send();
        host.settle();
        assertTrue(host.front() instanceof AlarmAlert);
        assertTrue(host.texts().contains("闹钟响了!!"));
        long now = System.currentTimeMillis();
        host.tap("稍后提醒");
        alarm = alarms.getNextScheduledAlarm();
        long later = alarm.triggerAtTime - now;
        assertTrue(String.valueOf(later), later >= 5 * 60 * 1000 && later < 6 * 60 * 1000);
        alarm.operation.send();
        host.settle();
        host.tap("关掉它");
        assertFalse(DBManager.get().getAlarmClockBeanDao().load(saved.getId()).isOpen());
    }

    @Test
    public void bindSpeakerAndSeeItOnline() {
        long user = link();
        BackendSpeaker.powerOn(SPEAKER, "prod-1", user + "_provisioned");
        host.startActivity(DeviceActivity.class.getName());
        assertTrue(press("get_device_network").contains("deviceId='" + SPEAKER + "', productId='prod-1'"));
        assertEquals("绑定设备成功", press("bind_device"));
        assertTrue(press("query_devices").contains("\"deviceAlias\":\"测试\""));
        assertEquals("绑定设备成功", press("modify_device"));
        assertTrue(press("query_devices").contains("测试——修改设备名称"));
        assertEquals("DeviceBasicInfo{wifiState=true}", press("btn_device_status"));
        assertEquals("蓝牙操作成功", press("ble_control").trim());
        assertEquals("设置成功", press("set_volume"));
        assertEquals("10", press("get_volume"));
        assertEquals("还未设置闹钟", press("btn_del_alarm"));
        assertEquals("添加闹钟成功", press("btn_add_alarm"));
        assertTrue(press("btn_get_alarm_list").contains("time='15:21:00', repeat='w1w2'"));
        assertEquals("onSuccess", press("btn_del_alarm").trim());
        assertEquals("onSuccess = []", press("btn_get_alarm_list"));
        assertEquals("增加提醒成功", press("btn_add_schedule"));
        assertTrue(press("btn_get_schedule_list").contains("提醒我吃饭"));
        assertEquals("onSuccess", press("btn_del_schedule").trim());
        assertTrue(press("btn_get_new_message").startsWith("com.quavador.companionapp.sdk.entity.device.ChatMessageDataResult"));
        assertEquals("onSuccess", press("get_Message_Read"));
        host.tap("dialogue_records");
        until(() -> ShadowLog.getLogsForTag("DeviceActivity").stream().anyMatch(l -> l.msg.startsWith("onSuccess : {\"errId\":0")));
        assertEquals("解绑成功", press("unbind_device"));
        assertEquals("您还未绑定设备", press("query_devices"));
        // the demo's message button sends no recorded file
        assertTrue(press("post_send_message").contains("No such file"));
    }
}
