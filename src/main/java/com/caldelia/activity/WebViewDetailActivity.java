/*
 * Shows one fixed web page inside a WebView under a simple title bar. initView configures the
 * WebView settings and starts the load, while onCreate binds the title-bar views through
 * ButterKnife. Back navigation walks the WebView's history before leaving. A helper wraps an HTML
 * fragment in a mobile-friendly page, and a WebViewClient subclass and a JavaScript receiver class
 * log page source and cookies after a load.
 */
package com.caldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldelia.location.base.BaseSimpleActivity;
import com.prirario.cn.R;

public class WebViewDetailActivity extends BaseSimpleActivity {
    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.myProgress)
    ProgressBar bar;
    @BindView(R.id.title_top_ly)
    RelativeLayout titleTopLy;

    WebView wv;
    String val_type = "1";

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    @Override
    protected int getResouseId() {
        return R.layout.webviewlayout;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Asks for dark status-bar icons; this flag only takes effect on API 23 and later.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getIntent();


        wv = findViewById(R.id.wvss);
        final WebSettings setting = wv.getSettings();
        setting.setJavaScriptEnabled(true);
        // setMixedContentMode exists only from Lollipop, hence the version check; compatibility
        // mode lets an HTTPS page load some HTTP subresources such as images.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Wide viewport together with overview mode makes the page honour its viewport meta tag
        // and open zoomed out to the screen width.
        setting.setUseWideViewPort(true);//设定支持viewport
        setting.setLoadWithOverviewMode(true);
        setting.setBlockNetworkImage(false);// 解决图片不显示
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to an external browser.
        wv.setWebViewClient(new WebViewClient());
        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (!title.isEmpty()) {
                }
            }
        });
        //WebView加载web资源
        setting.setDomStorageEnabled(true);
        setting.setAppCacheMaxSize(9863168L);
        setting.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        wv.getSettings().setSupportZoom(true);          //支持缩放
        setting.setAllowFileAccess(false); // 禁止访问文件
        setting.setAppCacheEnabled(true); // 开启缓存
        setting.setBuiltInZoomControls(true); // 显示放大缩小 controler
        setting.setCacheMode(WebSettings.LOAD_DEFAULT);
        wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wv.getSettings().setLoadWithOverviewMode(true);
        // Every setting above is applied before this call, so the first load already uses them.
        wv.loadUrl("https://company.example/app/PrivacyPolicy/index2.html");
    }

    /**
     * Wraps a body fragment in a full document whose viewport meta fixes the width to the device
     * and disables user scaling, and whose style caps images at the container width; for
     * "<p>a</p>" the result is the head string followed by "<body><p>a</p></body></html>".
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, " +
                "initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head>";
        return head + "<body>" + bodyHTML + "</body></html>";
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.d("WebView", "onPageFinished ");
            // Runs script that passes the page's html innerHTML, wrapped in head tags, to a
            // JavaScript object named local_obj; it reaches Java only if such an object was
            // registered with addJavascriptInterface.
            view.loadUrl("javascript:window.local_obj.showSource('<head>'+" +
                    "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
            if (!TextUtils.isEmpty(view.getTitle())) {

            }

            String CookieStr = CookieManager.getInstance().getCookie(url);
            Log.e("webdev", "Cookies = " + CookieStr);
            System.out.println("获取网页中的Cookies==" + CookieStr);
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            System.out.println("----------------------shouldOverrideUrlLoading 。。 url:" + url);
            return false;
        }
    }

    /**
     * Receives the page source from the script in onPageFinished and logs it.
     */
    final class InJavaScriptLocalObj {
        public void showSource(String html) {
            Log.d("HTML", html);
            System.out.println("js返回结果" + html);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView's own history first and consumes the key; only with no
        // history left does the default handling run and finish the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && wv.canGoBack()) {
            wv.goBack();

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through
        // WebViewDetailActivity_ViewBinding, which fails if any of those views is missing from the
        // window.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.layout_title_bar_back_iv, R.id.layout_title_bar_title_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
            // Taps on the title text are bound but have no action.
            case R.id.layout_title_bar_title_tv:
                break;
        }
    }
}
