/*
 * Connects ShopMainActivity's annotated view fields and its click handler to views found under a
 * root view, and undoes this in unbind. The constructor looks up each required id and casts it to
 * the field's type. For the seven clickable ids it also installs a listener that forwards to
 * onViewClicked, and it keeps those views so unbind can detach them later. unbind clears every
 * view field on the activity and every kept view, and it may run only once.
 */
package com.caldelia.activity;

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

public class ShopMainActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind. A null value marks the bindings as already
   * cleared.
   */
  private ShopMainActivity target;

  /**
   * Kept only so unbind can remove the listeners installed on these views.
   */
  private View backIvClickView;
  private View titleBarRightClickView;
  private View yueClickView;
  private View leijiClickView;
  private View todayNumberClickView;
  private View todayMoneyClickView;
  private View addprojectClickView;

  @UiThread
  public ShopMainActivity_ViewBinding(ShopMainActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopMainActivity_ViewBinding(final ShopMainActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method. It is the text used in the error raised
    // when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
    target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    backIvClickView = view;
    // Debounced listener: a click that arrives before an earlier click's re-enable has run is
    // ignored. Otherwise it forwards the clicked view, so the activity's switch can read its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_title_bar_right_iv, "field 'title_bar_right' and method 'onViewClicked'");
    target.title_bar_right = Utils.castView(view, R.id.layout_title_bar_right_iv, "field 'title_bar_right'", ImageView.class);
    titleBarRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step and are not kept by this
    // class.
    target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    target.layoutTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yue, "field 'yue' and method 'onViewClicked'");
    target.yue = Utils.castView(view, R.id.yue, "field 'yue'", TextView.class);
    yueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leiji, "field 'leiji' and method 'onViewClicked'");
    target.leiji = Utils.castView(view, R.id.leiji, "field 'leiji'", TextView.class);
    leijiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.today_number, "field 'today_number' and method 'onViewClicked'");
    target.today_number = Utils.castView(view, R.id.today_number, "field 'today_number'", TextView.class);
    todayNumberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.today_money, "field 'today_money' and method 'onViewClicked'");
    target.today_money = Utils.castView(view, R.id.today_money, "field 'today_money'", TextView.class);
    todayMoneyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.historyRefreshLy = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'historyRefreshLy'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.noDataLL = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noDataLL'", LinearLayout.class);
    // addroject has no field, so only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.addroject, "method 'onViewClicked'");
    addprojectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMainActivity target = this.target;
    // A second unbind call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBarBackIv = null;
    target.title_bar_right = null;
    target.layoutTitleBarTitleTv = null;
    target.layoutTitleBarRightTv = null;
    target.yue = null;
    target.leiji = null;
    target.today_number = null;
    target.today_money = null;
    target.historyRefreshLy = null;
    target.recyclerView = null;
    target.noDataLL = null;

    // Removes the listeners so these views stop calling into the unbound activity.
    backIvClickView.setOnClickListener(null);
    backIvClickView = null;
    titleBarRightClickView.setOnClickListener(null);
    titleBarRightClickView = null;
    yueClickView.setOnClickListener(null);
    yueClickView = null;
    leijiClickView.setOnClickListener(null);
    leijiClickView = null;
    todayNumberClickView.setOnClickListener(null);
    todayNumberClickView = null;
    todayMoneyClickView.setOnClickListener(null);
    todayMoneyClickView = null;
    addprojectClickView.setOnClickListener(null);
    addprojectClickView = null;
  }
}
