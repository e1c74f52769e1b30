/*
 * Connects the fragment's view fields to the views in its inflated layout for Butter Knife. The
 * constructor looks up each id in the source view and assigns the result to the matching field,
 * failing at once if a view is missing or has the wrong type. unbind() later sets the same fields
 * back to null and can run only once.
 */
package com.caldelia.location.mvp.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldelia.location.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class RecentlyQuestionFragment_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind(); null afterwards marks the bindings as cleared.
     */
    private RecentlyQuestionFragment target;

    @UiThread
    public RecentlyQuestionFragment_ViewBinding(RecentlyQuestionFragment target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.myTodayListView = Utils.findRequiredViewAsType(source, R.id.my_today_listView, "field 'myTodayListView'", SwipeMenuRecyclerView.class);
        target.myMoreListView = Utils.findRequiredViewAsType(source, R.id.my_more_listView, "field 'myMoreListView'", SwipeMenuRecyclerView.class);
        // tvEmpty is bound as a plain View, so no type check is made for it.
        target.tvEmpty = Utils.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
        target.dataLL = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'dataLL'", LinearLayout.class);
        target.todayTv = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'todayTv'", TextView.class);
        target.beforeTv = Utils.findRequiredViewAsType(source, R.id.tv_before, "field 'beforeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecentlyQuestionFragment target = this.target;
        // A second unbind() call fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.myTodayListView = null;
        target.myMoreListView = null;
        target.tvEmpty = null;
        target.dataLL = null;
        target.todayTv = null;
        target.beforeTv = null;
    }
}
