package com.caldelia.activity;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.caldelia.location.host.Host;
import com.caldelia.location.host.HostRunner;
import com.caldelia.location.mvp.activity.fragment.MainFourFragment;
import com.caldelia.location.mvp.activity.fragment.MainTwoFragment;
import com.github.mikephil.charting.charts.LineChart;
import com.prirario.cn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;

import stubserver.BackendApi;

import static com.caldelia.activity.MineSiteTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Fan cabinets, wind direction, correction coefficients, site and mine-area data, sensor charts, roadway page. */
@RunWith(HostRunner.class)
public class FanAndDataTest {
    private final Host host = new Host();

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    @Test
    public void fanCabinetReadingsWithoutControlForASiteManager() {
        siteWithSensors(host, "13200000101");
        host.tap("detail");
        until(host, () -> text("address").length() > 0);
        assertTrue(host.front() instanceof FengJiStatusActivity);
        assertEquals("风机一变频柜", text("name"));
        assertEquals("40HZ", text("address"));
        assertEquals("540V", text("number"));
        assertEquals("1160RPM", text("hight"));
        assertEquals("运行中", text("staus"));
        assertFalse(host.find("layout_title_bar_right_tv").isShown());
        host.tap("link"); // the speed with its unit is no altitude: refused, not a crash
        assertEquals("请输入海拔高度", host.lastToast());
        assertTrue(host.front() instanceof FengJiStatusActivity);
    }

    @Test
    public void fanOperatorStopsAndRetunesAfterSmsCheckAndAWrongCodeIsRefused() {
        String phone = "13200000102";
        siteWithSensors(host, phone, "3");
        host.tap("detail");
        until(host, () -> text("staus").equals("运行中"));
        host.tap("风机控制");
        assertEquals("当前变频柜状态: 正在运行", text("tost"));

        host.tap("start");
        String code = smsCode(phone);
        host.type("bank", code.equals("123456") ? "654321" : "123456");
        host.tap("common_dialog_confirm_tv");
        until(host, () -> "验证码错误".equals(host.lastToast()));
        assertEquals("当前变频柜状态: 正在运行", text("tost"));

        host.tap("start");
        host.type("bank", smsCode(phone));
        host.tap("common_dialog_confirm_tv");
        until(host, () -> text("tost").equals("当前变频柜状态: 停止"));
        host.back();
        until(host, () -> text("staus").equals("停止"));
        assertEquals("0HZ", text("address"));

        host.tap("风机控制");
        host.tap("start");
        host.type("bank", smsCode(phone));
        host.tap("common_dialog_confirm_tv");
        until(host, () -> text("tost").equals("当前变频柜状态: 正在运行"));
        ((SeekBar) host.find("progress")).setProgress(30);
        host.tap("submit");
        host.type("bank", smsCode(phone));
        host.tap("common_dialog_confirm_tv");
        until(host, () -> "提交成功".equals(host.lastToast()));
        host.back();
        until(host, () -> text("address").equals("30HZ"));
        assertEquals("运行中", text("staus"));
    }

    /** In the open code dialog: asks for a code and reads it off the phone. */
    private String smsCode(String phone) {
        String before = BackendApi.lastSms(phone);
        host.tap("yanzm");
        until(host, () -> !BackendApi.lastSms(phone).equals(before));
        return BackendApi.lastSms(phone);
    }

