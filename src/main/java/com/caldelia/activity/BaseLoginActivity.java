/*
 * Shared base for login screens. It checks phone, password and code input, showing a toast and
 * returning false on the first failed rule. It runs a 60-second countdown on the get-code button,
 * flips password visibility, and builds agreement text with two tappable links. It asks the server
 * for a verification code, and after login it stores the user and restarts the task at
 * MainActivity. The countdown timer and the password-visibility flag are shared state. The timer
 * is built once, reused by later calls, and cancelled in onDestroy.
 */
package com.caldelia.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.caldelia.base.BaseActivity;
import com.caldelia.data.UserInfoStore;
import com.caldelia.entity.ModelEntry;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.bean.UserBean;
import com.caldelia.location.mvp.LoginSP;
import com.caldelia.location.mvp.activity.MainActivity;
import com.caldelia.location.util.MySharedPreferences;
import com.prirario.cn.R;

import java.util.Locale;
import java.util.Set;

public abstract class BaseLoginActivity extends BaseActivity {

    /**
     * Built lazily on the first starContDown call and then reused; onDestroy cancels it so no tick
     * touches views after the screen is gone.
     */
    public CountDownTimer countDownTimer;
    private final static int MSG_SET_ALIAS = 1001;
    /**
     * Starts false, so the first togglePassword call reveals the text.
     */
    private boolean showPassword;
    /**
     * Countdown length in seconds; the timer multiplies it into 60 * 1000 = 60000 ms.
     */
    private static final int COUNT = 60;

    // Sets the JPush alias carried in the message
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only MSG_SET_ALIAS is handled, and msg.obj must be a String alias, otherwise the
            // cast throws ClassCastException.
            if (msg.what == MSG_SET_ALIAS) {
                // Passes null tags, so only the alias is sent; the outcome arrives in
                // mAliasCallback.
                JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
            }
        }
    };

    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            // Code 0 is written at error log level. 6002 and every other code produce no log
            // output.
            switch (code) {
                case 0:
                    logs = "Set tag and alias success极光推送别名设置成功";
                    Log.e("TAG", logs);
                    break;
                case 6002:
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
            }

        }
    };

    /**
     * One flag serves the whole activity, so two password fields toggled through this method would
     * share and flip the same state.
     */
    public void togglePassword(ImageView passwordToggle, EditText editPassword) {
        showPassword = !showPassword;
        if (showPassword) {
            passwordToggle.setImageResource(R.drawable.ic_password_show);
            editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            passwordToggle.setImageResource(R.drawable.ic_password_hide);
            editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    //验证码倒计时
    public void starContDown(final TextView tvCode) {
        // Disabled for the whole countdown so repeated taps cannot start it again; only onFinish
        // re-enables it.
        tvCode.setEnabled(false);
        // The timer is created once and captures the first TextView passed in. Later calls with a
        // different TextView still update the first one.
        if (countDownTimer == null) {
            // Runs 60000 ms in total and ticks every 1000 ms.
            countDownTimer = new CountDownTimer(COUNT * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, so 59500 ms left shows as "59s".
                    tvCode.setText(String.format(Locale.CHINA, "%ds", millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    // Restores colors, label and clickability once the countdown ends.
                    tvCode.setBackgroundColor(Color.parseColor("#ffbe9f67"));
                    tvCode.setTextColor(Color.parseColor("#ffcccccc"));
                    tvCode.setText("获取验证码");
                    tvCode.setEnabled(true);
                }
            };

        }
        // Calling start on an existing timer restarts it from the full 60 seconds.
        countDownTimer.start();
    }

    //校验手机号
    public boolean checkPhone(String phone) {
        // Null or empty input fails first. Only non-empty text reaches the RegexUtils
        // mobile-number check.
        if (TextUtils.isEmpty(phone)) {
            showMessage("请输入手机号码");
            return false;
        } else if (!RegexUtils.isMobileSimple(phone)) {
            showMessage("请输入正确的手机号码");
            return false;
        }
        return true;
    }

    //校验密码
    public boolean checkPassword(String password) {
        if (TextUtils.isEmpty(password)) {
            showMessage("请输入密码");
            return false;
        } else if (password.length() < 6 || password.length() > 18) {
            showMessage("密码长度为6~18位");
            return false;
        }
        return true;
    }

    public boolean checkCode(String code) {
        if (TextUtils.isEmpty(code)) {
            // Uses a long toast, while the other checks use showMessage.
            showLongMessage("请输入验证码");
            return false;
        }
        return true;
    }

    /**
     * btn_text starts the sentence. For example, "登录" yields "登录即代表你同意《用户协议》和《隐私政策》", where only
     * the two bracketed titles are tappable.
     */
    public void setAgreementText(TextView tvAgreement, String btn_text) {
        // Each setForegroundColor and setClickSpan call styles the segment appended just before
        // it.
        SpannableStringBuilder protocolBuilder = new SpanUtils()
                .append(btn_text + "即代表你同意")
                .setForegroundColor(Color.parseColor("#999999"))
                .append("《用户协议》")
                .setForegroundColor(Color.parseColor("#BE9F67"))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Intent intent = new Intent(BaseLoginActivity.this, FuWuXieYiActivity.class);
                        // The user agreement opens FuWuXieYiActivity with type "5"; the privacy
                        // link below opens WebViewDetailActivity with type "6".
                        intent.putExtra("type", "5");
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // Clears the underline after the default link styling from super has been
                        // applied.
                        ds.setUnderlineText(false);
                    }
                })
                .append("和")
                .setForegroundColor(Color.parseColor("#999999"))
                .append("《隐私政策》")
                .setForegroundColor(Color.parseColor("#BE9F67"))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Intent intent = new Intent(BaseLoginActivity.this, WebViewDetailActivity.class);
                        intent.putExtra("type", "6");
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                    }
                })
                .create();
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setText(protocolBuilder);
    }

    //登陆逻辑
    public void loginSuccess(UserBean userBean) {
        // Saves the whole bean, then writes individual fields into UserInfoStore and LoginSP, and
        // sets the login marker to "1" before opening the main screen.
        showMessage("登录成功");
        UserInfoStore.getInstance().saveUserInfo(userBean);
        LoginSP.getInstance().setUserName(userBean.getNickname());
        LoginSP.getInstance().setUserMobile(userBean.getMobile());
        UserInfoStore.getInstance().setUser_id(String.valueOf(userBean.getId()));
        UserInfoStore.getInstance().setToken(userBean.getToken());
        UserInfoStore.getInstance().setDefend_ID(userBean.getStoreId());
        UserInfoStore.getInstance().setUserType(userBean.getUserType());
        MySharedPreferences.getInstance(this).setLoginLine("1");
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every activity in the task, login screens
        // included, so Back cannot return to them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    //获取验证码
    public void getCode(String phone, String codeType) {
        // bindLifecycle ties the request to this screen's lifecycle. Only success is handled here,
        // with a toast; failures are left to ErrorHandleSubscriber.
        NetWorkManager.getInstance().getService()
                .getVerificationCode(phone, codeType)
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<ModelEntry>() {
                    @Override
                    public void onSuccess(ModelEntry modelEntry) {
                       showMessage("验证码已发送");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no code was ever requested, so the timer is cancelled only if it exists.
        if (countDownTimer != null) {
            countDownTimer.cancel();

        }
    }

}
