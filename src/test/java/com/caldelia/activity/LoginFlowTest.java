package com.caldelia.activity;

import android.Manifest;
import android.location.Address;
import android.location.Geocoder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.caldelia.data.UserInfoStore;
import com.caldelia.location.host.Host;
import com.caldelia.location.host.HostRunner;
import com.caldelia.location.mvp.activity.ChangePasswordActivity;
import com.caldelia.location.mvp.activity.MainActivity;
import com.caldelia.location.mvp.activity.PersonDataActivity;
import com.caldelia.location.util.MySharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.BackendApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signing up, setting up the shop, logging in (password, SMS code, WeChat link), agreements, splash and logout. */
@RunWith(HostRunner.class)
public class LoginFlowTest {
    private static final String PRIVACY_URL = "https://company.example/app/PrivacyPolicy/index2.html";
    private final Host host = new Host();

    private void until(BooleanSupplier done) {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) host.waitFor(50);
    }

    /** Taps 获取验证码 and returns the code the phone then receives. */
    private String requestCode(String phone) {
        String before = BackendApi.lastSms(phone);
        host.tap("tv_code");
        until(() -> BackendApi.lastSms(phone) != null && !BackendApi.lastSms(phone).equals(before));
        return BackendApi.lastSms(phone);
    }

    /** Signs up through the code-login screen's register link; ends on shop setup. */
    private void signUp(String phone) {
        host.startActivity(LoginCodeActivity.class.getName());
        host.tap("tv_register");
        host.type("edit_phone", phone);
        host.type("edit_code", requestCode(phone));
        host.tap("btn_register");
        until(() -> host.front() instanceof AddShopActivity);
    }

    private void loginByCode(String phone) {
        host.startActivity(LoginCodeActivity.class.getName());
        host.type("edit_phone", phone);
        host.type("edit_code", requestCode(phone));
        host.tap("btn_login");
        until(() -> host.front() instanceof MainActivity);
    }

    private String loginLine() {
        return MySharedPreferences.getInstance(host.app()).getLoginLine();
    }

    private void assertLoggedIn() {
        assertTrue(host.front() instanceof MainActivity);
        UserInfoStore store = UserInfoStore.getInstance();
        assertFalse(store.getToken().isEmpty());
        assertTrue(store.getUser_id().matches("\\d+"));
        assertTrue(store.getDefend_ID().matches("\\d+"));
        assertEquals("2", store.getUserType());
        assertEquals("1", loginLine());
    }

    private void assertLoggedOut() {
        assertTrue(host.front() instanceof LoginActivity);
        assertEquals("", UserInfoStore.getInstance().getUser_id());
        assertEquals("", UserInfoStore.getInstance().getDefend_ID());
        assertEquals("", loginLine());
    }

    /** Taps the link span with this label inside a text view. */
    private void tapLink(String id, String label) {
        TextView view = (TextView) host.find(id);
        Spanned text = (Spanned) view.getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().equals(label)) span.onClick(view);
        }
        host.settle();
    }

    private String loadedUrl() {
        return shadowOf((WebView) host.find("wvss")).getLastLoadedUrl();
    }

    @Test
    public void signUpStoresSessionAndOpensShopSetup() {
        String phone = "13000000001";
        host.startActivity(LoginCodeActivity.class.getName());
        host.tap("tv_register");
        assertTrue(host.front() instanceof RegisterActivity);
        host.type("edit_phone", phone);
        String before = BackendApi.lastSms(phone);
        host.tap("tv_code");
        // the countdown starts with the tap (the wait for the code below moves the device clock on)
        assertTrue(((TextView) host.find("tv_code")).getText().toString().matches("(59|60)s"));
        assertFalse(host.find("tv_code").isEnabled());
        until(() -> BackendApi.lastSms(phone) != null && !BackendApi.lastSms(phone).equals(before));
        String code = BackendApi.lastSms(phone);
        host.type("edit_code", code);
        host.tap("btn_register");
        until(() -> host.front() instanceof AddShopActivity);
        assertTrue(host.front() instanceof AddShopActivity);
        assertFalse(UserInfoStore.getInstance().getToken().isEmpty());
        assertTrue(UserInfoStore.getInstance().getUser_id().matches("\\d+"));
        assertTrue(UserInfoStore.getInstance().getDefend_ID().matches("\\d+"));
    }

    @Test
    public void signUpRefusesBadPhoneWrongCodeAndKnownPhone() {
        host.startActivity(RegisterActivity.class.getName(), "res_type=VM");
        host.tap("tv_code");
        assertEquals("请输入手机号码", host.lastToast());
        host.type("edit_phone", "1300000");
        host.tap("tv_code");
        assertEquals("请输入正确的手机号码", host.lastToast());
        assertEquals("获取验证码", ((TextView) host.find("tv_code")).getText().toString());
        assertNull(BackendApi.lastSms("1300000"));

        String phone = "13000000002";
        host.type("edit_phone", phone);
        String code = requestCode(phone);
        host.type("edit_code", code.equals("000000") ? "111111" : "000000");
        host.tap("btn_register");
        until(() -> "验证码错误".equals(host.lastToast()));
        assertTrue(host.front() instanceof RegisterActivity);
        host.type("edit_code", code);
        host.tap("btn_register");
        until(() -> host.front() instanceof AddShopActivity);

        host.startActivity(RegisterActivity.class.getName(), "res_type=VM");
        host.type("edit_phone", phone);
        host.type("edit_code", requestCode(phone));
        host.tap("btn_register");
        until(() -> "该手机号已注册，请直接登录".equals(host.lastToast()));
        assertTrue(host.front() instanceof RegisterActivity);
    }

    /** The platform geocoder, answering with the places a test sets. */
    @Implements(Geocoder.class)
    public static class Places {
        static List<Address> found;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return found;
        }
    }

    @Test
    @Config(shadows = Places.class)
    public void shopSetupUploadsLocatedShopWithTwoPhotos() throws Exception {
        shadowOf(host.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.location(30.5728, 104.0668);
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, "四川省成都市武侯区天府大道100号");
        address.setAdminArea("四川省");
        address.setLocality("成都市");
        address.setSubLocality("武侯区");
        Places.found = Collections.singletonList(address);

        String phone = "13000000003";
        signUp(phone);
        AddShopActivity shop = (AddShopActivity) host.front();
        assertEquals("四川省成都市武侯区天府大道100号", ((TextView) host.find("et_shopaddress")).getText().toString());
        host.tap("link");
        assertEquals("请选店铺图片", host.lastToast());

        pickPhoto("btn_get_shopimg", "shop.jpg");
        pickPhoto("yyzz", "license.jpg");
        until(() -> shop.file1 != null && shop.file2 != null);
        until(() -> !shop.typeArrayList.isEmpty());
        host.tap("yewu");
        host.row("recyclerView", 1);
        assertEquals("汽车维修", ((TextView) host.find("yewu")).getText().toString());
        host.type("shop_name", "天府洗车行");
        host.type("phone", "02887654321");
        host.type("yy_time", "08:00-20:00");
        host.type("jiesao", "精洗与保养");
        host.tap("link");
        until(() -> host.front() != shop);
        assertEquals("保存成功", host.lastToast());

        Map<String, String> held = BackendApi.account(phone);
        assertTrue(held.get("shop").contains("天府洗车行"));
        assertTrue(held.get("shop").contains("成都市"));
        assertTrue(held.get("shop").contains("104.0668"));
        assertTrue(held.get("storePic").contains("/files/"));
        assertNotEquals(held.get("storePic"), held.get("businessLicense"));
    }

    /** Taps a photo slot and answers the picker it starts with a file. */
    private void pickPhoto(String slot, String name) throws Exception {
        File photo = new File(host.app().getCacheDir(), name);
        Files.write(photo.toPath(), ("photo " + name).getBytes());
        host.tap(slot);
        host.pick(photo);
    }

    @Test
    public void passwordLoginOpensMainAndWrongPasswordShowsServerMessage() {
        String phone = "13000000004";
        signUp(phone);
        host.startActivity(LoginActivity.class.getName());
        host.type("edit_phone", phone);
        host.type("edit_password", "secret12");
        host.tap("btn_login");
        until(() -> "尚未设置密码，请使用验证码登录".equals(host.lastToast()));

        host.startActivity(ChangePasswordActivity.class.getName());
        host.type("tv_old_pwd", "000000");
        host.type("tv_new_pwd", "secret12");
        host.type("tv_confirm_pwd", "secret12");
        host.tap("btn_save");
        until(() -> host.front() instanceof LoginActivity);

        host.type("edit_password", "secret");
        host.tap("btn_login");
        until(() -> "密码错误".equals(host.lastToast()));
        assertTrue(host.front() instanceof LoginActivity);
        host.type("edit_password", "secret12");
        host.tap("btn_login");
        until(() -> host.front() instanceof MainActivity);
        assertLoggedIn();
    }

    @Test
    public void codeLoginStoresSessionAndWrongCodeIsRefused() {
        host.startActivity(LoginCodeActivity.class.getName());
        host.type("edit_phone", "13000000099");
        requestCode("13000000099");
        host.type("edit_code", "123456");
        host.tap("btn_login");
        until(() -> "该手机号未注册".equals(host.lastToast()));

        String phone = "13000000005";
        signUp(phone);
        host.startActivity(LoginCodeActivity.class.getName());
        host.type("edit_phone", phone);
        String code = requestCode(phone);
        host.type("edit_code", code.equals("000000") ? "111111" : "000000");
        host.tap("btn_login");
        until(() -> "验证码错误".equals(host.lastToast()));
        assertTrue(host.front() instanceof LoginCodeActivity);
        host.type("edit_code", code);
        host.tap("btn_login");
        until(() -> host.front() instanceof MainActivity);
        assertLoggedIn();
    }

    @Test
    public void weChatLinkLogsInAndBindsOpenId() {
        String phone = "13000000006";
        signUp(phone);
        host.startActivity(LoginActivity.class.getName());
        BindWxActivity.launchActivity(host.front(), "wx-open-6", "wx-access-6");
        host.settle();
        assertTrue(host.front() instanceof BindWxActivity);
        host.type("edit_phone", phone);
        host.type("edit_code", requestCode(phone));
        host.tap("btn_sure");
        until(() -> host.front() instanceof MainActivity);
        assertLoggedIn();
        assertEquals("wx-open-6", BackendApi.account(phone).get("openId"));
    }

    @Test
    public void agreementAndPrivacyPagesOpen() {
        host.startActivity(LoginActivity.class.getName());
        tapLink("tv_agreement", "《用户协议》");
        assertTrue(host.front() instanceof FuWuXieYiActivity);
        assertTrue(host.texts().contains("用户服务协议"));
        host.tap("tv_cancel");
        tapLink("tv_agreement", "《隐私政策》");
        assertTrue(host.front() instanceof WebViewDetailActivity);
        assertEquals(PRIVACY_URL, loadedUrl());

        host.launch();
        host.tap("yinsi");
        assertTrue(host.front() instanceof YinSiActivity);
        assertEquals(PRIVACY_URL, loadedUrl());
    }

    @Test
    public void splashOpensMainWhenLoggedInAndStaleTokenLogsOut() {
        String phone = "13000000007";
        signUp(phone);
        loginByCode(phone);
        SPUtils.getInstance().put("agreement", true);
        host.launch();
        until(() -> host.front() instanceof MainActivity);
        assertTrue(host.texts().contains("我的门店"));

        UserInfoStore.getInstance().setToken("stale");
        host.launch();
        until(() -> host.front() instanceof LoginActivity);
        assertEquals("登录已失效，请重新登录", host.lastToast());
        assertLoggedOut();
    }

    @Test
    public void logoutFromMeTabAndFromSettings() {
        String phone = "13000000008";
        signUp(phone);
        loginByCode(phone);
        host.tap("我的");
        host.tap("loginout");
        host.tap("确定");
        assertLoggedOut();
        assertEquals("", UserInfoStore.getInstance().getToken());

        loginByCode(phone);
        host.startActivity(PersonDataActivity.class.getName());
        host.tap("logout");
        host.tap("确定");
        assertLoggedOut();
    }
}
