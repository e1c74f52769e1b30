/*
 * Runs the SMS-code login screen. initData fills in the agreement text, and onClick handles every
 * bound tap. Requesting a code first checks the phone, then greys the code button, starts its
 * countdown and asks for a code with purpose "merchantLogin". A login tap checks the phone and
 * then the code, and only then calls login, which sends both to the code-login service and passes
 * the returned user to loginSuccess. The phone and code checks, the countdown, the code request
 * and the post-login handling are all inherited.
 */
package com.caldelia.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldelia.base.BaseActivity;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.bean.UserBean;
import com.prirario.cn.R;

public class LoginCodeActivity extends BaseLoginActivity {

    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.tv_code)
    TextView tvCode;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login_code;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setAgreementText(tvAgreement, "登录");
    }

    @OnClick({R.id.iv_back, R.id.tv_password_login, R.id.tv_code, R.id.btn_login, R.id.tv_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                killMyself();
                break;
            // Switching to password login is handled exactly like back: both only call killMyself.
            case R.id.tv_password_login:
                killMyself();
                break;
            case R.id.tv_code:
                // The phone is checked before any styling, so an invalid number leaves the button
                // look and the countdown untouched.
                String phone = editPhone.getText().toString();
                if (!checkPhone(phone)) {
                    return;
                }
                // Restyling and starting the countdown come before the code request is sent, so
                // the button is locked before the request is even issued.
                Drawable drawable2 = getBaseContext().getResources().getDrawable(R.drawable.shape_get_code_bg);
                tvCode.setBackgroundDrawable(drawable2);
                tvCode.setTextColor(Color.parseColor("#ffcccccc"));
                starContDown(tvCode);
                getCode(phone, "merchantLogin");
                break;
            case R.id.btn_login:
                String phoneNumber = editPhone.getText().toString();
                String code = editCode.getText().toString();

                // The checks run in order and return on the first failure, so a bad phone stops
                // the flow before the code is looked at, and login runs only when both pass.
                if (!checkPhone(phoneNumber)) {
                    return;
                }

                if (!checkCode(code)) {
                    return;
                }
                login(phoneNumber, code);
                break;
            case R.id.tv_register:
                launchActivity(new Intent(this, RegisterActivity.class).putExtra("res_type", "VM"));
                break;
            default:
                break;
        }
    }

    /**
     * Sends phone, code and a fixed third argument of 1. RxUtil unwraps the result asynchronously
     * and bindLifecycle ties the call to this screen's lifecycle. Only success is overridden here,
     * so errors get ErrorHandleSubscriber's default handling.
     */
    private void login(String phone, String code) {
        NetWorkManager.getInstance().getService()
                .loginCode(phone, code, 1)
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new BaseActivity.ErrorHandleSubscriber<UserBean>() {
                    @Override
                    public void onSuccess(UserBean user) {
                        loginSuccess(user);
                    }
                });
    }
}
