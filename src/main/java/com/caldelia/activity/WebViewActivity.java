/*
 * Hosts an H5 page supplied by DcaSdk as a fragment and routes back navigation through it.
 * onCreate reads the WebType and an optional product id from the launching intent and shows the
 * type's name in the title bar. It then asks the SDK for a WebViewFragment built from those
 * values. Both the on-screen back icon and the hardware back key first let the fragment step back
 * in its own history, and leave the activity only when it cannot.
 */
package com.caldelia.activity;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavador.dca.DcaSdk;
import com.quavador.dca.web.WebType;
import com.quavador.dca.web.WebViewFragment;
import com.quavador.dca.web.WebViewParam;
import com.prirario.cn.R;

/**
 * H5加载界面
 */
public class WebViewActivity extends AppCompatActivity {

    /**
     * Intent extra keys: callers put a WebType under KEY_WEB_TYPE and, for the device list, a
     * product id under KEY_PRODUCT_ID.
     */
    public static final String KEY_WEB_TYPE = "webType";
    public static final String KEY_PRODUCT_ID = "productId";

    private static final String TAG = "WebViewActivity";

    private WebViewFragment mFragment;

    private WebType mWebType;

    private String mProductId;

    private ImageView mBackIcon;

    private TextView mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        Log.i(TAG, "onCreate");

        // The WebType extra is required, because setTitle dereferences it below; launching without
        // it fails inside onCreate.
        mWebType = (WebType) getIntent().getSerializableExtra(KEY_WEB_TYPE);
        mProductId = getIntent().getStringExtra(KEY_PRODUCT_ID);

        mTitle = (TextView) findViewById(butterknife.R.id.title);
        mBackIcon = (ImageView) findViewById(R.id.back);
        mBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleGoBack();
            }
        });

        setTitle(mWebType);
        loadH5Fragment();

    }


    /**
     * 引入h5加载Fragment
     */
    private void loadH5Fragment() {
        Log.i(TAG, "onComplete");
        WebViewParam param;

        // Only the smart-home device list carries the product id and the alias key; every other
        // type is built from the web type alone.
        if (mWebType == WebType.SMARTHOME_DEVICE_LIST) {
            param = new WebViewParam
                    .Builder()
                    .productId(mProductId)
                    .aliasKey("prod")
                    .webType(mWebType)
                    .build();
        } else {
            param = new WebViewParam.Builder().webType(mWebType).build();
        }

        mFragment = DcaSdk.getDcaWebViewFragment(param);

        // The SDK may return no fragment; the content area then stays empty and both back paths
        // fall through to finishing the activity.
        if (mFragment == null) {
            return;
        }

        mFragment.setListener(new MyFragmentListener());

        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.content_layout, mFragment);
        transaction.commitAllowingStateLoss();
        transaction.show(mFragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy");
    }


    /**
     * 设置页面title
     */
    private void setTitle(WebType webType) {
        mTitle.setText(webType.getName());
    }


    /**
     * 处理用户返回事件
     */
    private void handleGoBack() {
        if (mFragment != null) {
            // goBack returning false means the fragment had no page to go back to, so the activity
            // closes instead.
            if (!mFragment.goBack()) {
                finish();
            }
        } else {
            finish();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mFragment != null) {
                if (!mFragment.goBack()) {
                    return super.onKeyDown(keyCode, event);
                } else {
                    // Consumes the key when the fragment stepped back, so the default handling
                    // does not finish the activity.
                    return true;
                }
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * h5监听实现
     */
    class MyFragmentListener implements WebViewFragment.WebViewFragmentListener {


        @Override
        public void onTitleChange(final String title) {
            Log.i(TAG, "onTitleChange : " + title);
            // A String argument does not match the private setTitle(WebType), so this resolves to
            // Activity.setTitle and changes the activity title, not the mTitle text view.
            setTitle(title);
        }

        @Override
        public void onError(int errorCode, String errorDesp) {
            Log.i(TAG, "onError : " + errorCode);
        }
    }
}
