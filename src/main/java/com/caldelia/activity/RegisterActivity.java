/*
 * Handles registration by phone number and SMS code. Tapping the code button requests a
 * verification code after checkPhone passes and starts a countdown on that button. Tapping
 * register sends the code, the phone and the "res_type" intent extra to the register endpoint. On
 * success it stores the token, user ID and store ID, opens AddShopActivity and closes this screen.
 * The back arrow and the login link both close the screen.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldelia.base.BaseActivity;
import com.caldelia.data.UserInfoStore;
import com.caldelia.entity.LoginModel;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.prirario.cn.R;

public class RegisterActivity extends BaseLoginActivity {

    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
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
    @BindView(R.id.btn_register)
    Button btnRegister;
    /**
     * Replaced in initData by the intent extra, which is later sent as the register call's flag.
     */
    String res_type="1";
    @Override
    public int getLayoutResId() {
        return R.layout.activity_register;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setAgreementText(tvAgreement, "注册");
        // The launching intent must carry "res_type"; if it doesn't, getStringExtra returns null
        // and the equals call below throws NullPointerException.
        res_type  =getIntent().getStringExtra("res_type");
        if(res_type.equals("VM")){

        }else if(res_type.equals("GS")){

        }else if(res_type.equals("CP")){

        }else if(res_type.equals("RV")){

        }
    }


    @OnClick({R.id.btn_register, R.id.tv_code,R.id.iv_back,R.id.tv_login,R.id.password_toggle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                killMyself();
                break;
            case R.id.password_toggle:
                togglePassword(passwordToggle, editPassword);
                break;
            case R.id.tv_code:
                String phone = editPhone.getText().toString();
                // Only a phone that passes checkPhone greys out the button, starts the countdown
                // and requests a code of type "merchantLogin".
                if(checkPhone(phone)){
                    Drawable background = getBaseContext().getResources().getDrawable(R.drawable.shape_get_code_bg);
                    tvCode.setBackgroundDrawable(background);
                    tvCode.setTextColor(Color.parseColor("#ffcccccc"));
                    starContDown(tvCode);
                    getCode(phone,"merchantLogin");
                }
                break;
            case R.id.btn_register:
                String phone1 = editPhone.getText().toString();
                String code = editCode.getText().toString();
                // Both checks must pass before the request is sent; the fourth argument is a fixed
                // literal.
                if(checkPhone(phone1)&&checkCode(code)){
                    register(code,phone1,res_type,"5566");

                }

                break;
            case R.id.tv_login:
                killMyself();
                break;
        }
    }




    /**
     * Errors are left to ErrorHandleSubscriber, so only success is handled here.
     */
    private void register(String code,String phone,String flag,String fixedCode) {
        NetWorkManager.getInstance().getService().register(code,phone,flag,fixedCode)
                .compose(RxUtil.handleResultAsync())
                .as(this.bindLifecycle())
                .subscribe(new BaseActivity.ErrorHandleSubscriber<LoginModel>() {
                    @Override
                    public void onSuccess(LoginModel model) {
                        showMessage("注册成功");
                        UserInfoStore.getInstance().setToken(model.getToken());
                        UserInfoStore.getInstance().setUser_id(String.valueOf(model.getUserId()));
                        // This stored store ID is what ProjectListActivity later passes to
                        // fuwu_list through getDefend_ID.
                        UserInfoStore.getInstance().setDefend_ID(String.valueOf(model.getStoreId()));
                        Intent intent  = new Intent(RegisterActivity.this,AddShopActivity.class);
                        // AddShopActivity always gets "VM" here, whatever type was registered.
                        intent.putExtra("res_type","VM");
                        startActivity(intent);
                        killMyself();

                    }
                });
    }


}
