/*
 * Finds ProblemActivity's title bar, refresh layout, list and two shortcut rows in an inflated
 * hierarchy and assigns them to the activity's fields. Clicks on the back button and both rows go
 * to onViewClicked(View), which tells them apart by id. unbind reverses all of this once, and a
 * second call throws.
 */
package com.caldelia.location.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;

public class ProblemActivity_ViewBinding implements Unbinder {
    private ProblemActivity target;

    /**
     * Views that received click listeners, kept so unbind can detach them.
     */
    private View backIvClickTarget;
    private View llServiceClickTarget;
    private View llSuggestClickTarget;

    @UiThread
    public ProblemActivity_ViewBinding(ProblemActivity target) {
        // Searches the whole window, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProblemActivity_ViewBinding(final ProblemActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view has the wrong type, naming
        // the field in the message.
        view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
        target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
        backIvClickTarget = view;
        // Debounced listener that forwards the clicked view, because the activity's switch depends
        // on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
        // historyRefreshLy and recyclerView must be bound before ProblemActivity.initView runs,
        // since it attaches listeners to both.
        target.historyRefreshLy = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'historyRefreshLy'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.practice_test_listView, "field 'recyclerView'", RecyclerView.class);
        target.titleTopLy = Utils.findRequiredViewAsType(source, R.id.title_top_ly, "field 'titleTopLy'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'onViewClicked'");
        target.llService = Utils.castView(view, R.id.ll_service, "field 'llService'", LinearLayout.class);
        llServiceClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_suggest, "field 'llSuggest' and method 'onViewClicked'");
        target.llSuggest = Utils.castView(view, R.id.ll_suggest, "field 'llSuggest'", LinearLayout.class);
        llSuggestClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProblemActivity target = this.target;
        // The target is nulled before the fields are cleared, so a second unbind fails at this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutTitleBarBackIv = null;
        target.layoutTitleBarTitleTv = null;
        target.historyRefreshLy = null;
        target.recyclerView = null;
        target.titleTopLy = null;
        target.llService = null;
        target.llSuggest = null;

        // Detaching the listeners drops the anonymous classes that capture the activity.
        backIvClickTarget.setOnClickListener(null);
        backIvClickTarget = null;
        llServiceClickTarget.setOnClickListener(null);
        llServiceClickTarget = null;
        llSuggestClickTarget.setOnClickListener(null);
        llSuggestClickTarget = null;
    }
}
