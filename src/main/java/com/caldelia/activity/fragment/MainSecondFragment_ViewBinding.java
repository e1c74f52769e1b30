/*
 * Binds MainSecondFragment's views to its fields with ButterKnife helpers and routes clicks on
 * three of them to its onViewClicked(View). The constructor finds, casts and stores each view,
 * keeping the clickable ones so unbind() can detach their debouncing listeners. unbind() nulls the
 * fields and listeners and throws if called a second time.
 */
package com.caldelia.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirario.cn.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MainSecondFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind(); null marks a released binding.
   */
  private MainSecondFragment target;

  /**
   * These three fields hold the back, yi_pay and wei_pay views so their listeners can be removed.
   */
  private View backClickView;

  private View yiPayClickView;

  private View weiPayClickView;

  @UiThread
  public MainSecondFragment_ViewBinding(final MainSecondFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
    target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    backClickView = view;
    // The listener holds the fragment, so it stays reachable from the view until unbind() detaches
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    target.layoutTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yi_pay, "field 'yi_pay' and method 'onViewClicked'");
    target.yi_pay = Utils.castView(view, R.id.yi_pay, "field 'yi_pay'", TextView.class);
    yiPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wei_pay, "field 'wei_pay' and method 'onViewClicked'");
    target.wei_pay = Utils.castView(view, R.id.wei_pay, "field 'wei_pay'", TextView.class);
    weiPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // List-related views get no click handling, so no reference to them is kept.
    target.historyRefreshLy = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'historyRefreshLy'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.noDataLL = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noDataLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling the target first makes any repeated call fail the check above with
    // IllegalStateException.
    MainSecondFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBarBackIv = null;
    target.layoutTitleBarTitleTv = null;
    target.layoutTitleBarRightTv = null;
    target.yi_pay = null;
    target.wei_pay = null;
    target.historyRefreshLy = null;
    target.recyclerView = null;
    target.noDataLL = null;

    // Detaching listeners drops the views' references to the fragment.
    backClickView.setOnClickListener(null);
    backClickView = null;
    yiPayClickView.setOnClickListener(null);
    yiPayClickView = null;
    weiPayClickView.setOnClickListener(null);
    weiPayClickView = null;
  }
}
