package com.caldelia.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * 如果当前页面逻辑简单, Activity 可以只继承于 {@link BaseActivity}
 */

public interface IActivity extends IView {

    /**
     * 布局ID
     * @return
     */
    int getLayoutResId();

    /**
     * 初始化View相关代码写在这个方法中
     * 一般View的操作例如{@link android.widget.Button }的监听事件之类的写在这个方法中
     * 此方法在含有布局的界面中才会被调用，纯代码的情况下这个方法不会触发
     * 所以当你的Activity中只有纯代码时，你可以不实现此方法
     *
     * @param savedInstanceState //
     */
    void initView(@Nullable Bundle savedInstanceState);

    /**
     * 初始化数据和逻辑相关代码写在这个方法中
     * 此方法会在内存重启时被调用,所以不要莽撞的将不必要的数据放置进去,
     * 这会拖慢你的第一次启动速度
     *
     * @param savedInstanceState //
     */
    void initData(@Nullable Bundle savedInstanceState);
}
