package com.caldelia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.bean.UserBean;
import com.prirario.cn.R;

/**
 * 手机号 + 密码登录。可切换到验证码登录或注册；登录成功后由 loginSuccess 保存登录信息并进入首页。
 */
public class LoginActivity extends BaseLoginActivity {

    private EditText editPhone;
    private EditText editPassword;
    private ImageView passwordToggle;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        editPhone = findViewById(R.id.edit_phone);
        editPassword = findViewById(R.id.edit_password);
        passwordToggle = findViewById(R.id.password_toggle);
        passwordToggle.setOnClickListener(v -> togglePassword(passwordToggle, editPassword));
        findViewById(R.id.btn_login).setOnClickListener(v -> {
            String phone = editPhone.getText().toString();
            String password = editPassword.getText().toString();
            if (checkPhone(phone) && checkPassword(password)) {
                login(phone, password);
            }
        });
        findViewById(R.id.tv_code_login).setOnClickListener(v -> launchActivity(LoginCodeActivity.class));
        findViewById(R.id.tv_register).setOnClickListener(v ->
                launchActivity(new Intent(this, RegisterActivity.class).putExtra("res_type", "VM")));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setAgreementText((TextView) findViewById(R.id.tv_agreement), "登录");
    }

    private void login(String phone, String password) {
        NetWorkManager.getInstance().getService()
                .login(phone, password)
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<UserBean>() {
                    @Override
                    public void onSuccess(UserBean user) {
                        loginSuccess(user);
                    }
                });
    }
}
