/*
 * Hosts a CustomWebview that shows one of the WebType pages and exposes a JavaScript object named
 * dca to it. onCreate reads a WebViewParam from the arguments and the account's user id, and fills
 * in defaults for the version and the alias. onCreateView inflates the view and registers the
 * bridge, and loadPage then builds the URL from a template and those fields. Bridge calls arrive
 * off the UI thread, so the ones that touch views or the host post their work to the shared
 * handler. When the page reports an invalid token, the fragment refreshes it through
 * AccountManager, passes it to the page and reloads.
 */
package com.quavador.dca.web;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.quavador.companion.sdk.R;
import com.quavador.companionapp.sdk.global.GlobalInfo;
import com.quavador.dca.DcaSdk;
import com.quavador.dca.web.skill.SkillTwoLevelActivity;
import com.quavador.dui.account.AccountManager;
import com.quavador.dui.account.RefreshTokenListener;

import unnamed.ApiClient;

/**
 * @Desc: webview 加载网页
 */
public class WebViewFragment extends Fragment {
    /**
     * Local asset shown after a load error; CustomWebViewClient compares each started and finished
     * URL with it.
     */
    public static final String WEBVIEW_ERROR_URL = "file:///android_asset/dca/noService.html";

    public WebViewFragmentListener listener;
    public CustomWebview webView;

    protected WebViewParam params;
    protected String productId;
    protected String userId;
    /**
     * These are the defaults when no arguments are given; onCreate replaces an empty version with
     * -1 and an empty alias with prod.
     */
    protected String productVersion = "-1";
    public String currentUrl = "";
    protected String aliasKey = "";

    /**
     * Created along with the fragment, so it posts to the looper of the thread that built the
     * fragment.
     */
    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments params stays null, and loadPage reads params, so the fragment must be
        // given a webViewParam before a page is loaded.
        if (getArguments() != null) {
            //初始化参数
            params = (WebViewParam) getArguments().getSerializable("webViewParam");
            // String concatenation turns the id into text whatever its type.
            userId = AccountManager.getInstance().getUserId() + "";
            productId = params.getProductId();
            productVersion = params.getProductVersion();
            Log.i("WebViewFragment", "product version is " + productVersion);
            if (TextUtils.isEmpty(productVersion)) {
                productVersion = "-1";
            }
            aliasKey = params.getAliasKey();
            if (TextUtils.isEmpty(aliasKey)) {
                aliasKey = "prod";
            }


        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_web_view, container, false);

        webView = (CustomWebview) view.findViewById(R.id.webview);
        // This must happen before any page loads so that scripts find the dca object on window.
        webView.addJavascriptInterface(new JavascriptBridge(), "dca");

