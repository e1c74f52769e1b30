/*
 * Shows a web help center page in a WebView, passing the stored user id as a query parameter. A
 * loading dialog and a progress bar are shown while the page loads, and both are hidden when
 * progress reaches 100. The back icon steps back through the WebView's history and finishes the
 * activity only when there is none.
 */
package com.caldelia.location.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldelia.data.UserInfoStore;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.view.LoadingDialog;

public class HelpActivity extends BaseSimpleActivity {

    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;

    WebView wv;
    ProgressBar bar;

    @Override
    protected int getResouseId() {
        return R.layout.help_layout;
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    @Override
    protected void initView() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        layoutTitleBarTitleTv.setText("帮助中心");
        LoadingDialog.show(HelpActivity.this, "加载中...", true);
        // The WebView and progress bar have no @BindView fields, so they are looked up by id here.
        wv = (WebView) findViewById(R.id.wvss);
        bar = (ProgressBar) findViewById(R.id.myProgress);
        bar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.blue), PorterDuff.Mode.SRC_IN);

        WebSettings webSettings = wv.getSettings();
        webSettings.setJavaScriptEnabled(true);//开启JS支持

        //允许https和http混合
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBlockNetworkImage(false);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser, which the back icon's history handling relies on.
        wv.setWebViewClient(new WebViewClient());
        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Progress runs from 0 to 100; only the value 100 hides the bar and dismisses the
                // loading dialog.
                bar.setProgress(progress);
                if (progress == 100) {
                    bar.setVisibility(View.GONE);
                    LoadingDialog.dismiss(HelpActivity.this);
                }
            }
        });
        webSettings.setDomStorageEnabled(true);

        webSettings.setAppCacheMaxSize(9863168L);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);
        wv.getSettings().setSupportZoom(true);          //支持缩放
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wv.getSettings().setLoadWithOverviewMode(true);

        // The user id is read from UserInfoStore at load time and appended as it is after the
        // fixed page address.
        wv.loadUrl("https://www.help-center.example/smartVentilationPage/#/helpCenter" + "?oreUserId=" + UserInfoStore.getInstance().getUser_id());

        layoutTitleBarBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back goes to the previous page while history exists; only at the first page does
                // it close the screen.
                if (wv.canGoBack()) {
                    wv.goBack();
                }else{
                    finish();
                }
            }
        });


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
