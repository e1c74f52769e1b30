package com.caldelia.base;

import android.content.Intent;
import android.support.annotation.NonNull;

/**
 * 视图基本方法的调用定义的类
 */

public interface IView {
    /**
     *
     * 显示加载动画
     */

    default void showLoading() {
    }

    /**
     * 跳转页面
     * @param intent
     */
    default void launchActivity(@NonNull Intent intent) {
    }

    /**
     * 跳转页面
     * @param toActivityClass
     */
    default void launchActivity(@NonNull Class toActivityClass) {
    }

    /**
     * 显示正常的消息
     * @param message
     */
    void showMessage(@NonNull String message);

    /**
     * 显示较长的消息
     * @param message
     */
    void showLongMessage(@NonNull String message);

    /**
     * 隐藏加载动画
     */
    default void hideLoading() {
    }

    /**
     * 关闭本页面
     */
    default void killMyself() {
    }

    /**
     *是否使用EventBus,默认为false
     *如果这个界面需要使用EventBus,请将这个方法重写并返回true
     *
     * Fragment or Activity 中默认返回 false
     * @return //
     */
    default boolean useEventBus() {
        // When true, BaseActivity and BaseFragment register with EventBus and unregister in
        // onDestroy.
        return false;
    }

    /**
     * 使用粘性事件
     * @return
     */
    default boolean useStickyEventBus(){
        // It may be true together with useEventBus(). Both registrations are then made, while one
        // unregister releases them.
        return  false;
    }


    /**
     * 是否使用浅色模式状态栏(深色文字和图标),默认为true
     * @return
     */
    default boolean userLightMode(){
        // BaseActivity reads this before super.onCreate. Override it to return false to skip the
        // light status bar.
        return  true;
    }





}