        return view;
    }


    /**
     * Chooses the template for type and fills its %name% placeholders. Example: with userId 42,
     * productId P and an empty deviceId, the dialog template becomes
     * ...ddsUserId=42&productId=P&deviceId=%deviceId%&env=prod, and the device token is left as it
     * is. The CUSTOM_QA and SKILL templates have no placeholders, so they load unchanged, and a
     * null type leaves the URL empty.
     */
    public void loadPage(WebType type) {
        String url = "";
        if (type == WebType.SMARTHOME_DEVICE_LIST) {
            url = "https://m.duiopen.com/storecenter/dca/index.html?env=prod&ddsUserId=%userId%&productId=%productId%&productVersion=%productVersion%&deviceId=%deviceId%&aliasKey=%aliasKey%#/smartHome";
        } else if (type == WebType.DIALOG_MESSGAE) {
            url = "https://m.duiopen.com/storecenter/cstore/#/dialog?ddsUserId=%userId%&productId=%productId%&deviceId=%deviceId%&env=prod";
        } else if (type == WebType.CUSTOM_QA) {
            url = "https://m.duiopen.com/storecenter/cstore/?env=prod#/ba/qa";
        } else if (type == WebType.SKILL) {
            url = "https://m.duiopen.com/storecenter/cstore/?env=prod#/";
        }
        if (!TextUtils.isEmpty(userId)) {
            url = url.replace("%userId%", userId);
        }
        if (!TextUtils.isEmpty(productId)) {
            url = url.replace("%productId%", productId);
        }

        if (!TextUtils.isEmpty(params.getDeviceId())) {
            url = url.replace("%deviceId%", params.getDeviceId());
        }

        // Version and alias are substituted without a check because onCreate leaves them non-empty
        // whenever arguments were given.
        url = url.replace("%productVersion%", productVersion);
        url = url.replace("%aliasKey%", aliasKey);

        Log.d("WebViewFragment", "load url : " + url);

        // currentUrl records the last URL requested here, not pages reached by navigation inside
        // the view.
        currentUrl = url;
        webView.removeAllViews();
        webView.loadUrl(url);
    }

    public void setListener(WebViewFragmentListener listener) {
        this.listener = listener;
    }


    public void refreshView() {
        Log.i("WebViewFragment", "refreshView");
        if (webView != null) {
            webView.reload();
        }
    }

    /**
     * Returns whether a history step was taken, so the caller can handle back itself when it gets
     * false; this needs onCreateView to have run.
     */
    public boolean goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return false;
    }

    /**
     * The page's retry call uses this to step back past the error page that onReceivedError loaded
     * onto the history.
     */
    private void goBackWebView() {
        if (webView != null) {
            webView.goBack();
        }

    }

    /**
     * A signed-out user only gets a toast. Otherwise the token is refreshed, and on success the
     * new access token is passed to the page's setToken function and the page is reloaded.
     */
    private void syncTokenAndReload() {
        if (!AccountManager.getInstance().isLogined()) {
            Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_LONG).show();
            return;
        }

        AccountManager.getInstance().refreshToken(new RefreshTokenListener() {
            @Override
            public void onError(int errCode, final String message) {
                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess() {
                final String accessToken = AccountManager.getInstance().getAccessToken();
                Log.i("WebViewFragment", "load url set token");

                // A WebView must be driven from its UI thread, so the script call and the reload
                // are posted to the handler.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (webView != null) {
                            webView.loadUrl("javascript:setToken(\"" + accessToken + "\", true)");
                        } else {
                            webView.loadUrl("javascript:setToken(\"" + accessToken + "\")");
                        }
                        // The reload follows setToken so that the page starts again after the
                        // script call has been queued.
                        webView.reload();
                    }
                });


            }
        });
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Destroying the WebView releases its resources; the field still points at it afterwards,
        // so no later call may use webView.
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }
    }


    /**
     * 供 JS 通过 dca 对象调用，例如：dca.onTokenInvalid();
     */
    class JavascriptBridge {

        /**
         * Token失效，刷新并重新加载页面
         */
        @JavascriptInterface
        public void onTokenInvalid() {
            Log.e("WebViewFragment", "onTokenInvalid");
            // Posted because bridge methods run on a WebView background thread, and
            // syncTokenAndReload shows toasts and drives the view.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    syncTokenAndReload();
                }
            });
        }


        @JavascriptInterface
        public String getToken() {
            final String token = AccountManager.getInstance().getAccessToken();
            Log.e("WebViewFragment", "getToken");
            // The page gets an empty string instead of null.
            return TextUtils.isEmpty(token) ? "" : token;
        }

        @JavascriptInterface
        public String getRefreshToken() {
            // The remembered auth value from AccountManager is handed out as the refresh token,
            // with the same empty fallback.
            final String refreshToken = AccountManager.getInstance().getRmemAuth();
            Log.e("WebViewFragment", "getRefreshToken");
            return TextUtils.isEmpty(refreshToken) ? "" : refreshToken;
        }

        @JavascriptInterface
        public void goback() {
            Log.i("WebViewFragment", "goback");
        }

        @JavascriptInterface
        public void jumpUrl(String url) {

        }

        @JavascriptInterface
        public boolean isFirstLoad() {
            Log.i("WebViewFragment", "js called isFirstLoad");
            // Delegates to an overridable hook, and the page receives the hook's answer unchanged.
            boolean res = WebViewFragment.this.isFirstLoad2();
            Log.i("WebViewFragment", "return isFirstLoad : " + res);
            return res;
        }


        @JavascriptInterface
        public void disFirstLoad() {
            Log.i("WebViewFragment", "js called disFirstLoad");
            // Subclasses decide what marking the first load as done stores; the base class does
            // nothing.
            WebViewFragment.this.markFirstLoadDone();
        }


        @JavascriptInterface
        public String getUserId() {
            Log.i("WebViewFragment", "js called getUserId : " + userId);
            return userId;
        }

        @JavascriptInterface
        public String getManufacture() {
            Log.i("WebViewFragment", "js called getManufacture : " + DcaSdk.getChannel());
            // The manufacturer reported to the page is the SDK channel.
            return DcaSdk.getChannel();
        }

        @JavascriptInterface
        public void onTitleChange(final String title) {
            Log.i("WebViewFragment", "onTitleChange : " + title);
            // Posted so the listener receives titles on the handler thread; with no listener set,
            // titles are dropped.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onTitleChange(title);
                    }
                }
            });
        }

        @JavascriptInterface
        public void retry() {
            Log.i("WebViewFragment", "js called retry");
            handler.post(new Runnable() {
                @Override
                public void run() {
                    goBackWebView();
                }
            });

        }


        @JavascriptInterface
        public void openNewTab(final String url) {
            Log.i("WebViewFragment", "openNewTab : " + url);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Only https URLs on the same host as the current page open the second-level
                    // activity; anything else is logged and dropped.
                    if (!isTrustedUrl(url)) {
                        Log.w("WebViewFragment", "openNewTab ignored : " + url);
                        return;
                    }
                    Intent intent = new Intent();
                    // SkillTwoLevelActivity reads the URL from this extra.
                    intent.putExtra(SkillTwoLevelActivity.urlExtra, url);
                    intent.setClass(getActivity(), SkillTwoLevelActivity.class);
                    startActivity(intent);
                }
            });
        }

        @JavascriptInterface
        public String getTheme() {
            return GlobalInfo.getThemeColor();
        }

        @JavascriptInterface
        public String getAppId() {
            return ApiClient.getDynamicAppId();
        }

        @JavascriptInterface
        public String getOdmId() {
            // getOdmId, isHideTitle and getH5Version return constants, not values taken from
            // WebViewParam.
            return "PUBLIC_VERSION";
        }

        @JavascriptInterface
        public boolean isHideTitle() {
            return true;
        }

        @JavascriptInterface
        public int getH5Version() {
            return 1;
        }
    }

    // 默认实现，子类可覆盖
    protected boolean isFirstLoad2() {
        // The base answer is false, and the page receives it unchanged through the dca bridge.
        return false;
    }

    // 默认实现，子类可覆盖
    protected void markFirstLoadDone() {
    }

    private boolean isTrustedUrl(String url) {
        String pageUrl = webView == null ? null : webView.getUrl();
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(pageUrl)) {
            return false;
        }
        Uri target = Uri.parse(url);
        String host = Uri.parse(pageUrl).getHost();
        return "https".equalsIgnoreCase(target.getScheme())
                && host != null && host.equalsIgnoreCase(target.getHost());
    }


    /**
     * These are host callbacks; onTitleChange arrives through the handler after the page's title
     * bridge call.
     */
    public interface WebViewFragmentListener {

        void onError(int what, String extra);

        void onTitleChange(String title);

    }
}
