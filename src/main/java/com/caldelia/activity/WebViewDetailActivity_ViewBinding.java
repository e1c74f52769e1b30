/*
 * Connects WebViewDetailActivity's annotated fields and click handler to views found under a root
 * view, and undoes that in unbind. The constructor looks up each required view and casts it into
 * the target's field. For the back icon and the title it installs a debounced listener that
 * forwards taps to onViewClicked. unbind may run only once.
 */
package com.caldelia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirario.cn.R;

public class WebViewDetailActivity_ViewBinding implements Unbinder {
    private WebViewDetailActivity target;

    private View boundBackIconView;
    private View boundTitleView;

    @UiThread
    public WebViewDetailActivity_ViewBinding(WebViewDetailActivity target) {
        // Uses the activity window's decor view as the lookup root, so any view in the content
        // layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebViewDetailActivity_ViewBinding(final WebViewDetailActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
        target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
        // Views are kept here so unbind can detach their click listeners after the target fields
        // are nulled.
        boundBackIconView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
        // handled, so a rapid double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv' and method 'onViewClicked'");
        target.layoutTitleBarTitleTv = Utils.castView(view, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
        boundTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.bar = Utils.findRequiredViewAsType(source, R.id.myProgress, "field 'bar'", ProgressBar.class);
        target.titleTopLy = Utils.findRequiredViewAsType(source, R.id.title_top_ly, "field 'titleTopLy'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebViewDetailActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutTitleBarBackIv = null;
        target.layoutTitleBarTitleTv = null;
        target.bar = null;
        target.titleTopLy = null;

        // Removing the listeners drops their references to the activity.
        boundBackIconView.setOnClickListener(null);
        boundBackIconView = null;
        boundTitleView.setOnClickListener(null);
        boundTitleView = null;
    }
}
