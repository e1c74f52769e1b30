/*
 * Sets up process-wide state before any screen runs. The static block registers default
 * pull-to-refresh header and footer factories when the class loads. attachBaseContext installs
 * MultiDex, and then onCreate starts the account, database, cache, analytics, share, push, update
 * and map SDKs in order and stores the singleton. getResources and onConfigurationChanged keep the
 * font scale at 1 however the system font size is set.
 */
package com.caldelia.location.base;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.quavador.companionapp.sdk.AppSdk;
import com.quavador.dui.account.NeedLoginListener;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.caldelia.makeng.storage.db.greendao.DBManager;
import com.caldelia.music.AppCache;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import update.UpdateAppUtils;

public class BaseApplication extends Application {

    /**
     * Set near the end of onCreate. getInstance returns null before that, including during the SDK
     * init calls that run ahead of it.
     */
    private static BaseApplication mInstance;
    public Context context;
    private static final String APP_ID = "YOUR_QUAVADOR_APP_ID";
    private static final String SECRET = "YOUR_QUAVADOR_SECRET";

    /**
     * Download flag kept only in memory. onCreate resets it to false, so it does not survive a
     * process restart.
     */
    private boolean isDownload;

    static {
        // Runs when the class loads, before any SmartRefreshLayout is built, so every layout
        // without its own header gets a ClassicsHeader with white primary colors.
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(android.R.color.white);
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {

                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    public static BaseApplication getInstance() {
        return mInstance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before onCreate, so classes in secondary dex files
        // can load during SDK init.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Must be set before UpdateAppUtils.init(context) below, which receives this field.
        context = getApplicationContext();
        AppSdk.init(BaseApplication.this, APP_ID, SECRET);
        DBManager.get().init(this);
        AppCache.get().init(this);
        isDownload = false;
        mInstance = this;

        //友盟Err加密功能
        UMConfigure.setEncryptEnabled(true);
        UMConfigure.init(this, 1, "");
        //微信 appid appsecret
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        // QQ和Qzone appid appkey
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        // 新浪 appkey appsecret
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET", "http://sns.whalecloud.com");

        UMShareAPI.get(this);

        //极光推送
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        UpdateAppUtils.init(context);
        /**
         * 初始化地图 SDK
         */
        SDKInitializer.initialize(this);

        /**
         * 设置地图坐标转换
         */
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }

    public boolean isDownload() {
        return isDownload;
    }

    public void setDownload(boolean download) {
        isDownload = download;
    }

    private void handleLoginListener(){
        AppSdk.setNeedOnLoginListener(new NeedLoginListener() {
            @Override
            public void onNeedLogin() {
            }
        });
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Any font scale other than 1 goes through getResources, which resets it before the
        // superclass sees the change.
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Whenever the font scale is not 1 (e.g. 1.3), a Configuration reset by setToDefaults is
        // applied, so fontScale returns to 1.0 and text sizes ignore the system setting.
        // setToDefaults resets every field, not only fontScale.
        if (res.getConfiguration().fontScale != 1) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }
}
