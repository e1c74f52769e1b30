/*
 * Binds ProblemDetailActivity's title bar, WebView and content TextView from an inflated
 * hierarchy. It also attaches a debounced click listener to the back button that calls the
 * no-argument onViewClicked. unbind clears those fields and the listener once, and a second call
 * throws IllegalStateException.
 */
package com.caldelia.location.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;

public class ProblemDetailActivity_ViewBinding implements Unbinder {
    private ProblemDetailActivity target;

    /**
     * The back button, kept so unbind can remove its listener.
     */
    private View backIvClickTarget;

    @UiThread
    public ProblemDetailActivity_ViewBinding(ProblemDetailActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProblemDetailActivity_ViewBinding(final ProblemDetailActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
        target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
        backIvClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Calls the no-argument handler, since the activity has only this one click
                // target.
                target.onViewClicked();
            }
        });
        target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
        target.titleTopLy = Utils.findRequiredViewAsType(source, R.id.title_top_ly, "field 'titleTopLy'", RelativeLayout.class);
        // Required lookups throw at bind time if a view is missing or has another type.
        target.webView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'webView'", WebView.class);
        target.contenttv = Utils.findRequiredViewAsType(source, R.id.content, "field 'contenttv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProblemDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind fail at the check above.
        this.target = null;

        target.layoutTitleBarBackIv = null;
        target.layoutTitleBarTitleTv = null;
        target.titleTopLy = null;
        target.webView = null;
        target.contenttv = null;

        // Removing the listener drops the reference to the activity held by the anonymous class.
        backIvClickTarget.setOnClickListener(null);
        backIvClickTarget = null;
    }
}
