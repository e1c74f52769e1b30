package com.caldelia.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * getView takes different parameters from Fragment.getView(). BaseFragment returns its result from
 * onCreateView, and ButterKnife later binds to that view.
 */
public interface IFragment extends IView {
    /**
     * 创建并返回 Fragment 的视图，在 onCreateView 中调用
     *
     * @param inflater           //
     * @param container          //
     * @param savedInstanceState //
     */
    View getView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /**
     * 初始化数据和逻辑相关代码写在这个方法中
     * 此方法会在内存重启时被调用,所以不要莽撞的将不必要的数据放置进去,
     * 这会拖慢你的第一次启动速度
     *
     * @param savedInstanceState //
     */
    void initData(@Nullable Bundle savedInstanceState);
}
