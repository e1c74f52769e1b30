package com.caldelia.activity;

import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.caldelia.alarm.AlarmAlert;
import com.caldelia.entity.PartListBean;
import com.caldelia.fragment.AiJiaJuFragment;
import com.caldelia.fragment.PlayFragment;
import com.caldelia.location.bean.AlarmClockBean;
import com.caldelia.location.host.Host;
import com.caldelia.location.host.HostRunner;
import com.caldelia.location.mvp.LoginSP;
import com.caldelia.location.mvp.activity.AddAlarmClockActivity;
import com.caldelia.location.mvp.activity.AlarmClockActivity;
import com.caldelia.makeng.storage.db.greendao.DBManager;
import com.caldelia.music.service.AudioPlayer;
import com.caldelia.music.utils.FileUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavador.companionapp.sdk.AppSdk;
import com.quavador.companionapp.sdk.global.GlobalInfo;
import com.quavador.companionapp.sdk.mqtt.MqttManager;
import com.quavador.dca.web.skill.SkillTwoLevelActivity;
import com.quavador.dui.account.AccountManager;
import com.zyyoona7.wheel.WheelView;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

import me.wcy.lrcview.LrcView;
import java.util.function.BooleanSupplier;

import stubserver.BackendApi;
import stubserver.BackendSpeaker;
import unnamed.MqttConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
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
        // the SDK's singletons outlive the test's app: start them afresh, as a new process would
        reset(AccountManager.class, "instance");
        reset(MqttManager.class, "instance");
        reset(MqttManager.class, "client");
        reset(LoginSP.class, "sInstance");
        reset(GlobalInfo.class, "mDeviceId");
        MqttConfig.SERVER_URI = BackendSpeaker.mqttUri();
        MqttManager.getInstance().initMqtt(host.app());
    }

    @After
    public void closeMqtt() throws Exception {
        java.lang.reflect.Field f = MqttManager.class.getDeclaredField("client");
        f.setAccessible(true);
        ((MqttAndroidClient) f.get(null)).unregisterResources();
    }

    private static void reset(Class<?> type, String field) throws Exception {
        java.lang.reflect.Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    private void until(BooleanSupplier done) {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) host.waitFor(50);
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
        // the page shows the smart-home pages once the link is stored (asking the SDK while it stores would race it)
        until(() -> ((android.view.ViewGroup) host.find("jiajucontent_layout")).getChildCount() > 0);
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
    private static JsonObject first(String list) throws Exception {
        java.net.URL url = new java.net.URL(System.getProperty(AppSdk.KEY_API_BASE_URL) + list);
        try (java.io.Reader in = new java.io.InputStreamReader(url.openStream(), "UTF-8")) {
            JsonObject item = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("result")
                    .getAsJsonArray("data").get(0).getAsJsonObject();
            if (item.get("use_audio").isJsonObject()) ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(
                    item.getAsJsonObject("use_audio").get("full").getAsString()), new ShadowMediaPlayer.MediaInfo(60000, 0));
            return item;
        }
    }

    /** The lyric line a lyrics view shows as current. */
    private static int currentLine(LrcView lyrics) {
        try {
            java.lang.reflect.Field f = LrcView.class.getDeclaredField("currentLine");
            f.setAccessible(true);
            return f.getInt(lyrics);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The drawable an image view shows, by resource name. */
    private static String shows(View image) {
        return image.getResources().getResourceEntryName(shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId());
    }

    /** The page a web view has loaded, null while there is none. */
    private String loaded(String webViewId) {
        try {
            return shadowOf((WebView) host.find(webViewId)).getLastLoadedUrl();
        } catch (IllegalArgumentException none) {
            return null;
        }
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

    @Test
    public void playOnTheSpeakerFromThePlayer() throws Exception {
        String speaker = bindSpeaker();
        // before a course has loaded (here one that the server doesn't hold), next and previous do nothing
        host.start(new Intent(host.app(), com.caldelia.location.mvp.activity.PlayActivity.class).putExtra("id", 999999));
        until(() -> BackendSpeaker.appListening(speaker));
        host.tap("iv_next");
        host.tap("iv_prev");
        assertTrue(BackendSpeaker.playing(speaker).startsWith("free"));
        host.back();
        host.start(new Intent(host.app(), com.caldelia.location.mvp.activity.PlayActivity.class).putExtra("id", first("studyList").get("id").getAsInt()));
        until(() -> BackendSpeaker.appListening(speaker));
        until(() -> ((TextView) host.find("music_name")).length() > 0); // the course, with its audio, has loaded
        View play = host.find("iv_play");
        host.tap("iv_play");
        until(() -> BackendSpeaker.playing(speaker).matches("play .*lesson.wav 0"));
        remote("suspend", speaker);
        until(() -> !play.isSelected());
        remote("continue/play", speaker);
        until(() -> play.isSelected());
        SeekBar bar = (SeekBar) host.find("sb_progress");
        until(() -> bar.getMax() == 60000); // the local player measured the course
        bar.setProgress(30000);
        ((SeekBar.OnSeekBarChangeListener) host.front()).onStopTrackingTouch(bar);
        until(() -> BackendSpeaker.playing(speaker).endsWith(" 30000"));
        // paused, then played again: the speaker goes on from where it paused
        host.tap("iv_play");
        until(() -> BackendSpeaker.playing(speaker).startsWith("pause "));
        host.tap("iv_play");
        until(() -> BackendSpeaker.playing(speaker).matches("play .* 30000"));
        // next, previous and the play list: the speaker starts the chosen chapter from 0, the titles follow
        String first = ((TextView) host.find("music_name")).getText().toString();
        host.tap("iv_next");
        until(() -> BackendSpeaker.playing(speaker).endsWith(" 0") && !host.texts().contains(first));
        String second = ((TextView) host.find("music_name")).getText().toString();
        host.tap("iv_prev");
        until(() -> first.equals(((TextView) host.find("layout_title_bar_title_tv")).getText().toString()));
        host.tap("iv_list");
        host.tap(second);
        until(() -> second.equals(((TextView) host.find("layout_title_bar_title_tv")).getText().toString()));
        BackendSpeaker.setOnline(speaker, false);
        until(() -> "当前设备离线".equals(host.lastToast()));
        host.tap("iv_next");
        assertEquals("设备离线,请先连接设备", host.lastToast());
    }

    @Test
    public void playOnTheSpeakerFromTheStoryPage() throws Exception {
        String speaker = bindSpeaker();
        PartListBean story = new Gson().fromJson(first("classicList"), PartListBean.class);
        // a lyric file where the player page looks for the lyrics of its track
        java.nio.file.Files.write(new java.io.File(FileUtils.getLrcDir() + FileUtils.getLrcFileName(null, null)).toPath(),
                "[00:00.00]匡衡勤学而无烛\n[00:01.00]邻舍有烛而不逮\n[00:02.00]衡乃穿壁引其光\n".getBytes("UTF-8"));
        host.start(new Intent(host.app(), InfomationActivity.class).putExtra("entity", story));
        until(() -> BackendSpeaker.appListening(speaker) && host.texts().contains(story.getTitle()));
        View top = host.find("iv_play");
        host.tap("iv_play");
        until(() -> BackendSpeaker.playing(speaker).matches("play .*lesson.wav 0"));
        assertEquals("page_player_suspend", shows(top));
        remote("suspend", speaker);
        until(() -> "page_player_play".equals(shows(top)));
        host.back();
        // the player page plays the story in the local player and on the speaker; the lyrics follow the local player
        host.start(new Intent(host.app(), InfomationActivity.class).putExtra("entity", story));
        until(() -> BackendSpeaker.appListening(speaker) && host.texts().contains(story.getTitle()));
        PlayFragment player = null;
        for (android.support.v4.app.Fragment f : ((FragmentActivity) host.front()).getSupportFragmentManager().getFragments())
            if (f instanceof PlayFragment) player = (PlayFragment) f;
        player.getView().findViewById(top.getId()).performClick();
        until(() -> BackendSpeaker.playing(speaker).startsWith("play "));
        LrcView lyrics = player.getView().findViewById(com.prirario.cn.R.id.lrc_view_single);
        SeekBar bar = player.getView().findViewById(com.prirario.cn.R.id.sb_progress);
        until(() -> lyrics.hasLrc() && bar.getMax() == 60000 && currentLine(lyrics) == 2);
        bar.setProgress(500);
        player.onStopTrackingTouch(bar);
        assertEquals(0, currentLine(lyrics));
        until(() -> currentLine(lyrics) == 2 && bar.getProgress() >= 2000);
        // pause stops the phone's audio as well as the speaker; play starts both again
        View play = player.getView().findViewById(top.getId());
        play.performClick();
        host.settle(); // ButterKnife takes the next tap once the looper ran
        until(() -> BackendSpeaker.playing(speaker).startsWith("pause "));
        assertFalse(AudioPlayer.get().isPlaying());
        play.performClick();
        until(() -> BackendSpeaker.playing(speaker).startsWith("play "));
        assertTrue(AudioPlayer.get().isPlaying());
        AudioPlayer.get().clearAll();
    }

    @Test
    public void offlineSpeakerTakesNoCommands() throws Exception {
        String speaker = bindSpeaker();
        BackendSpeaker.setOnline(speaker, false);
        host.startActivity(AlarmClockActivity.class.getName());
        until(() -> "设备离线,请先连接设备".equals(host.lastToast()));
        host.back();
        JsonObject question = first("askList");
        host.start(new Intent(host.app(), AskDetailActivity.class).putExtra("matter_id", question.get("id").getAsInt())
                .putExtra("type", "matter"));
        until(() -> host.texts().contains(question.get("title").getAsString()));
        // once the page has asked whether the speaker is online, play is refused
        until(() -> {
            host.tap("iv_play");
            return "设备离线,请先连接设备".equals(host.lastToast());
        });
        assertTrue(BackendSpeaker.playing(speaker).startsWith("free"));
    }

    @Test
    public void playerWithoutSpeakerSaysSo() throws Exception {
        host.start(new Intent(host.app(), com.caldelia.location.mvp.activity.PlayActivity.class).putExtra("id", first("studyList").get("id").getAsInt()));
        assertEquals("暂无设备连接,请先连接设备", host.lastToast());
        host.tap("iv_next");
        assertEquals("暂无设备连接,请先连接设备", host.lastToast());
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
        host.row("rlv_data", 1);
        host.row("rlv_data", 5);
        host.tap("layout_title_bar_back_iv");
        host.tap("ll_tones");
        host.tap("layout_title_bar_back_iv");
        assertTrue(host.describe(), host.texts().containsAll(List.of("起床", "周一 周五", "默认铃声")));
        host.tap("保存");
        until(() -> host.front() instanceof AlarmClockActivity && host.texts().contains("07:30:00"));
        assertTrue(host.texts().contains("w1w5"));
        assertEquals("起床", DBManager.get().getAlarmClockBeanDao().loadAll().get(0).getType());
        assertEquals("起床", BackendSpeaker.reminders(speaker).get(0).get("event"));
        host.swipe("practice_test_listView", 0);
        host.tap("删除");
        until(() -> BackendSpeaker.reminders(speaker).isEmpty());
        assertTrue(host.find("no_data").isShown());
    }

    @Test
    public void localAlarmRingsRemindsLaterAndTurnsOff() throws Exception {
        // the phone's default alarm sound
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(host.app(), Settings.System.DEFAULT_ALARM_ALERT_URI),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        host.startActivity(AddAlarmClockActivity.class.getName());
        host.tap("保存");
        // no speaker: only the phone keeps the alarm
        assertTrue(host.lastToast().startsWith("设备添加闹钟失败"));
        AlarmClockBean saved = DBManager.get().getAlarmClockBeanDao().loadAll().get(0);
        host.clock(24 * 60 * 60 * 1000); // set to this minute: it rings tomorrow
        assertTrue(host.front() instanceof AlarmAlert);
        assertTrue(host.texts().contains("闹钟响了!!"));
        host.tap("稍后提醒");
        host.clock(60 * 1000);
        assertFalse(host.front() instanceof AlarmAlert);
        host.clock(4 * 60 * 1000); // five minutes later
        assertTrue(host.front() instanceof AlarmAlert);
        host.tap("关掉它");
        assertFalse(DBManager.get().getAlarmClockBeanDao().load(saved.getId()).isOpen());
    }

    @Test
    public void sdkWebPages() throws Exception {
        long user = link();
        // the smart-home page hosted by the start loads once the account is linked
        String smartHome = "https://m.duiopen.com/storecenter/dca/index.html?env=prod&ddsUserId=" + user
                + "&productId=YOUR_PRODUCT_ID&productVersion=-1&deviceId=%deviceId%&aliasKey=prod#/smartHome";
        until(() -> smartHome.equals(loaded("webview")));
        host.startActivity(WebViewIndexActivity.class.getName());
        host.tap("smart_home_h5");
        assertEquals("请先绑定设备", host.lastToast());
        host.startActivity(DeviceActivity.class.getName());
        press("bind_device");
        host.startActivity(WebViewIndexActivity.class.getName());
        // this page's own device query has answered too (the first page's answer is logged already)
        until(() -> ShadowLog.getLogsForTag("xxx").stream().filter(l -> l.msg.equals("onSuccess")).count() == 2);
        host.tap("smart_home_h5");
        assertEquals(smartHome, loaded("webview"));
        host.back();
        host.tap("custom_qa_h5");
        assertEquals("https://m.duiopen.com/storecenter/cstore/?env=prod#/ba/qa", loaded("webview"));
        host.back();
        host.tap("skill_store");
        assertEquals("https://m.duiopen.com/storecenter/cstore/?env=prod#/", loaded("webview"));
        // the skill page opens a skill in a new tab through the SDK's JavaScript bridge
        Object bridge = shadowOf((WebView) host.find("webview")).getJavascriptInterface("dca");
        java.lang.reflect.Method openNewTab = bridge.getClass().getMethod("openNewTab", String.class);
        openNewTab.setAccessible(true);
        openNewTab.invoke(bridge, "https://m.duiopen.com/storecenter/cstore/?env=prod#/skill/42");
        host.settle();
        assertTrue(host.front() instanceof SkillTwoLevelActivity);
        assertEquals("https://m.duiopen.com/storecenter/cstore/?env=prod#/skill/42", loaded("webview"));
        host.tap("gotobuyskill");
        assertEquals("https://m.voice-platform.example/storecenter/cstore/?env=prod#/uninstall", loaded("webview"));
    }

    @Test
    public void accountLinkAndTokenRefresh() {
        long user = link();
        String first = AccountManager.getInstance().getAccessToken();
        BackendSpeaker.expireToken(user, true);
        host.startActivity(DeviceActivity.class.getName());
        // the platform says the token ran out: the SDK refreshes it and asks again
        assertEquals("您还未绑定设备", press("query_devices"));
        assertNotEquals(first, AccountManager.getInstance().getAccessToken());
        BackendSpeaker.expireToken(user, false);
        assertEquals("onFailure errCod : 4011 , errMsg : token已失效", press("query_devices"));
        assertFalse(AccountManager.getInstance().isLogined());
    }
}
