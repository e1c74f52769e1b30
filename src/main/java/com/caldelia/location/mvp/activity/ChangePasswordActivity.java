/*
 * Lets the user change their account password using three fields (current, new and confirmation),
 * each with an eye icon that switches it between masked and plain text, plus a save button.
 * ButterKnife fills the view fields in onCreate and sends every click to onViewClicked. That
 * handler either toggles one field's visibility, closes the screen, or checks the input and sends
 * the old and new password to the server through NetWorkManager. A successful reply shows a toast
 * and finishes the activity. The three showPassword flags are the only state kept between clicks.
 */
package com.caldelia.location.mvp.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.caldelia.base.BaseActivity;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.bean.DataBean;

public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.title_top_ly)
    RelativeLayout titleTopLy;
    @BindView(R.id.tv_old_pwd)
    EditText tvOldPwd;
    @BindView(R.id.tv_new_pwd)
    EditText tvNewPwd;
    @BindView(R.id.tv_confirm_pwd)
    EditText tvConfirmPwd;
    @BindView(R.id.password_toggle)
    ImageView passwordToggle;
    @BindView(R.id.password_toggle1)
    ImageView passwordToggle1;
    @BindView(R.id.password_toggle2)
    ImageView passwordToggle2;
    /**
     * One visibility flag per password field. Each starts false (masked) and is flipped only by
     * its own toggle method, so the first tap on an eye icon shows that field as plain text.
     */
    private boolean showPassword1;
    private boolean showPassword2;
    private boolean showPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Asks the system to draw dark status-bar icons, for a light background behind the bar.
        getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Fills the @BindView fields and attaches the click listeners through
        // ChangePasswordActivity_ViewBinding. The fields stay null until this runs, so any code
        // that touches them must run after it.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResId() {

        return R.layout.activity_change_password;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Sets the screen title text (a Chinese "change password" label) and draws it in black.
        layoutTitleBarTitleTv.setText("修改密码");
        layoutTitleBarTitleTv.setTextColor(Color.BLACK);
    }

    /**
     * All five ids share this one handler, and the switch picks the action from the id of the
     * clicked view.
     */
    @OnClick({ R.id.layout_title_bar_back_iv, R.id.btn_save, R.id.password_toggle, R.id.password_toggle1, R.id.password_toggle2 })
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.password_toggle:
                togglePassword(passwordToggle,tvOldPwd);
                break;
            case R.id.password_toggle1:
                togglePassword1(passwordToggle1,tvNewPwd);
                break;
            case R.id.password_toggle2:
                togglePassword2(passwordToggle2,tvConfirmPwd);
                break;
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
            case R.id.btn_save:
                // The checks run in a fixed order and stop at the first failure with a toast: each
                // field must be non-empty, then each must be at least 6 characters, then the new
                // password must equal the confirmation. For example, old "123456" with new "abc"
                // and confirm "abc" passes the empty checks but stops at the new-password length
                // check, so the match check is never reached.
                if (TextUtils.isEmpty(tvOldPwd.getText().toString().trim())) {
                    ToastUtils.showLong("请输入当前密码");
                    return;
                } else if (TextUtils.isEmpty(tvNewPwd.getText().toString().trim())) {
                    ToastUtils.showLong("请输入新密码");
                    return;
                } else if (TextUtils.isEmpty(tvConfirmPwd.getText().toString().trim())) {
                    ToastUtils.showLong("请输入确认密码");
                    return;
                } else if (tvOldPwd.getText().toString().length() <6) {
                    ToastUtils.showLong("请输入6位当前密码");
                    return;
                } else if (tvNewPwd.getText().toString().trim().length() <6) {
                    ToastUtils.showLong("请输入6位新密码");
                    return;
                } else if (tvConfirmPwd.getText().toString().trim().length() <6) {
                    ToastUtils.showLong("请输入6位确认密码");
                    return;
                } else if (!tvNewPwd.getText().toString().equals(tvConfirmPwd.getText().toString())) {
                    ToastUtils.showLong(getResources().getString(R.string.password_two_error));
                    return;
                }

                // Only the trimmed old and new passwords are sent; the confirmation field only
                // gates the request. The reply passes through RxUtil.handleResultAsync and
                // bindLifecycle before the subscriber sees it.
                NetWorkManager.getInstance()
                        .getService()
                        .change_password(tvOldPwd.getText().toString().trim(),
                                tvNewPwd.getText().toString().trim())
                        .compose(RxUtil.handleResultAsync())
                        .as(bindLifecycle())
                        .subscribe(new ErrorHandleSubscriber<DataBean>() {

                            @Override
                            public void onSuccess(DataBean t) {

                                // Uses the project's own ToastUtils by its full name, because the
                                // imported blankj ToastUtils already takes the simple name in this
                                // file.
                                com.caldelia.location.util.ToastUtils.showLongToast(ChangePasswordActivity.this, "修改成功");
                                // The activity finishes only on success. On error it stays open
                                // with the entered text still in the fields.
                                finish();
                            }

                            @Override
                            public void onError(Throwable e) {

                                // Error handling is left entirely to ErrorHandleSubscriber.
                                super.onError(e);
                            }
                        });
                break;
        }
    }

    //密码小眼睛操作的方法
    public void togglePassword(ImageView password_toggle, EditText mEdtPassword) {

        // Flips the flag first, then applies it, so the icon and the transformation always match
        // the new value. HideReturnsTransformationMethod shows the characters as typed, while
        // PasswordTransformationMethod masks them.
        showPassword = !showPassword;
        if (showPassword) {
            // 显示密码
            password_toggle.setImageResource(R.drawable.ic_password_show);
            mEdtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            // 隐藏密码
            password_toggle.setImageResource(R.drawable.ic_password_hide);
            mEdtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

    }

    //密码小眼睛操作的方法
    public void togglePassword1(ImageView password_toggle, EditText mEdtPassword) {

        // Same steps as togglePassword, but driven by showPassword1, which belongs to the
        // new-password field.
        showPassword1 = !showPassword1;
        if (showPassword1) {
            // 显示密码
            password_toggle.setImageResource(R.drawable.ic_password_show);
            mEdtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            // 隐藏密码
            password_toggle.setImageResource(R.drawable.ic_password_hide);
            mEdtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

    }

    //密码小眼睛操作的方法
    public void togglePassword2(ImageView password_toggle, EditText mEdtPassword) {

        // Same steps again, driven by showPassword2, which belongs to the confirmation field.
        showPassword2 = !showPassword2;
        if (showPassword2) {
            // 显示密码
            password_toggle.setImageResource(R.drawable.ic_password_show);
            mEdtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            // 隐藏密码
            password_toggle.setImageResource(R.drawable.ic_password_hide);
            mEdtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

    }

}
