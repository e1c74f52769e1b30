/*
 * Base activity that wires a layout, view binding, optional EventBus registration, analytics
 * session tracking and a fixed font scale into the activity lifecycle. onCreate sets the status
 * bar mode, inflates getLayoutResId, binds views, runs initView, registers with EventBus as
 * useEventBus and useStickyEventBus ask, then calls initData. onDestroy reverses the binding and
 * registration. getResources resets any non-default font scale, so text size ignores the system
 * setting, and typeJump routes content type keys to a detail screen.
 */
package com.caldelia.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.InflateException;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.caldelia.activity.AskDetailActivity;
import com.caldelia.http.RxUtil;
import com.uber.autodispose.AutoDisposeConverter;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import org.simple.eventbus.EventBus;

public abstract class BaseActivity extends AppCompatActivity implements IActivity {
    /**
     * 视图框架的解除绑定工具类
     **/
    private Unbinder mUnbinder;

    protected AppBarLayout appBarLayout;
    protected Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // Applied before super.onCreate. userLightMode defaults to true in IView, so subclasses
        // get dark status bar icons unless they override it.
        if (userLightMode())
            BarUtils.setStatusBarLightMode(this, true);

        super.onCreate(savedInstanceState);

        // An InflateException is rethrown so a broken layout still crashes. Any other exception
        // from binding, initToolBar or initView is printed and then rethrown, so onCreate stops
        // before EventBus registration and initData.
        try {
            int layoutId = getLayoutResId();
            // A layout id of 0 skips inflation, binding, initToolBar and initView and leaves
            // mUnbinder null, which the null check in onDestroy allows for.
            if (layoutId != 0) {
                setContentView(layoutId);
                mUnbinder = ButterKnife.bind(this);
                initToolBar();
                initView(savedInstanceState);
            }
        } catch (Exception e) {
            if (e instanceof InflateException)
                throw e;
            e.printStackTrace();
            throw e;
        }

        // The two flags are checked separately, so when both return true both register and
        // registerSticky are called.
        if (useEventBus())//如果要使用EventBus请将此方法返回true
            EventBus.getDefault().register(this);//注册到事件主线
        if (useStickyEventBus())
            EventBus.getDefault().registerSticky(this);

        // Always called when view setup did not throw, even when the layout id is 0.
        initData(savedInstanceState);
    }

    private void initToolBar() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause, so each visible period of this activity is
        // reported as one session span.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void launchActivity(@NonNull Class toActivityClass) {
        Intent intent = new Intent(this, toActivityClass);
        startActivity(intent);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void showLongMessage(@NonNull String message) {
        ToastUtils.showLong(message);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Returns an AutoDispose converter from RxUtil tied to this activity, for use with a stream's
     * as() call so the subscription ends with the lifecycle.
     */
    protected <T> AutoDisposeConverter<T> bindLifecycle() {
        return RxUtil.bindLifecycle(this);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ButterKnife returns Unbinder.EMPTY when the class has no bindings, and unbinding is
        // skipped in that case.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY)
            mUnbinder.unbind();

        // One unregister call covers both register and registerSticky, using the same flags as
        // onCreate.
        if (useEventBus() || useStickyEventBus())
            EventBus.getDefault().unregister(this);//取消注册

        this.mUnbinder = null;

        // Removes the "isInitToolbar" extra from the intent this activity was started with.
        getIntent().removeExtra("isInitToolbar");
    }

    /**
     * 根据类型跳转到相应界面
     *
     * @param key
     * @param id
     */
    public void typeJump(String key, int id) {
        // "text", "dict" and "matter" all open AskDetailActivity with the id and the key itself.
        // "classic" and any other key do nothing. A null key throws NullPointerException from the
        // string switch.
        switch (key) {
            case "text":
                AskDetailActivity.launcherActivity(this, id,key);
                break;
            case "dict":
                AskDetailActivity.launcherActivity(this, id,key);
                break;
            case "matter":
                AskDetailActivity.launcherActivity(this, id,key);
                break;
            case "classic":
                break;
        }
    }

    /**
     * Inner and non-static, so each subscriber holds its activity and can call showMessage.
     * onSubscribe ignores the disposable, and subclasses supply onSuccess. Any error becomes a
     * short toast of the throwable's message.
     */
    public abstract class ErrorHandleSubscriber<T> implements SingleObserver<T> {

        @Override
        public void onSubscribe(Disposable disposable) {

        }

        @Override
        public void onError(Throwable t) {
            showMessage(t.getMessage());
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // For a non-default scale, getResources is called so its override resets the resources
        // before super handles the change.
        if (newConfig.fontScale != 1)//非默认值
            getResources();
        super.onConfigurationChanged(newConfig);

    }

    /**
     * 将字体缩放固定为默认值，不随系统字体大小变化
     *
     * @return
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Example: with the system font at 1.3, fontScale 1.3 differs from 1, so a default
        // Configuration with fontScale 1.0 is applied through updateConfiguration. Layouts then
        // use the normal text size.
        if (res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }


}
