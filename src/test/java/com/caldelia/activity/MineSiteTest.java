package com.caldelia.activity;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.caldelia.fragment.FindFragment;
import com.caldelia.http.NetWorkManager;
import com.caldelia.location.host.Host;
import com.caldelia.location.host.HostRunner;
import com.caldelia.location.mvp.activity.QuestionActivity;
import com.prirario.cn.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.BackendApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Mine sites and sensors: site list (and its offline cache), search, adding and editing a site, a site's
 * sensors, adding a sensor, own position on the map, sensors of one type, alarm thresholds and devices,
 * sensor history, a question thread as chat.
 */
@RunWith(HostRunner.class)
public class MineSiteTest {
    private final Host host = new Host();

    // ---- shared with FanAndDataTest: the user's own steps through the app

    static void until(Host host, BooleanSupplier done) {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) host.waitFor(50);
    }

    static void login(Host host, String phone) {
        login(host, phone, "2");
    }

    /**
     * Signs up with an SMS code, then logs in with it; the app stores what the login returns. The user type
     * is the mine administrator's to give (new accounts are "2").
     */
    static void login(Host host, String phone, String type) {
        host.startActivity(RegisterActivity.class.getName(), "res_type=VM");
        host.type("edit_phone", phone);
        host.tap("tv_code");
        until(host, () -> BackendApi.lastSms(phone) != null);
        String code = BackendApi.lastSms(phone);
        host.type("edit_code", code);
        host.tap("btn_register");
        until(host, () -> host.front() instanceof AddShopActivity);
        BackendApi.setUserType(phone, type);
        host.startActivity(LoginCodeActivity.class.getName());
        host.type("edit_phone", phone);
        host.type("edit_code", code);
        host.tap("btn_login");
        until(host, () -> !(host.front() instanceof LoginCodeActivity));
    }

    /** On the site list: adds a site through its add button. */
    static void addSite(Host host, String name, String site, String num) {
        host.tap("add");
        host.type("name", name);
        host.type("address", site);
        host.type("number", num);
        host.type("hight", "1250");
        host.tap("link");
        until(host, () -> !(host.front() instanceof AddLocationActivity));
    }

    /** Adds a sensor to a site: Bluetooth check screen, then the add form. */
    static void addSensor(Host host, String oreid, String type, String name, String device) {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        host.startActivity(OpenBluetoothActivity.class.getName(), "oreid=" + oreid);
        host.tap("allredy_open");
        host.type("type", type);
        host.type("name", name);
        host.type("sensorid", device);
        host.tap("link");
        until(host, () -> host.front() instanceof OpenBluetoothActivity);
        host.back();
    }

    /** Logs in, adds a site with a fan on device D2 and two sensors on D1; leaves its sensor list open. */
    static String siteWithSensors(Host host, String phone) {
        return siteWithSensors(host, phone, "2");
    }

    static String siteWithSensors(Host host, String phone, String type) {
        login(host, phone, type);
        host.startFragment(FindFragment.class.getName());
        addSite(host, "北巷一号", "一号井北巷", "N-01");
        host.tap("refresh");
        until(host, () -> count(host, "recyclerView") == 1);
        host.row("recyclerView", 0);
        String oreid = host.front().getIntent().getStringExtra("oreid");
        addSensor(host, oreid, "10", "风机一", "D2");
        addSensor(host, oreid, "1", "温度一", "D1");
        addSensor(host, oreid, "2", "湿度一", "D1");
        host.back();
        host.row("recyclerView", 0);
        // the screen's device list is in once the fan's state shows (the fan buttons use it)
        until(host, () -> count(host, "practice_test_listView") == 3 && ((TextView) host.find("fjstaus")).length() > 0);
        return oreid;
    }

    /** Rows of a list; a swipe list's adapter also counts its header and footer views (the load-more footer). */
    static int count(Host host, String listId) {
        RecyclerView r = (RecyclerView) host.find(listId);
        RecyclerView.Adapter<?> a = r.getAdapter();
        if (a == null) return -1;
        return r instanceof SwipeMenuRecyclerView ? a.getItemCount() - ((SwipeMenuRecyclerView) r).getHeaderItemCount()
                - ((SwipeMenuRecyclerView) r).getFooterItemCount() : a.getItemCount();
    }

    static View rowView(Host host, String listId, int index) {
        return laidOut((RecyclerView) host.find(listId)).findViewHolderForAdapterPosition(index).itemView;
    }

    private static RecyclerView laidOut(RecyclerView r) {
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 1080, 1920);
        return r;
    }

    static List<String> rowTexts(Host host, String listId, int index) {
        List<String> out = new ArrayList<>();
        collect(rowView(host, listId, index), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add(String.valueOf(((TextView) v).getText()));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Picks a row of the bottom picker on top (its list has no id; a row is tapped on ll_all). */
    static void pickInDialog(Host host, int index) {
        View v = host.dialogs().get(host.dialogs().size() - 1).getWindow().getDecorView();
        while (!(v instanceof RecyclerView)) v = ((ViewGroup) v).getChildAt(0);
        laidOut((RecyclerView) v).findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.ll_all).performClick();
        host.settle();
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    @Test
    public void siteListShowsSitesAndCountsAndOfflineTheCachedOnes() {
        login(host, "13200000001");
        host.startFragment(FindFragment.class.getName());
        addSite(host, "北巷一号", "一号井北巷", "N-01");
        addSite(host, "南巷二号", "二号井南巷", "S-02");
        host.tap("refresh");
        until(host, () -> count(host, "recyclerView") == 2 && host.dialogs().isEmpty()); // the spinner waits for the counts
        assertTrue(rowTexts(host, "recyclerView", 1).containsAll(List.of("南巷二号", "二号井南巷", "S-02")));
        assertEquals("总传感器 0  |  监测位置 2", text("count_num"));

        host.network(false);
        host.startFragment(FindFragment.class.getName());
        assertEquals(2, count(host, "bendirecycle"));
        host.row("bendirecycle", 1);
        assertTrue(host.front() instanceof AskListActivity);
        assertEquals("二号井南巷", text("addres"));
    }

    @Test
    public void searchFindsSitesByKeywordAndNothingForAnUnknownOne() {
        login(host, "13200000002");
        host.startFragment(FindFragment.class.getName());
        addSite(host, "北巷一号", "一号井北巷", "N-01");
        addSite(host, "南巷二号", "二号井南巷", "S-02");
        search("南巷");
        assertTrue(host.front() instanceof SearchSiteActivity);
        until(host, () -> count(host, "recyclerView") >= 0);
        assertEquals(1, count(host, "recyclerView"));
        host.row("recyclerView", 0);
        assertEquals("南巷二号", text("layout_title_bar_title_tv"));
        host.back();
        host.back();
        search("东巷");
        until(host, () -> count(host, "recyclerView") >= 0);
        assertEquals(0, count(host, "recyclerView"));
    }

    private void search(String key) {
        host.type("editText", key);
        host.action("editText");
    }

    @Test
    public void addSiteRefusesAnEmptyNameAndAnEditShowsInTheList() {
        login(host, "13200000003");
        host.startFragment(FindFragment.class.getName());
        host.tap("add");
        host.tap("link");
        assertEquals("请输入监测点名称", host.lastToast());
        host.type("name", "北巷一号");
        host.type("address", "一号井北巷");
        host.type("number", "N-01");
        host.type("hight", ".");
        host.tap("link");
        assertEquals("请输入海拔高度", host.lastToast());
        assertTrue(host.front() instanceof AddLocationActivity);
        host.back();
        addSite(host, "北巷一号", "一号井北巷", "N-01");
        host.tap("refresh");
        until(host, () -> count(host, "recyclerView") == 1);
        host.row("recyclerView", 0);
        host.tap("edit");
        until(host, () -> text("hight").length() > 0);
        assertEquals("北巷一号", text("name"));
        assertEquals("1250.0", text("hight"));
        host.type("name", "北巷三号");
        host.tap("link");
        until(host, () -> host.front() instanceof AskListActivity);
        host.back();
        host.tap("refresh");
        until(host, () -> rowTexts(host, "recyclerView", 0).contains("北巷三号"));
        assertTrue(rowTexts(host, "recyclerView", 0).contains("北巷三号"));
    }

    /**
     * A screen that pauses drops its calls; one dropped just as its new connection is set up leaves that connection
     * (socket closed, never used) to the next call, which must still get its answer, not retry it for ever.
     */
    @Test
    public void anAddRightAfterADroppedCallStillGetsItsAnswer() throws IOException {
        login(host, "13200000011");
        host.startFragment(FindFragment.class.getName());
        host.tap("add");
        host.type("name", "北巷一号");
        host.type("address", "一号井北巷");
        host.type("number", "N-01");
        host.type("hight", "1250");
        OkHttpClient app = (OkHttpClient) NetWorkManager.getInstance().getRetrofit().callFactory();
        until(host, () -> {
            app.connectionPool().evictAll();
            return app.connectionPool().connectionCount() == 0;
        });
        OkHttpClient dropping = app.newBuilder().eventListener(new EventListener() {
            @Override
            public void connectionAcquired(Call call, Connection connection) {
                call.cancel();
            }
        }).build();
        try {
            dropping.newCall(new Request.Builder().url(NetWorkManager.getBaseUrl() + "get_toast").build()).execute();
        } catch (IOException dropped) {
            assertEquals("Canceled", dropped.getMessage());
        }
        host.tap("link");
        until(host, () -> !(host.front() instanceof AddLocationActivity));
        assertEquals("添加成功", host.lastToast());
    }

    @Test
    public void siteSensorsFilterByDeviceShowValuesAndFanStateAndDeleteBySwipe() {
        String oreid = siteWithSensors(host, "13200000004");
        assertEquals("运行中", text("fjstaus"));
        assertTrue(rowTexts(host, "practice_test_listView", 0).containsAll(List.of("风机一", "正常")));
        host.tap("layout_title_bar_right_tv");
        pickInDialog(host, 1);
        until(host, () -> count(host, "practice_test_listView") == 2);
        assertEquals("设备 D1", text("layout_title_bar_right_tv"));
        List<String> row = rowTexts(host, "practice_test_listView", 0);
        assertEquals("温度一", row.get(1));
        assertTrue(row.stream().anyMatch(t -> t.matches("\\d+\\.\\d℃")));

        host.swipe("practice_test_listView", 1);
        host.row("practice_test_listView", 1, "删除设备");
        until(host, () -> count(host, "practice_test_listView") == 1);
        assertEquals("删除成功", host.lastToast());

        host.row("practice_test_listView", 0, "yujing_set");
        assertTrue(host.front() instanceof WarningSetActivity);
        assertEquals("温度一", text("title"));
        host.back();
        host.tap("data_defend");
        assertTrue(host.front() instanceof DataDefendActivity);
        host.back();
        host.tap("add_device");
        assertTrue(host.front() instanceof OpenBluetoothActivity);
        assertEquals(oreid, host.front().getIntent().getStringExtra("oreid"));
        host.back();
        host.back();
        host.row("recyclerView", 0);
        until(host, () -> count(host, "practice_test_listView") == 2);
    }

    @Test
    public void addSensorNeedsBluetoothAndAKnownType() {
        login(host, "13200000005");
        host.startFragment(FindFragment.class.getName());
        addSite(host, "北巷一号", "一号井北巷", "N-01");
        host.tap("refresh");
        until(host, () -> count(host, "recyclerView") == 1);
        host.row("recyclerView", 0);
        String oreid = host.front().getIntent().getStringExtra("oreid");

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        host.startActivity(OpenBluetoothActivity.class.getName(), "oreid=" + oreid);
        assertEquals("去打开蓝牙", text("allredy_open"));
        assertEquals("该功能需要蓝牙对接，请在手机上打开您的蓝牙进行连接", host.lastToast());
        host.tap("allredy_open");
        assertTrue(host.front() instanceof OpenBluetoothActivity);

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        host.tap("allredy_open");
        assertTrue(host.front() instanceof AddDevicesActivity);
        host.tap("link");
        assertEquals("请输入传感器类型", host.lastToast());
        host.type("type", "烟雾");
        host.type("name", "烟感一");
        host.type("sensorid", "D7");
        host.tap("link");
        until(host, () -> host.lastToast().startsWith("传感器类型不存在"));
        host.type("type", "5");
        host.tap("link");
        until(host, () -> host.front() instanceof OpenBluetoothActivity);
        host.back();
        host.back();
        host.row("recyclerView", 0);
        until(host, () -> count(host, "practice_test_listView") == 1
                && rowTexts(host, "practice_test_listView", 0).contains("烟感一"));
        assertTrue(rowTexts(host, "practice_test_listView", 0).contains("烟感一"));
    }

    @Test
    public void mapShowsTheOwnPosition() {
        shadowOf(host.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        host.location(39.915, 116.404);
        host.startActivity(ChoiceMapAdsActivity.class.getName());
        String shown = text("text_tishi");
        assertTrue(shown, shown.contains("纬度：39.915") && shown.contains("经度：116.404") && shown.contains("状态码：61"));
    }

    @Test
    public void sensorsOfOneTypeFromTheSummaryGridWithTheirHistory() {
        siteWithSensors(host, "13200000007");
        host.back();
        host.tap("refresh");
        until(host, () -> ((GridView) host.find("gride")).getCount() == 3);
        assertEquals("总传感器 3  |  监测位置 1", text("count_num"));
        host.row("gride", 0);
        assertTrue(host.front() instanceof SenSorListActivity);
        ListView list = (ListView) host.find("recyclerView");
        until(host, () -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("温度一", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        host.row("recyclerView", 0, "history");
        assertTrue(host.front() instanceof HistoryDataActivity);
        until(host, () -> count(host, "recyclerView") > 0);
        assertTrue(rowTexts(host, "recyclerView", 0).stream().anyMatch(t -> t.endsWith("℃")));
    }

    @Test
    public void thresholdsRefuseAnEmptyValueAndAnAlarmShowsInTheAlarmList() {
        siteWithSensors(host, "13200000008");
        host.row("practice_test_listView", 1, "yujing_set");
        until(host, () -> text("upvalue").length() > 0);
        assertEquals("35.0", text("upvalue"));
        host.type("upvalue", " ");
        host.tap("layout_title_bar_right_tv");
        assertEquals("请输入上限预警值", host.lastToast());
        host.type("upvalue", "5");
        host.type("downvalue", "0");
        host.tap("layout_title_bar_right_tv");
        until(host, () -> host.front() instanceof AskListActivity);
        assertEquals("保存成功", host.lastToast());

        host.startFragment(FindFragment.class.getName());
        until(host, () -> text("tost_title").length() > 0);
        assertEquals("当前有1个传感器告警，请及时处理", text("tost_title"));
        host.tap("show_tv");
        until(host, () -> count(host, "recyclerView") >= 0);
        assertEquals(1, count(host, "recyclerView"));
        assertTrue(rowTexts(host, "recyclerView", 0).containsAll(List.of("温度一", "告警")));
        host.row("recyclerView", 0, "yujing_set");
        until(host, () -> text("upvalue").length() > 0);
        assertEquals("5.0", text("upvalue"));
        assertTrue(((Switch) host.find("select_switch")).isChecked());
        host.tap("select_switch");
        host.tap("layout_title_bar_right_tv");
        until(host, () -> host.front() instanceof WaringDeviceListActivity);
        host.back();
        host.tap("show_tv");
        until(host, () -> host.find("no_data").getVisibility() == View.VISIBLE);
    }

    @Test
    public void sensorHistoryListsTheLatestReadings() {
        siteWithSensors(host, "13200000009");
        host.row("practice_test_listView", 2, "history");
        assertTrue(host.front() instanceof HistoryDataActivity);
        until(host, () -> count(host, "recyclerView") > 0);
        assertEquals(100, count(host, "recyclerView"));
        List<String> first = rowTexts(host, "recyclerView", 0);
        assertTrue(first.toString(), first.contains("1") && first.stream().anyMatch(t -> t.endsWith("%RH")));
    }

    @Test
    public void questionThreadShowsAsChatAndItsImageEnlarges() {
        login(host, "13200000010");
        host.startActivity(QuestionActivity.class.getName());
        host.tap("ll_add");
        host.tap("btn_camera");
        Activity question = host.front();
        Intent camera = shadowOf(question).getNextStartedActivityForResult().intent;
        shadowOf(question).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)));
        until(host, () -> host.find("ll_image").getVisibility() == View.VISIBLE);
        host.type("et_question", "巷道图纸怎么看？");
        host.type("et_input", "13200000010");
        host.tap("tv_submit");
        until(host, () -> "提交成功".equals(host.lastToast()));
        int id = NetWorkManager.getInstance().getService().askList(1, 1, "").blockingGet().getResult().getData().get(0).getId();

        host.startActivity(AskListDetailActivity.class.getName(), "mat_id=" + id);
        until(host, () -> count(host, "practice_test_listView") > 0);
        assertEquals(2, count(host, "practice_test_listView"));
        assertTrue(rowTexts(host, "practice_test_listView", 0).contains("巷道图纸怎么看？"));
        host.row("practice_test_listView", 1, "iv_send_image");
        assertTrue(host.front() instanceof EnlargeImageDetailActivity);
        assertTrue(host.front().getIntent().getStringExtra("imgurl").startsWith("http"));
    }
}
