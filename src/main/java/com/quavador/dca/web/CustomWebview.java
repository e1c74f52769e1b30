/*
 * Configures a WebView for the app's hosted pages and runs a loading spinner and an error fallback
 * around each load. Every constructor runs initSettings, which turns off scroll bars, zoom and
 * file access, enables JavaScript and storage, disables caching and installs CustomWebViewClient.
 * The client shows a KProgressHUD when a page starts and dismisses it when that page finishes. On
 * a load error it hides the view and loads WebViewFragment's local error page, whose finish
 * callback makes the view visible again.
 */
package com.quavador.dca.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.kaopiz.kprogresshud.KProgressHUD;

@SuppressLint("SetJavaScriptEnabled")
public class CustomWebview extends WebView {

    /**
     * Each constructor calls initSettings after super, so views built in code and views inflated
     * from XML get the same configuration.
     */
    public CustomWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings(context);
    }

    public CustomWebview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initSettings(context);
    }

    public CustomWebview(Context context) {
        super(context);
        initSettings(context);
    }

    @SuppressLint("NewApi")
    private void initSettings(Context context) {

        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);

        // Below API 19 the system WebView can register an interface under this name by itself;
        // removing it keeps pages from reaching that object.
        if (Build.VERSION.SDK_INT < 19) {
            removeJavascriptInterface("searchBoxJavaBridge_");
        }

        WebSettings webSettings = getSettings();
        // Any exception thrown by a setter is printed and ends this block early, so the settings
        // after it are skipped; the client at the end is installed either way.
        try {
            // 禁止访问文件
            webSettings.setAllowFileAccess(false);
            // 禁用缩放
            webSettings.setSupportZoom(false);
            // 禁用内置缩放控件
            webSettings.setBuiltInZoomControls(false);
            // 使用宽视口
            webSettings.setUseWideViewPort(true);
            // 设置适应Html5 的一些方法
            webSettings.setDomStorageEnabled(true);
            // Together with the wide viewport, overview mode zooms the page out so that its layout
            // width fits the screen.
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);    //不使用缓存

            webSettings.setPluginState(WebSettings.PluginState.ON);
            webSettings.setDatabaseEnabled(true);
            // The geolocation database goes in the app-private database directory, resolved
            // through the application context.
            webSettings.setGeolocationDatabasePath(
                    context.getApplicationContext().getDir("database",
                            Context.MODE_PRIVATE).getPath());
            webSettings.setGeolocationEnabled(true);

            webSettings.setJavaScriptEnabled(true);
            webSettings.setSavePassword(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

            webSettings.setJavaScriptEnabled(true);// 设置支持JavaScript脚本
            webSettings.setSavePassword(false);// 不保存密码
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 设置允许js打开新的窗口
            webSettings.setAllowFileAccess(false); // 禁止在Webview中访问文件
            setVerticalScrollbarOverlay(true);// 设置滚动条是否覆盖在Webview页面上
            webSettings.setUserAgentString(webSettings.getUserAgentString());// 设置用户代理

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The client keeps the view's context to build its progress HUD.
        setWebViewClient(new CustomWebViewClient(context));

    }

    public static class CustomWebViewClient extends WebViewClient {


        /**
         * Spinner for the current load; null until the first page starts.
         */
        private KProgressHUD progressHud;
        private Context context;


        public CustomWebViewClient(Context context) {
            this.context = context;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning the default result leaves every navigation to the WebView itself.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.i("CustomWebview", "onPageStarted");
            super.onPageStarted(view, url, favicon);
            // The local error page gets no spinner, so showing it after a failure does not put the
            // HUD back up.
            if (!url.equals(WebViewFragment.WEBVIEW_ERROR_URL)) {
                showLoading();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.i("CustomWebview", "onPageFinished");
            super.onPageFinished(view, url);
            if (!url.equals(WebViewFragment.WEBVIEW_ERROR_URL)) {
                hideLoading();
                // Focus is requested after a normal load so the page can take touch and key input
                // straight away.
                view.requestFocusFromTouch();
            }
            // The error page is the only load that makes the view visible again after
            // onReceivedError hid it.
            if (url.equals(WebViewFragment.WEBVIEW_ERROR_URL)) {
                view.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            Log.d("CustomWebview", "onReceivedError : " + errorCode + " " + description);
            // Hiding the view first keeps the failed page's content off screen until the error
            // page has finished loading.
            view.setVisibility(View.GONE);
            super.onReceivedError(view, errorCode, description, failingUrl);
            view.loadUrl(WebViewFragment.WEBVIEW_ERROR_URL);
        }

        private void showLoading() {
            // A spinner still showing from an earlier start, such as a redirect, is dismissed
            // before a new one is created, so spinners do not stack.
            if (progressHud != null && progressHud.isShowing()) {
                progressHud.dismiss();
            }
            progressHud = KProgressHUD.create(context)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            progressHud.show();
        }

        private void hideLoading() {
            // This guards the case where no page has started yet.
            if (null != progressHud) {
                progressHud.dismiss();
            }
        }
    }

}
