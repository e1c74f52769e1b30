package com.caldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.mvp.LoginSP;
import com.caldelia.location.mvp.view.CircularImage;
import com.caldelia.location.util.ListViewForScrollView;
import com.caldelia.location.util.ToastUtils;
import com.prirario.cn.R;

/**
 * 会员中心：显示头像与昵称；暂不支持在线支付。
 */
public class VipActivity extends BaseSimpleActivity {
    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.layout_title_bar_right_iv)
    ImageView layoutTitleBarRightIv;
    @BindView(R.id.title_top_ly)
    RelativeLayout titleTopLy;
    @BindView(R.id.img_head)
    CircularImage img_head;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.on_line)
    TextView onLine;
    @BindView(R.id.ll_layout)
    RelativeLayout llLayout;
    @BindView(R.id.fuli)
    LinearLayout fuli;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.viplist)
    ListViewForScrollView viplist;

    @Override
    protected int getResouseId() {
        return R.layout.vip_layout;
    }

    @Override
    protected void initView() {
        layoutTitleBarTitleTv.setText("会员中心");
        tv_nickname.setText(LoginSP.getInstance().getUserName());
        if (!TextUtils.isEmpty(LoginSP.getInstance().getUserLitpic())) {
            Glide.with(this).load(LoginSP.getInstance().getUserLitpic()).into(img_head);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {
    }

    @OnClick({R.id.layout_title_bar_back_iv, R.id.layout_title_bar_right_tv, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
            case R.id.btn_pay:
                ToastUtils.showToast(this, "暂不支持在线支付");
                break;
        }
    }
}
