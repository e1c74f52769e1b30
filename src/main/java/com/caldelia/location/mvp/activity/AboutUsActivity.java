package com.caldelia.location.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.util.Helper;

/**
 * 关于我们：应用名称与版本号。
 */
public class AboutUsActivity extends BaseSimpleActivity {

    @Override
    protected int getResouseId() {
        return R.layout.about_us_layout;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.layout_title_bar_title_tv)).setText("关于我们");
        findViewById(R.id.layout_title_bar_back_iv).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_version)).setText("版本号：" + Helper.getVersionCode());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {
    }
}
