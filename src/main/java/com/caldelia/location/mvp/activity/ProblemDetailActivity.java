/*
 * Displays one question's title and HTML body, received as intent extras from the question list.
 * The body is rendered twice: as styled text in a TextView through Html.fromHtml, and as a page in
 * a WebView with JavaScript off. The back button finishes the screen.
 */
package com.caldelia.location.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;

public class ProblemDetailActivity extends BaseSimpleActivity {


    @BindView(R.id.title_top_ly)
    RelativeLayout titleTopLy;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;

    @BindView(R.id.wv)
    WebView webView;
    @BindView(R.id.content)
    TextView contenttv;

    @Override
    protected int getResouseId() {
        // Set before the layout id is returned, requesting dark status-bar icons on a light
        // background. The flag only takes effect from API 23.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return R.layout.activity_problem_detail;
    }

    @Override
    protected void initView() {
        // Both extras are written by ProblemActivity under these same keys.
        String content = getIntent().getStringExtra("content");
        String title = getIntent().getStringExtra("title");
        Spanned content1 = Html.fromHtml(content);
        contenttv.setText(content1);
         /*
        WebView加载web资源
         */

        if (webView.isHardwareAccelerated()) {
            // A hardware layer is requested only when the view is already hardware accelerated.
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(false);// 内容仅作展示，不执行js
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        // A wide viewport together with overview mode scales the page to fit the view's width.
        webSettings.setUseWideViewPort(true);    // 自适应

        webSettings.setLoadWithOverviewMode(true);    // 自适应

        // TEXT_AUTOSIZING exists from API 19, so older versions fall back to NORMAL.
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }

        // With a null base URL the HTML loads as a standalone page, so relative links or image
        // paths in the content have nothing to resolve against.
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);

        layoutTitleBarTitleTv.setText(title);
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.layout_title_bar_back_iv)
    public void onViewClicked() {
        finish();
    }
}
