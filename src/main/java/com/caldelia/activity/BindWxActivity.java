/*
 * Logs in with phone number and SMS code, then links a WeChat account. It finishes through the
 * shared loginSuccess routine. launchActivity stores openId and accessToken as extras. onClick
 * sends button taps either to requesting a code or to logging in. A successful login registers the
 * user id with JPush, then calls bindWx with the extras. Only a successful bind stores the user
 * and opens the main screen.
 */
package com.caldelia.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.caldelia.base.BaseActivity;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.bean.UserBean;
import com.prirario.cn.R;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public class BindWxActivity extends BaseLoginActivity {
    /**
     * Extra keys written by launchActivity and read back after login succeeds.
     */
    public static final String OPEN_ID = "openId";
    public static final String ACCESS_TOKEN = "accessToken";

    @BindView(R.id.edit_phone)
     EditText editPhone;
    @BindView(R.id.edit_password)
     EditText editPassword;
    @BindView(R.id.password_toggle)
     ImageView passwordToggle;
    @BindView(R.id.edit_code)
     EditText editCode;
    @BindView(R.id.tv_code)
     TextView tvCode;
    @BindView(R.id.btn_sure)
     Button btnSure;

    /**
     * Hides the base class's private callback of the same name; it receives results from the alias
     * and tag call in login.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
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
     * The only shown way to supply OPEN_ID and ACCESS_TOKEN; any other start leaves both extras
     * null.
     */
    public static void launchActivity(Activity activity, String openId, String accessToken) {
        Intent intent = new Intent(activity, BindWxActivity.class);
        intent.putExtra(OPEN_ID, openId);
        intent.putExtra(ACCESS_TOKEN, accessToken);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_bind_wx;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    /**
     * The generated binding class routes these four views here through debouncing listeners.
     */
    @OnClick({R.id.password_toggle, R.id.tv_code, R.id.btn_sure,  R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.password_toggle:
                togglePassword(passwordToggle, editPassword);
                break;
            case R.id.tv_code:
                String phone = editPhone.getText().toString();
                if (checkPhone(phone)) {
                    // Styles the button before the countdown starts; the base onFinish later swaps
                    // this drawable for a plain color.
                    Drawable drawableRight = getBaseContext().getResources().getDrawable(R.drawable.shape_get_code_bg);
                    tvCode.setBackgroundDrawable(drawableRight);
                    tvCode.setTextColor(Color.parseColor("#ffcccccc"));
                    starContDown(tvCode);
                    // Requests the code with type "merchantLogin" right after the countdown
                    // starts.
                    getCode(phone, "merchantLogin");
                }
                break;
            case R.id.btn_sure:
                // Reuses the phone variable declared in the tv_code case, since all cases share
                // one switch scope.
                phone = editPhone.getText().toString();
                String code = editCode.getText().toString();
                // The && short-circuits, so an invalid phone stops here with one toast and the
                // code is not checked.
                if (checkPhone(phone) && checkCode(code)) {
                    login(phone, code);
                }
                break;
            case R.id.iv_back:
                killMyself();
                break;
        }
    }

    private void login(String phone, String code) {

        NetWorkManager.getInstance().getService()
                .loginCode(phone, code, 1)
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<UserBean>() {
                    @Override
                    public void onSuccess(UserBean userBean) {

                        JSONObject jsonObject = new JSONObject();
                        try {
                            // The JSON object only feeds the log line below.
                            jsonObject.put("alias", userBean.getId());
                            Log.e("json==123", jsonObject.toString());

                            Set<String> tags = new HashSet<>();
                            tags.add(String.valueOf(userBean.getId()));
                            // JPush setAlias takes a sequence number (2 here) and the user id as
                            // the alias.
                            JPushInterface.setAlias(BindWxActivity.this, 2, String.valueOf(userBean.getId()));

                            // Also sets alias and a one-element tag set holding the same id; the
                            // result goes to this class's mAliasCallback.
                            JPushInterface.setAliasAndTags(getApplicationContext(), String.valueOf(userBean.getId()), tags, mAliasCallback);
                        } catch (Exception e) {
                        }
                        Intent intent = getIntent();
                        // Reads the launch extras; they are null if the activity was not started
                        // through launchActivity.
                        bindWx(intent.getStringExtra(OPEN_ID), intent.getStringExtra(ACCESS_TOKEN), userBean);
                    }
                });
    }

    /**
     * userBean is passed along so the user is stored only after the bind succeeds. A failed bind
     * leaves no saved login.
     */
    private void bindWx(String openId, String accessToken, UserBean userBean) {
        NetWorkManager.getInstance().getService().bindWx(openId, accessToken)
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<String>() {
                    @Override
                    public void onSuccess(String s) {
                        loginSuccess(userBean);
                    }
                });
    }

}
