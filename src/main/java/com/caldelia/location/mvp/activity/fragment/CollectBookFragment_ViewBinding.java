/*
 * Binds the fragment's list, refresh layout, checkbox, cancel text and two container layouts to
 * its fields, looking each one up from the given root view. Debounced clicks on tvCancelCollect go
 * to the fragment's no-argument onViewClicked(). Only that view gets a listener, so it is the only
 * view kept here for unbind to detach. unbind may run once, and it nulls all six view fields of
 * the fragment.
 */
package com.caldelia.location.mvp.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CollectBookFragment_ViewBinding implements Unbinder {
  private CollectBookFragment target;

  /**
   * Holds tvCancelCollect only so unbind can remove its click listener.
   */
  private View view7f090455;

  @UiThread
  public CollectBookFragment_ViewBinding(final CollectBookFragment target, View source) {
    this.target = target;

    View view;
    target.myCollectionListView = Utils.findRequiredViewAsType(source, R.id.my_collection_listView, "field 'myCollectionListView'", SwipeMenuRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.chChoose = Utils.findRequiredViewAsType(source, R.id.ch_choose, "field 'chChoose'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_collect, "field 'tvCancelCollect' and method 'onViewClicked'");
    target.tvCancelCollect = Utils.castView(view, R.id.tv_cancel_collect, "field 'tvCancelCollect'", TextView.class);
    view7f090455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view argument because this binding has only one clickable view.
        target.onViewClicked();
      }
    });
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    target.noDataLL = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noDataLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectBookFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of nulling fields again.
    this.target = null;

    target.myCollectionListView = null;
    target.swipeRefreshLayout = null;
    target.chChoose = null;
    target.tvCancelCollect = null;
    target.llData = null;
    target.noDataLL = null;

    view7f090455.setOnClickListener(null);
    view7f090455 = null;
  }
}
