package com.caldelia.location.mvp.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.caldelia.activity.AskListActivity;
import com.caldelia.activity.HomeSearchActivity;
import com.caldelia.activity.LoginActivity;
import com.caldelia.activity.RegisterActivity;
import com.caldelia.data.UserInfoStore;
import com.caldelia.location.host.Host;
import com.caldelia.location.host.HostRunner;
import com.caldelia.location.mvp.LoginSP;
import com.caldelia.location.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.BackendApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Check-ins, FAQ, feedback, questions, messages, practice tests, the alternative home and the profile screens. */
@RunWith(HostRunner.class)
public class ProfileTest {
    private final Host host = new Host();

    @Before
    public void freshLoginPrefs() throws Exception {
        // LoginSP keeps the preferences of the Application it first saw; each test has a new one.
        java.lang.reflect.Field f = LoginSP.class.getDeclaredField("sInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Signs a new user up through the app's own sign-up screen with the code the SMS stand-in sent. */
    private String signUp() {
        int n = Integer.getInteger("profile.phones", 0) + 1;
        System.setProperty("profile.phones", String.valueOf(n));
        String phone = String.format("1340000%04d", n);
        host.startActivity(RegisterActivity.class.getName(), "res_type=VM");
        host.type("edit_phone", phone);
        tap("tv_code");
        await(() -> BackendApi.lastSms(phone) != null);
        host.type("edit_code", BackendApi.lastSms(phone));
        tap("btn_register");
        await(() -> !UserInfoStore.getInstance().getToken().isEmpty());
        return phone;
    }

    /**
     * A tap, then one frame: ButterKnife takes no second tap until a runnable posted to the tapped view has run,
     * and a fresh screen's views run posted work only after the first frame.
     */
    private void tap(String idOrText) {
        host.tap(idOrText);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        host.settle();
    }

    private void await(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) host.waitFor(50);
        assertTrue("timed out on " + host.describe(), done.getAsBoolean());
    }

    private void awaitText(String text) {
        await(() -> shown("") > 0 && String.join("|", host.texts()).contains(text));
    }

    private void awaitToast(String text) {
        await(() -> text.equals(host.lastToast()));
    }

    /** Texts on the laid-out screen that start with the prefix. */
    private long shown(String prefix) {
        View root = host.front().getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return host.texts().stream().filter(t -> t.startsWith(prefix)).count();
    }

    /** A picture file made here, for the picker or the camera to answer with. */
    private File picture() throws Exception {
        File file = new File(host.app().getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private void checkIn(String kind) {
        tap(kind);
        tap("tv_punch_card");
        tap("tv_punch_card");
        tap("确定");
        awaitText("开始打卡");
    }

    @Test
    public void checkInCountsStreakAndMakesShareCard() {
        signUp();
        host.startActivity(PunchCardActivity.class.getName());
        tap("tv_punch_card");
        assertEquals("请选择打卡类型", host.lastToast());

        tap("ll_study");
        tap("tv_punch_card");
        assertTrue(host.texts().contains("停止打卡"));
        host.waitFor(1100);
        tap("tv_punch_card");
        tap("取消");                       // not ended: the session goes on
        assertTrue(host.texts().contains("停止打卡"));
        tap("tv_punch_card");
        tap("确定");
        awaitToast("打卡成功");
        awaitText("已连续坚持1天");
        assertTrue(host.texts().contains("您已连续坚持了1天"));
        assertEquals(1, SPUtils.get(host.app(), "punchCardDay0", 0));
        assertTrue(host.texts().contains("开始打卡"));

        tap("tv_create");
        tap("微信");
        awaitToast("分享成功");
    }

    @Test
    public void listDeleteAndClearCheckIns() {
        signUp();
        host.startActivity(PunchCardActivity.class.getName());
        checkIn("ll_meditation");
        checkIn("ll_start");
        checkIn("ll_study");
        tap("历史");
        await(() -> shown("开始时间：") == 3);
        host.swipe("practice_test_listView", 0);   // swipe the first row open, then tap its delete button
        tap("删除");
        await(() -> shown("开始时间：") == 2);
        tap("清空");
        tap("确定");
        await(() -> shown("开始时间：") == 0);
        assertEquals(View.VISIBLE, host.find("no_data").getVisibility());
    }

    @Test
    public void faqDetailAndServiceCall() {
        signUp();
        ProblemActivity faq = (ProblemActivity) host.startActivity(ProblemActivity.class.getName());
        awaitText("如何添加监测点？");
        await(() -> !faq.service_phone.isEmpty()); // the service number comes in its own answer
        assertTrue(host.texts().contains("忘记密码怎么办？"));
        host.row("practice_test_listView", 3);
        assertTrue(host.front() instanceof ProblemDetailActivity);
        assertTrue(host.texts().contains("忘记密码怎么办？"));
        assertTrue(host.texts().contains("可使用验证码登录，登录后在个人信息中修改密码。"));
        tap("layout_title_bar_back_iv");
        host.find("ll_service").performClick();   // the dialer is outside the app: read the intent before the host drops it
        Intent dial = shadowOf(host.app()).getNextStartedActivity();
        host.settle();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    @Test
    public void feedbackWithPicture() throws Exception {
        signUp();
        Activity screen = host.startActivity(FeedbackActivity.class.getName());
        tap("tv_submit");
        assertEquals("请填写您的反馈建议", host.lastToast());
        host.type("et_question", "打卡记录能否导出？");
        tap("tv_submit");
        assertEquals("请填写您的联系方式", host.lastToast());
        tap("ll_add");
        tap("从相册选择");
        host.pick(picture());
        await(() -> host.find("ll_add").getVisibility() == View.GONE);
        host.type("et_input", "13400009999");
        tap("tv_submit");
        awaitToast("提交成功");
        assertEquals("", ((EditText) host.find("et_question")).getText().toString());
        assertEquals(View.GONE, host.find("ll_image").getVisibility());
    }

    @Test
    public void askQuestionWithPictureThenOpenList() throws Exception {
        signUp();
        Activity screen = host.startActivity(QuestionActivity.class.getName());
        host.type("et_question", "《千字文》从哪里开始读？");
        host.type("et_input", "微信同号");
        tap("ll_add");
        tap("拍照");
        host.shoot(picture());
        await(() -> host.find("ll_add").getVisibility() == View.GONE);
        tap("tv_submit");
        awaitToast("提交成功");
        tap("列表");                              // the list it opens is a mine site's sensor list: no site given
        assertTrue(host.front() instanceof AskListActivity);
        awaitToast("监测点不存在");

        host.startActivity(HomeSearchActivity.class.getName());   // the question is in the Q&A list
        host.type("editText", "千字文");
        host.action("editText");
        awaitText("《千字文》从哪里开始读？");
    }

    @Test
    public void messagesAndOneMessage() {
        signUp();
        host.startActivity(MessageCenterActivity.class.getName());
        awaitText("风机远程控制上线");
        assertTrue(host.texts().contains("系统升级通知"));
        host.row("practice_test_listView", 0);
        assertTrue(host.front() instanceof MessageDetailActivity);
        awaitText("人阅读");
        assertTrue(host.texts().contains("风机远程控制上线"));
    }

    @Test
    public void practiceTestsByType() {
        signUp();
        host.startActivity(SatPracticeTestActivity.class.getName(), "type=1", "catid=1");
        awaitText("2018年国学常识真题");
        assertTrue(host.texts().contains("真题模考"));
        assertEquals(2, shown("20"));
        tap("layout_title_bar_back_iv");
        host.startActivity(SatPracticeTestActivity.class.getName(), "type=30");
        awaitText("国学基础巩固练习（二）");
        assertTrue(host.texts().contains("巩固模考"));
    }

    @Test
    public void alternativeHome() throws Exception {
        signUp();
        host.startActivity(HomeActivity.class.getName());
        tap("个人中心");
        assertTrue(host.front() instanceof MyCenterActivity);
        tap("layout_title_bar_back_iv");
        tap("视频");
        assertEquals("该功能正在开发中,请等待", host.lastToast());
        tap("帮助中心");
        assertTrue(host.front() instanceof HelpActivity);
        WebView web = findWeb(host.front().getWindow().getDecorView());
        assertEquals("https://www.help-center.example/smartVentilationPage/#/helpCenter?oreUserId="
                + UserInfoStore.getInstance().getUser_id(), shadowOf(web).getLastLoadedUrl());
        tap("layout_title_bar_back_iv");
        tap("拍照");
        Activity camera = host.front();
        assertTrue(camera instanceof TakePhotoActivity);
        host.shoot(picture());
        ViewGroup content = camera.getWindow().getDecorView().findViewById(android.R.id.content);
        assertNotNull(((ImageView) content.getChildAt(0)).getDrawable());
    }

    private static WebView findWeb(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                WebView w = findWeb(g.getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    @Test
    public void profileEditsAreSavedAndShownAgain() throws Exception {
        String phone = signUp();
        Activity screen = host.startActivity(MyCenterActivity.class.getName());
        awaitText("用户" + phone.substring(7));
        tap("softcommt");
        tap("女");
        await(() -> host.texts().contains("女"));
        tap("address");
        host.row("dialog", 0);
        host.row("dialog", 0);
        host.row("dialog", 1);
        tap("headimg");
        tap("从相册选择");
        host.pick(picture());
        await(() -> LoginSP.getInstance().getUserLitpic().contains("/files/"));
        String avatar = LoginSP.getInstance().getUserLitpic();
        awaitText("北京市 北京市 西城区"); // the address was saved before the picture, but its answer may come after
        tap("layout_title_bar_back_iv");

        LoginSP.getInstance().setUserLitpic("");      // shown again from what the server holds
        host.startActivity(MyCenterActivity.class.getName());
        awaitText("北京市 北京市 西城区");
        assertTrue(host.texts().contains("女"));
        assertEquals(avatar, LoginSP.getInstance().getUserLitpic());
    }

    @Test
    public void changePasswordRulesThenLogInWithIt() {
        String phone = signUp();
        host.startActivity(MyCenterActivity.class.getName());
        tap("paswd");
        assertTrue(host.front() instanceof ChangePasswordActivity);
        host.type("tv_old_pwd", "000000");
        host.type("tv_new_pwd", "abc12 ");          // a trailing space does not count: only the trimmed text is sent
        host.type("tv_confirm_pwd", "abc12 ");
        tap("btn_save");
        assertEquals("请输入6位新密码", host.lastToast());
        host.type("tv_new_pwd", "abc12");
        host.type("tv_confirm_pwd", "abc12");
        tap("btn_save");
        assertEquals("请输入6位新密码", host.lastToast());
        host.type("tv_new_pwd", "abc123");
        host.type("tv_confirm_pwd", "abc124");
        tap("btn_save");
        assertEquals(host.app().getString(com.caldelia.location.R.string.password_two_error), host.lastToast());
        host.type("tv_confirm_pwd", "abc123");
        tap("btn_save");
        awaitToast("修改成功");
        assertFalse(host.front() instanceof ChangePasswordActivity);

        tap("paswd");
        host.type("tv_old_pwd", "000000");
        host.type("tv_new_pwd", "abcdef");
        host.type("tv_confirm_pwd", "abcdef");
        tap("btn_save");
        awaitToast("当前密码错误");

        host.startActivity(LoginActivity.class.getName());
        host.type("edit_phone", phone);
        host.type("edit_password", "abc123");
        tap("btn_login");
        await(() -> host.front() instanceof MainActivity);
    }
}
