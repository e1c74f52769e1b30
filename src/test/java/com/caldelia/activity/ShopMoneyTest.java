package com.caldelia.activity;


import com.caldelia.entity.QuanModel;
import com.caldelia.http.NetWorkManager;
import com.caldelia.location.host.Host;
import com.caldelia.location.host.HostRunner;
import com.caldelia.location.mvp.activity.MainActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import stubserver.BackendApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The merchant's money screens: income lists, balance, payout account, withdrawals; paging of the lists. */
@RunWith(HostRunner.class)
public class ShopMoneyTest {
    private static int phones;
    private final ShopSession s = new ShopSession(String.format("13100002%03d", ++phones));
    private final Host host = s.host;

    @Test
    public void incomeListsShowTodaysIncomeTodaysOrdersAndAllIncome() {
        s.signUpAndLogIn();
        host.tap("item3");
        s.until(() -> s.rows("recyclerView") == 2 && host.texts().contains("交易金额:48.00元")); // paid today
        host.back();
        host.tap("item4");
        s.until(() -> s.rows("recyclerView") == 3); // all of today's orders, one unpaid
        host.back();
        host.tap("item8");
        s.until(() -> s.rows("recyclerView") == 4 && host.texts().contains("名称:普通洗车"));
    }

    @Test
    public void balanceIsWithdrawnWithTheSmsCodeToTheBoundAccount() {
        s.signUpAndLogIn();
        host.tap("item7");
        s.until(() -> s.text("money").equals("381.00"));
        host.tap("save");
        assertEquals("您还未绑定提现账户,请先绑定", host.lastToast());
        assertTrue(host.front() instanceof BindZfbActivity);
        host.type("zhanghao", s.phone);
        host.tap("save");
        assertEquals("姓名不能为空", host.lastToast());
        host.type("name", "王五");
        host.tap("save");
        s.untilToast("绑定成功");
        assertTrue(host.front() instanceof MainActivity);
        host.startActivity(BindZfbActivity.class.getName());
        s.until(() -> s.text("name").equals("王五") && s.text("zhanghao").equals(s.phone));
        host.back();

        host.tap("item7");
        s.until(() -> s.text("zhanghao").equals(s.phone));
        host.tap("扫码");
        host.scan("{\"sensorId\":\"S-9\",\"cardId\":\"C-9\"}");
        assertEquals("S-9", s.text("number"));
        assertEquals("C-9", s.text("wulian_number"));
        host.type("number", "381.01");
        host.tap("save");
        assertEquals("输入的额度大于可提现余额", host.lastToast());
        assertTrue(host.dialogs().isEmpty());
        host.type("number", ".");
        host.tap("save");
        assertEquals("请输入正确的提现金额", host.lastToast());
        assertTrue(host.dialogs().isEmpty());
        host.type("number", "100");
        host.tap("save");
        String signUpCode = BackendApi.lastSms(s.phone);
        host.tap("yanzm");
        s.until(() -> !signUpCode.equals(BackendApi.lastSms(s.phone)));
        host.type("bank", "1");
        host.tap("common_dialog_confirm_tv");
        s.untilToast("验证码错误");
        host.tap("save");
        host.type("bank", BackendApi.lastSms(s.phone));
        host.tap("common_dialog_confirm_tv");
        s.untilToast("申请已提交");

        host.tap("item7");
        s.until(() -> s.text("money").equals("281.00"));
        assertEquals("冻结 100.00", s.text("dongjie"));
        host.tap("look_yue");
        s.until(() -> s.text("dongjie").equals("冻结: 100.00"));
        assertEquals("可用金额: 281.00", s.text("keyong"));
        host.back();
        host.tap("layout_title_bar_right_tv");
        s.until(() -> host.texts().contains("金额:100.00") && host.texts().contains("受理中"));
    }

    @Test
    public void couponListLoadsItsSecondPageAtTheEnd() {
        s.signUpAndLogIn();
        for (int i = 1; i <= 21; i++) { // as the add-coupon screen sends them
            QuanModel coupon = new QuanModel();
            coupon.setName("券" + i);
            coupon.setMoney("5");
            coupon.setDays("7");
            coupon.setIntro("满50可用");
            coupon.setRule("每单一张");
            RequestBody json = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(coupon));
            NetWorkManager.getInstance().getService().Add_quan(Collections.singletonMap("ticket", json),
                    MultipartBody.Part.createFormData("ticketImg", "")).blockingGet();
        }
        host.tap("item2");
        s.until(() -> s.rows("recyclerView") == 20);
        host.scrollToEnd("recyclerView");
        s.until(() -> s.rows("recyclerView") == 21);
        host.row("recyclerView", 20);
        s.until(() -> s.text("p_name").equals("券1"));
    }
}
