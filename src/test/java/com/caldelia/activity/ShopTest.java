package com.caldelia.activity;

import android.content.Intent;
import android.widget.GridView;

import com.caldelia.entity.GridViewInfo;
import com.caldelia.http.NetWorkManager;
import com.caldelia.location.host.Host;
import com.caldelia.location.host.HostRunner;
import com.caldelia.location.mvp.activity.AboutUsActivity;
import com.caldelia.location.mvp.activity.MainActivity;
import com.caldelia.location.mvp.activity.MySetingActivity;
import com.caldelia.location.mvp.activity.PersonDataActivity;
import com.caldelia.location.publicview.SwitchView;
import com.syxrobot.jxdqrcodelib.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import stubserver.BackendApi;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The merchant's shop screens: dashboard, update check, orders, service items, coupons, vouchers, shop data, me tab. */
@RunWith(HostRunner.class)
public class ShopTest {
    private static int phones;
    private final ShopSession s = new ShopSession(String.format("13100001%03d", ++phones));
    private final Host host = s.host;

    @Test
    public void dashboardShowsFiguresAndItsTilesOpenTheirScreens() {
        s.signUpAndLogIn();
        s.until(() -> s.text("leiji").contains("."));
        // six seeded orders: four paid (25+48+78+230), two of them today (25+48)
        assertEquals("381.00", s.text("yue"));
        assertEquals("381.00", s.text("leiji"));
        assertEquals("2", s.text("today_number"));
        assertEquals("73.00", s.text("today_money"));
        assertEquals("您的店铺还未审核,请等待审核通过", host.lastToast());
        assertTrue(host.dialogs().isEmpty()); // the server's version is the app's: no update dialog
        Object[][] tiles = {{"item1", AddProjectActivity.class}, {"item2", TicketListActivity.class},
                {"item3", TodayMoneyActivity.class}, {"item4", TodayOrderActivity.class}, {"item5", ProjectListActivity.class},
                {"item6", EditShopActivity.class}, {"item7", YUeActivity.class}, {"item8", AllIncomeActivity.class},
                {"layout_title_bar_right_iv", ScanCodeActivity.class}};
        for (Object[] tile : tiles) {
            host.tap((String) tile[0]);
            assertEquals(tile[1], host.front().getClass());
            host.back();
            assertTrue(host.front() instanceof MainActivity);
        }
        host.front().recreate(); // the device is turned: the screen is made again from its saved state
        host.settle();
        s.until(() -> host.front() instanceof MainActivity && s.text("yue").equals("381.00"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void newerVersionOnTheServerOpensTheUpdateDialog() throws Exception {
        Field field = BackendServer.class.getDeclaredField("handlers");
        field.setAccessible(true);
        Map<String, BackendServer.Handler> handlers = (Map<String, BackendServer.Handler>) field.get(BackendServer.start());
        BackendServer.Handler released = handlers.get("get_version");
        // the server answers what a newer release would; the code's branch is what is tested
        handlers.put("get_version", r -> Map.of("versionNumber", 2, "versionName", "1.1", "versionFile", "",
                "updateContent", "修复已知问题", "mandatoryUpdate", true));
        try {
            s.signUpAndLogIn();
            s.until(() -> !host.dialogs().isEmpty());
            List<String> texts = host.texts();
            assertTrue(texts.toString(), texts.contains("1.1") && texts.contains("修复已知问题") && texts.contains("立即更新"));
            assertFalse(texts.contains("暂不更新")); // mandatory: no way to skip it
        } finally {
            handlers.put("get_version", released);
        }
    }

    @Test
    public void ordersTabListsPaidAndUnpaidOrders() {
        s.signUpAndLogIn();
        host.tap("订单");
        s.until(() -> s.rows("recyclerView") == 4 && host.texts().contains("名称：精致洗车"));
        host.tap("wei_pay");
        s.until(() -> s.rows("recyclerView") == 2 && host.texts().contains("取消支付"));
        host.startActivity(OrderListActivity.class.getName());
        s.until(() -> s.rows("recyclerView") == 4);
    }

    @Test
    public void serviceItemIsAddedEditedAndDeleted() {
        s.signUpAndLogIn();
        host.tap("item1");
        host.tap("link");
        assertEquals("请选择项目图片", host.lastToast());
        s.pickPicture("btn_get_shopimg", "wash.jpg");
        s.untilToast("0k"); // compressed (small pictures are kept as they are)
        s.openServiceTypes();
        host.row("recyclerView", 0); // 洗车
        s.until(() -> host.dialogs().size() == 2);
        host.row("recyclerView2", 1);
        assertEquals("已选择:精致洗车", s.text("c_type"));
        host.type("p_name", "精洗套餐");
        host.type("p_market", "68");
        host.type("p_price", "58");
        host.type("p_number", "10");
        host.tap("switchview"); // merchant coupon off, universal coupon stays on
        host.tap("link");
        s.untilToast("添加成功");
        host.tap("item5");
        s.until(() -> s.rows("recyclerView") == 1 && host.texts().contains("优惠价:￥58"));
        host.row("recyclerView", 0);
        assertEquals("精洗套餐", s.text("p_name"));
        assertFalse(((SwitchView) host.find("switchview")).isOpened());
        assertTrue(((SwitchView) host.find("switchview2")).isOpened());
        host.type("p_price", "55");
        host.tap("link");
        s.untilToast("修改成功");
        s.until(() -> host.texts().contains("优惠价:￥55"));
        host.row("recyclerView", 0);
        host.tap("layout_title_bar_right_tv");
        host.tap("yes");
        s.untilToast("删除成功");
        s.until(() -> host.front() instanceof ProjectListActivity && host.find("no_data").isShown());
        // an item is added meanwhile on another phone (as the add screen sends it): a pull lists it
        RequestBody item = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"serviceItemName\":\"打蜡\","
                + "\"marketPrice\":\"120\",\"actualPrice\":\"99\",\"limitedPurchaseQuantity\":5,\"universalTicket\":1,\"nonUniversalTicket\":1,\"serviceTypeId\":1}");
        NetWorkManager.getInstance().getService().Add_project(Collections.singletonMap("merchantCarWashItem", item),
                MultipartBody.Part.createFormData("image", "")).blockingGet();
        host.pull("recyclerView");
        s.until(() -> s.rows("recyclerView") == 1 && host.texts().contains("优惠价:￥99"));
    }

    @Test
    public void couponIsAddedViewedSwitchedOffAndDeleted() {
        s.signUpAndLogIn();
        host.tap("item2");
        s.until(() -> host.find("no_data").isShown());
        host.tap("layout_title_bar_right_tv");
        s.pickPicture("btn_get_shopimg", "ticket.jpg");
        s.untilToast("0k"); // compressed: its toast comes when the compression is done
        host.type("p_name", "新客立减");
        host.type("p_market", "10");
        host.type("q_number", "100");
        host.type("p_price", "到店洗车可用");
        host.type("p_number", "30");
        host.tap("link");
        assertEquals("请输入使用规则", host.lastToast());
        host.type("rule", "每单限用一张");
        host.tap("link");
        s.untilToast("添加成功");
        s.until(() -> s.rows("recyclerView") == 1 && host.texts().contains("￥10"));
        host.row("recyclerView", 0);
        s.until(() -> s.text("p_market").equals("10元"));
        assertEquals("新客立减", s.text("p_name"));
        assertEquals("30天", s.text("p_number"));
        assertTrue(((SwitchView) host.find("switchview")).isOpened());
        host.tap("switchview");
        s.untilToast("关闭优惠券");
        host.back();
        s.until(() -> s.rows("recyclerView") == 1);
        host.row("recyclerView", 0);
        s.until(() -> s.text("p_name").equals("新客立减"));
        assertFalse(((SwitchView) host.find("switchview")).isOpened());
        host.tap("layout_title_bar_right_tv");
        assertTrue(host.texts().contains("确定删除当前优惠券?"));
        host.tap("yes");
        s.untilToast("删除成功");
        s.until(() -> host.front() instanceof TicketListActivity && host.find("no_data").isShown());
    }

    @Test
    public void voucherCodeIsRedeemedTypedOrScannedOnce() {
        s.signUpAndLogIn();
        List<String> codes = BackendApi.voucherCodes(s.phone);
        host.tap("layout_title_bar_right_iv");
        host.tap("save");
        assertEquals("请输入核销码", host.lastToast());
        host.type("wulian_number", "12345");
        host.tap("save");
        s.untilToast("核销码无效");
        host.type("wulian_number", codes.get(0));
        host.tap("save");
        s.untilToast("核销成功");
        host.tap("save");
        s.untilToast("该核销码已使用");

        host.tap("扫码");
        assertTrue(host.front() instanceof CaptureActivity);
        host.scan("{\"sensorId\":\"\",\"cardId\":\"" + codes.get(1) + "\"}"); // the camera reads the customer's code
        assertEquals(codes.get(1), s.text("wulian_number"));
        host.tap("save");
        s.untilToast("核销成功");
        host.tap("扫码");
        host.scan("{\"sensorId\":\"\",\"cardId\":12345678}"); // a code that holds the id as a number
        assertEquals("12345678", s.text("wulian_number"));

        host.tap("sensor_list");
        GridView grid = (GridView) host.find("grid_view");
        host.row("grid_view", 1);
        assertTrue(((GridViewInfo) grid.getAdapter().getItem(1)).isChecked());
        host.row("grid_view", 1);
        assertFalse(((GridViewInfo) grid.getAdapter().getItem(1)).isChecked());
    }

    @Test
    public void shopDataSetUpAtSignUpIsShownAndSavedOnEdit() {
        s.signUpAndLogIn(() -> {
            s.pickPicture("btn_get_shopimg", "front.jpg");
            s.pickPicture("yyzz", "licence.jpg");
            host.type("shop_name", "南门洗车店");
            host.type("et_shopaddress", "南门路8号");
            s.until(() -> { // the business list comes from the server
                if (host.dialogs().isEmpty()) host.tap("yewu");
                return !host.dialogs().isEmpty();
            });
            host.row("recyclerView", 0);
            host.type("phone", "13100001999");
            host.type("yy_time", "8:00-20:00");
            host.type("jiesao", "精洗、打蜡");
            host.tap("link");
            s.untilToast("保存成功");
        });
        host.tap("item6");
        s.until(() -> s.text("shop_name").equals("南门洗车店"));
        assertEquals("南门路8号", s.text("et_shopaddress"));
        assertEquals("洗车美容", s.text("yewu"));
        assertEquals("8:00-20:00", s.text("yy_time"));
        host.type("shop_name", "南门精洗店");
        host.tap("link");
        s.untilToast("保存成功");
        host.tap("item6");
        s.until(() -> s.text("shop_name").equals("南门精洗店"));
        assertEquals("精洗、打蜡", s.text("jiesao"));
    }

    @Test
    public void meTabShowsTheUserAndOpensItsPages() {
        s.signUpAndLogIn();
        host.tap("我的");
        assertEquals("用户" + s.phone.substring(7), s.text("ygname"));
        host.tap("about_us");
        assertTrue(host.front() instanceof AboutUsActivity);
        assertEquals("版本号：1", s.text("tv_version"));
        host.back();
        host.find("update").performClick();
        Intent dial = shadowOf(host.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:000-0000000", dial.getDataString());
        host.settle();
        host.tap("jingxiang");
        assertTrue(host.front() instanceof WebViewDetailActivity);
        host.back();
        host.tap("headimg");
        assertTrue(host.front() instanceof MySetingActivity);
        host.tap("vip");
        assertTrue(host.front() instanceof VipActivity);
        assertEquals("用户" + s.phone.substring(7), s.text("tv_nickname"));
        host.tap("btn_pay");
        assertEquals("暂不支持在线支付", host.lastToast());
        host.back();
        host.tap("persondata");
        assertTrue(host.front() instanceof PersonDataActivity);
        assertEquals(s.phone, s.text("userInfo_phone"));
        host.tap("bind_zfb");
        assertTrue(host.front() instanceof BindZfbActivity);
    }

    @Test
    public void oldShopHomeShowsFiguresAndServiceItems() {
        s.signUpAndLogIn();
        host.tap("item1");
        s.pickPicture("btn_get_shopimg", "wax.jpg");
        s.untilToast("0k");
        s.openServiceTypes();
        host.row("recyclerView", 1);
        s.until(() -> host.dialogs().size() == 2);
        host.row("recyclerView2", 0);
        host.type("p_name", "打蜡");
        host.type("p_market", "120");
        host.type("p_price", "99");
        host.type("p_number", "5");
        host.tap("link");
        s.untilToast("添加成功");
        host.startActivity(ShopMainActivity.class.getName());
        s.until(() -> host.texts().contains("打蜡") && s.text("leiji").equals("381.00"));
        host.row("recyclerView", 0);
        assertTrue(host.front() instanceof EditProjectActivity);
        assertEquals("99", s.text("p_price"));
        host.back();
        host.tap("layout_title_bar_back_iv");
        assertTrue(host.front() instanceof PersonDataActivity);
    }
}