    @Test
    public void windDirectionRefusesAnEmptyValueAndKeepsTheCorrection() {
        siteWithSensors(host, "13200000103");
        // The screen's own load sets value1 to the stored value (empty for a new site): what is typed before its
        // reply lands is overwritten. The load has landed once value1 holds another text than when the screen resumed.
        Object[] shown = new Object[1];
        host.app().registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{Application.ActivityLifecycleCallbacks.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onActivityResumed") && args[0] instanceof FengxiangActivity)
                        shown[0] = ((TextView) ((Activity) args[0]).findViewById(R.id.value1)).getText();
                    return null;
                }));
        host.tap("change_dushu");
        until(host, () -> ((TextView) host.find("value1")).getText() != shown[0]);
        host.tap("layout_title_bar_right_tv");
        assertEquals("值不能为空", host.lastToast());
        host.type("value1", "45");
        host.tap("layout_title_bar_right_tv");
        until(host, () -> host.front() instanceof AskListActivity);
        host.tap("change_dushu");
        until(host, () -> text("value1").length() > 0);
        assertEquals("45", text("value1"));
    }

    @Test
    public void nineCoefficientsAreSubmittedAndKeptLocallyPerSite() {
        siteWithSensors(host, "13200000104");
        host.tap("yujing_set");
        host.tap("layout_title_bar_right_tv");
        assertEquals("值1不能为空", host.lastToast());
        for (int i = 1; i <= 9; i++) host.type("value" + i, "1." + i);
        host.type("xsdata", "12");
        host.tap("insert");
        assertEquals("数据成功保存到数据库", host.lastToast());
        host.type("value1", "9.9");
        host.tap("getdata");
        assertEquals("1.1", text("value1"));
        host.tap("layout_title_bar_right_tv");
        host.tap("common_dialog_confirm_tv");
        until(host, () -> host.front() instanceof AskListActivity);
        host.tap("yujing_set");
        until(host, () -> text("value9").length() > 0);
        assertEquals("1.9", text("value9"));
        assertEquals("12", text("xsdata"));
        assertTrue(text("time").startsWith("上次修正时间:"));

        host.back();
        host.back();
        addSite(host, "南巷二号", "二号井南巷", "S-02");
        host.tap("refresh");
        until(host, () -> count(host, "recyclerView") == 2);
        host.row("recyclerView", 1);
        host.tap("yujing_set");
        host.tap("getdata");
        assertEquals("当前站点下数据库没有数据", host.lastToast());
        assertEquals("", text("value1"));
    }

    /** Answers the picker the screen in front started with a picture made here. */
    private void pick(String name) throws Exception {
        File f = new File(host.app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        host.pick(f);
    }

    @Test
    public void siteInstallDataNeedsBothPhotosAndIsKept() throws Exception {
        siteWithSensors(host, "13200000105");
        host.tap("data_defend");
        host.type("number", "A-7");
        host.type("mianji", "12.5");
        host.type("weizhi", "巷道顶板");
        host.type("gaodu", "860");
        host.type("qbjl", "0.8");
        host.tap("link");
        assertEquals("请选择监测站图片", host.lastToast());
        host.tap("iv_head");
        host.allow(); // the permission dialog pauses the form: the picker still opens once allowed
        pick("equipment.png");
        host.tap("deviceimg");
        pick("install.png");
        host.tap("link");
        until(host, () -> host.front() instanceof AskListActivity);
        assertEquals("保存成功", host.lastToast());

        host.tap("data_defend");
        until(host, () -> text("weizhi").length() > 0);
        assertEquals("A-7", text("number"));
        assertEquals("12.5", text("mianji"));
        host.tap("link");
        until(host, () -> host.front() instanceof AskListActivity);
    }

    @Test
    public void mineAreaDataNeedsADrawingAndIsKept() throws Exception {
        login(host, "13200000106");
        host.startActivity(MiningDefendActivity.class.getName());
        host.type("name", "一号矿区");
        host.type("address", "山西大同");
        host.type("hightTv", "1100");
        host.type("jingdu", "113.3");
        host.type("weidu", "40.1");
        host.tap("link");
        assertEquals("请选择图纸", host.lastToast());
        host.tap("iv_head");
        pick("drawing.png");
        host.tap("link");
        until(host, () -> !(host.front() instanceof MiningDefendActivity));
        assertTrue(ShadowToast.showedToast("保存成功")); // the home screen under it may toast its own answer right after
        host.startActivity(MiningDefendActivity.class.getName());
        until(host, () -> text("weidu").length() > 0);
        assertEquals("一号矿区", text("name"));
        assertEquals("113.3", text("jingdu"));
        host.tap("link");
        until(host, () -> !(host.front() instanceof MiningDefendActivity));
    }

    @Test
    public void chartShowsTheCurveOfAPickedSensorAndPeriod() {
        siteWithSensors(host, "13200000107");
        host.startFragment(MainFourFragment.class.getName());
        until(host, () -> text("device").equals("风机一"));
        host.tap("location_name");
        pickInDialog(host, 1);
        until(host, () -> text("device").equals("温度一"));
        host.tap("search");
        assertEquals("请选择查询时间", host.lastToast());
        ((Spinner) host.find("Spinner01")).setSelection(1);
        host.settle();
        host.tap("startime");
        host.tap("tv_finish");
        assertEquals(10, text("startime").length());
        host.tap("search");
        LineChart chart = (LineChart) host.find("lineChart");
        until(host, () -> chart.getData() != null);
        assertEquals("值", chart.getData().getDataSets().get(0).getLabel());
        assertTrue(chart.getData().getDataSets().get(0).getValues().size() > 0);
    }

    @Test
    public void roadwayPageLoadsAndItsButtonOpensTheDetailPage() {
        host.startFragment(MainTwoFragment.class.getName());
        assertEquals("http://roadway.example/roadwayDrawings/#/wellLaneView?oreInfoId=1",
                shadowOf((WebView) host.find("myweb")).getLastLoadedUrl());
        host.tap("button3");
        assertTrue(host.front() instanceof WebViewDetailActivity);
    }
}
