/*
 * Fills RecentlyPlayedFragment's seven annotated view fields from the inflated layout by id,
 * failing through Utils when any view is missing or has the wrong type. tvEmpty is looked up as a
 * plain View, matching its field's declared type. unbind nulls every field and clears the stored
 * target, so a second call throws IllegalStateException.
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

public class RecentlyPlayedFragment_ViewBinding implements Unbinder {
  private RecentlyPlayedFragment target;

  @UiThread
  public RecentlyPlayedFragment_ViewBinding(RecentlyPlayedFragment target, View source) {
    this.target = target;

    // Each field is set from the same source view; any missing id stops the constructor before
    // later fields are assigned.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.myTodayListView = Utils.findRequiredViewAsType(source, R.id.my_today_listView, "field 'myTodayListView'", SwipeMenuRecyclerView.class);
    target.myMoreListView = Utils.findRequiredViewAsType(source, R.id.my_more_listView, "field 'myMoreListView'", SwipeMenuRecyclerView.class);
    target.tvEmpty = Utils.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.dataLL = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'dataLL'", LinearLayout.class);
    target.todayTv = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'todayTv'", TextView.class);
    target.beforeTv = Utils.findRequiredViewAsType(source, R.id.tv_before, "field 'beforeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentlyPlayedFragment target = this.target;
    // Checked before anything is cleared, so repeated unbinding is reported instead of ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind call fail the null check.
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
