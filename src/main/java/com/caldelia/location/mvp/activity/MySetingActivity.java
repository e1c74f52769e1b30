package com.caldelia.location.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldelia.activity.FuWuXieYiActivity;
import com.caldelia.activity.LoginActivity;
import com.caldelia.activity.VipActivity;
import com.caldelia.activity.YinSiActivity;
import com.caldelia.data.UserInfoStore;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.util.Helper;
import com.caldelia.location.util.MySharedPreferences;

/**
 * 设置：会员、个人资料、隐私政策、用户协议、版本、退出登录。
 */
public class MySetingActivity extends BaseSimpleActivity {
    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_right_iv)
    ImageView layoutTitleBarRightIv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.title_top_ly)
    RelativeLayout titleTopLy;
    @BindView(R.id.vip)
    RelativeLayout vip;
    @BindView(R.id.persondata)
    RelativeLayout persondata;
    @BindView(R.id.yinsi)
    RelativeLayout yinsi;
    @BindView(R.id.fuwu)
    RelativeLayout fuwu;
    @BindView(R.id.upversion)
    LinearLayout upversion;
    @BindView(R.id.loginout)
    RelativeLayout loginout;

    @Override
    protected int getResouseId() {
        return R.layout.myseting_layout;
    }

    @Override
    protected void initView() {
        layoutTitleBarTitleTv.setText("设置");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {
    }

    @OnClick({R.id.layout_title_bar_back_iv, R.id.upversion, R.id.loginout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
            case R.id.upversion:
                Helper.showToast("当前版本号：" + Helper.getVersionCode());
                break;
            case R.id.loginout:
                //退出登录
                UserInfoStore.getInstance().setDefend_ID("");
                UserInfoStore.getInstance().setUser_id("");
                UserInfoStore.getInstance().setToken("");
                UserInfoStore.getInstance().setUserType("");
                MySharedPreferences.getInstance(this).setLoginLine("");
                Intent intent = new Intent(this, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
        }
    }

    @OnClick({R.id.layout_title_bar_right_iv, R.id.layout_title_bar_right_tv, R.id.title_top_ly, R.id.vip, R.id.persondata, R.id.yinsi, R.id.fuwu, R.id.upversion, R.id.loginout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.vip:
                startActivity(new Intent(this, VipActivity.class));
                break;
            case R.id.persondata:
                startActivity(new Intent(this, PersonDataActivity.class));
                break;
            case R.id.yinsi:
                startActivity(new Intent(this, YinSiActivity.class));
                break;
            case R.id.fuwu:
                startActivity(new Intent(this, FuWuXieYiActivity.class));
                break;
        }
    }
}
