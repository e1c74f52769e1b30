/*
 * Shows a web page in a WebView, taking its address from the launching intent's "url" extra, with
 * a title bar that follows the page title and a button that opens the skill store in the same
 * WebView. The page reaches native code through the "dca" JavaScript bridge, which supplies the
 * access token, user id, channel, theme and app id. When the page reports an invalid token, the
 * activity asks AccountManager to refresh it, injects the new token through the page's setToken
 * function and reloads. Bridge calls and refresh callbacks arrive off the main thread, so the work
 * that touches views is posted to the shared Handler.
 */
package com.quavador.dca.web.skill;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavador.companion.sdk.R;
import com.quavador.companionapp.sdk.global.GlobalInfo;
import com.quavador.dca.DcaSdk;
import com.quavador.dca.web.CustomWebview;
import com.quavador.dui.account.AccountManager;
import com.quavador.dui.account.RefreshTokenListener;

import unnamed.ApiClient;
import unnamed.SkinPrefs;

public class SkillTwoLevelActivity extends AppCompatActivity implements View.OnClickListener{

    WebView webView;
    String url;
    TextView titleView;
    ImageView backView;
    TextView buySkillView;
    LinearLayout container;
    /**
     * Created with the activity on the main thread, so the Runnables that bridge calls and refresh
     * callbacks post here run where WebView and view calls are allowed.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sdk_activity_skill_two_level);

        webView = findViewById(R.id.webview);
        titleView = findViewById(R.id.title);
        backView = findViewById(R.id.back);
        buySkillView = findViewById(R.id.gotobuyskill);
        container = findViewById(R.id.container);

        backView.setOnClickListener(this);
        buySkillView.setOnClickListener(this);

        // Callers must put the page address under the urlExtra key; it is read once here and
        // loaded by initWebView.
        url = getIntent().getStringExtra(urlExtra);

        // Must run after the findViewById calls above, because it uses webView and, through the
        // title callback, titleView and buySkillView.
        initWebView();
    }

    private void initWebView() {
        // Registered before the first loadUrl so the first page already sees the bridge as
        // window.dca.
        webView.addJavascriptInterface(new JsBridge(), "dca");
        webView.setWebViewClient(new SkillWebViewClient(SkillTwoLevelActivity.this));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Each page title updates the header text and decides whether the store button is
                // shown.
                handleTitle(title);
            }
        });
        Log.i("SkillTwoLevelActivity", "load url " + url);
        webView.loadUrl(url);
    }

    /**
     * Loads the store page into the same WebView, so Back returns through the WebView history to
     * the page shown before.
     */
    void openSkillStore() {
        if(webView != null)
            webView.loadUrl("https://m.voice-platform.example/storecenter/cstore/?env=prod#/uninstall");
    }


    /**
     * 返回键，先让WebView后退，不能后退就关闭当前页面
     */
    @Override
    public void onBackPressed() {
        // goBack is true when the WebView stepped back in its own history; the activity closes
        // only when there is no history left.
        boolean result = goBack();
        Log.d("SkillTwoLevelActivity", "onBackPressed : " + result);
        if (!result) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        Log.d("SkillTwoLevelActivity", "onDestroy");
        // The WebView is detached from its container before destroy() so that it is no longer part
        // of the view tree when it is torn down.
        if (webView != null) {
            container.removeView(webView);
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Called on the main thread after a successful refresh; passes the fresh token into the page's
     * setToken function, then reloads the current page.
     */
    public void reloadWeb() {
        String token = AccountManager.getInstance().getAccessToken();
        Log.i("SkillTwoLevelActivity", "load url set token");
        if (webView != null) {
            webView.loadUrl("javascript:setToken(\"" + token +"\", true)");
        } else {
            webView.loadUrl("javascript:setToken(\"" + token + "\")");
        }

        webView.reload();
    }

    @Override
    public void onClick(View v) {
        // The on-screen back arrow takes the same path as the hardware Back key.
        if(v.getId() == R.id.back) {
            onBackPressed();
        } else if(v.getId() == R.id.gotobuyskill) {
            openSkillStore();
        }
    }

    /**
     * Reached from the bridge's onTokenInvalid through the Handler. Without a login it only shows
     * a toast; otherwise it refreshes the token and, on success, posts reloadWeb to the main
     * thread, because AccountManager reports results on the HTTP client's callback thread.
     */
    public void dealTokenInvalid() {
        if (!AccountManager.getInstance().isLogined()) {
            Toast.makeText(SkillTwoLevelActivity.this, "请先登录", Toast.LENGTH_LONG).show();
        } else {
            AccountManager.getInstance().refreshToken(new RefreshTokenListener() {
                @Override
                public void onError(int status, String errorMessage) {
                    Toast.makeText(SkillTwoLevelActivity.this, errorMessage, Toast.LENGTH_LONG).show();
                }

                @Override
                public void onSuccess() {
                    Log.i("SkillTwoLevelActivity", "load url set token");
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            reloadWeb();
                        }
                    });
                }
            });
        }
    }

    private void handleTitle(String title) {
        Log.d("SkillTwoLevelActivity", "handleTitle : " + title);
        // An empty title leaves the previous header text in place.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        // The store button is shown only while the title is exactly the skill store title; every
        // other page hides it.
        if (title.equals("技能商店")) {
            buySkillView.setVisibility(View.VISIBLE);
        } else {
            buySkillView.setVisibility(View.GONE);
        }
    }

    public boolean goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Intent extra key that launchers use to pass the start address.
     */
    public static String urlExtra = "url";

    /**
     * Adds nothing of its own; it only builds the shared CustomWebview client with this activity
     * as context.
     */
    class SkillWebViewClient extends CustomWebview.CustomWebViewClient {

        public SkillWebViewClient(Context context) {
            super(context);
        }
    }

    class JsBridge {

        @JavascriptInterface
        public void onTokenInvalid() {
            Log.e("SkillTwoLevelActivity", "onTokenInvalid");
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Posted to the Handler because the refresh flow shows toasts and later
                    // touches the WebView.
                    dealTokenInvalid();
                }
            });
        }

        @JavascriptInterface
        public String getToken() {
            String token = AccountManager.getInstance().getAccessToken();
            Log.e("SkillTwoLevelActivity", "getToken");
            // An empty string is returned instead of null, so the page always receives a string.
            return TextUtils.isEmpty(token) ? "" : token;
        }

        @JavascriptInterface
        public String getUserId() {
            return GlobalInfo.getCurrentUserId();
        }

        @JavascriptInterface
        public String getManufacture() {
            return DcaSdk.getChannel();
        }

        @JavascriptInterface
        public void openNewTab(String url) {
            Log.i("SkillTwoLevelActivity", "openNewTab : " + url);
        }

        @JavascriptInterface
        public String getTheme() {
            // Reports "child" only when the "skin_child" preference is true; a missing preference
            // counts as false and gives "default".
            return SkinPrefs.getValueForever(SkillTwoLevelActivity.this, "skin_child", false) ? "child" : "default";
        }

        @JavascriptInterface
        public String getAppId() {
            return ApiClient.getDynamicAppId();
        }

        @JavascriptInterface
        public boolean isFirstLoad() {
            return false;
        }

        @JavascriptInterface
        public void disFirstLoad() {
        }

        /**
         * A fixed bridge version number that the page can read.
         */
        @JavascriptInterface
        public int getH5Version() {
            return 1;
        }
    }
}
