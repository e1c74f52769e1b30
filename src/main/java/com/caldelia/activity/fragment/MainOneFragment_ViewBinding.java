/*
 * Binds the views of MainOneFragment's layout to its fields and routes clicks from fifteen views
 * to one handler, target.onViewClicked(View), using ButterKnife's helpers. The constructor finds
 * each view in the source hierarchy, casts it and stores it on the target. For each clickable view
 * it also keeps a private reference and installs a debouncing click listener. unbind() undoes
 * this: it nulls the target's view fields, detaches each listener and drops the stored references.
 * A second unbind() on the same binding throws.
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

/**
 * One instance serves one bind of one fragment view; it holds the target and the clickable views
 * until unbind() releases them.
 */
public class MainOneFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null here marks the binding as already
   * released.
   */
  private MainOneFragment target;

  /**
   * Each of these view fields keeps one clickable view, so unbind() can remove its listener; the
   * names are used as they stand.
   */
  private View view2131296784;

  private View view2131297558;

  private View view2131297592;

  private View view2131297573;

  private View view2131297412;

  private View view2131297415;

  private View view2131296914;

  private View view2131296915;

  private View view2131296916;

  private View view2131296917;

  private View view2131296918;

  private View view2131296919;

  private View view2131296920;

  private View view2131296921;

  private View view2131296390;

  @UiThread
  public MainOneFragment_ViewBinding(final MainOneFragment target, View source) {
    this.target = target;

    View view;
    // Finding and casting are separate steps so the same view can be stored as a field and also
    // given a listener; the description names both the field and the method so a lookup error
    // points to each.
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
    target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    view2131296784 = view;
    // The listener captures the final target, so while it is attached the view keeps the fragment
    // reachable; every clickable view calls the same method, which must tell them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_title_bar_right_iv, "field 'title_bar_right' and method 'onViewClicked'");
    target.title_bar_right = Utils.castView(view, R.id.layout_title_bar_right_iv, "field 'title_bar_right'", ImageView.class);
    view2131297558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one call, and no reference is kept because there is
    // no listener to remove later.
    target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    target.layoutTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yue, "field 'yue' and method 'onViewClicked'");
    target.yue = Utils.castView(view, R.id.yue, "field 'yue'", TextView.class);
    view2131297592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leiji, "field 'leiji' and method 'onViewClicked'");
    target.leiji = Utils.castView(view, R.id.leiji, "field 'leiji'", TextView.class);
    view2131297573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.today_number, "field 'today_number' and method 'onViewClicked'");
    target.today_number = Utils.castView(view, R.id.today_number, "field 'today_number'", TextView.class);
    view2131297412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.today_money, "field 'today_money' and method 'onViewClicked'");
    target.today_money = Utils.castView(view, R.id.today_money, "field 'today_money'", TextView.class);
    view2131297415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // item1 to item8 repeat the same pattern, each with its own id, field and stored view, and all
    // report to onViewClicked.
    view = Utils.findRequiredView(source, R.id.item1, "field 'item1' and method 'onViewClicked'");
    target.item1 = Utils.castView(view, R.id.item1, "field 'item1'", TextView.class);
    view2131296914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item2, "field 'item2' and method 'onViewClicked'");
    target.item2 = Utils.castView(view, R.id.item2, "field 'item2'", TextView.class);
    view2131296915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item3, "field 'item3' and method 'onViewClicked'");
    target.item3 = Utils.castView(view, R.id.item3, "field 'item3'", TextView.class);
    view2131296916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item4, "field 'item4' and method 'onViewClicked'");
    target.item4 = Utils.castView(view, R.id.item4, "field 'item4'", TextView.class);
    view2131296917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item5, "field 'item5' and method 'onViewClicked'");
    target.item5 = Utils.castView(view, R.id.item5, "field 'item5'", TextView.class);
    view2131296918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item6, "field 'item6' and method 'onViewClicked'");
    target.item6 = Utils.castView(view, R.id.item6, "field 'item6'", TextView.class);
    view2131296919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item7, "field 'item7' and method 'onViewClicked'");
    target.item7 = Utils.castView(view, R.id.item7, "field 'item7'", TextView.class);
    view2131296920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item8, "field 'item8' and method 'onViewClicked'");
    target.item8 = Utils.castView(view, R.id.item8, "field 'item8'", TextView.class);
    view2131296921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh layout, list and empty-state layout are bound as typed fields without click
    // handling.
    target.historyRefreshLy = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'historyRefreshLy'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.noDataLL = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noDataLL'", LinearLayout.class);
    // This id binds only a click method and no field, so the stored reference is the only handle
    // unbind() has on it.
    view = Utils.findRequiredView(source, R.id.addroject, "method 'onViewClicked'");
    view2131296390 = view;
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
    // Reading into a local and nulling the field first means a repeated call hits the null check
    // and throws IllegalStateException instead of clearing twice.
    MainOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, so any code in the fragment that touches
    // them after unbind must check for null.
    target.layoutTitleBarBackIv = null;
    target.title_bar_right = null;
    target.layoutTitleBarTitleTv = null;
    target.layoutTitleBarRightTv = null;
    target.yue = null;
    target.leiji = null;
    target.today_number = null;
    target.today_money = null;
    target.item1 = null;
    target.item2 = null;
    target.item3 = null;
    target.item4 = null;
    target.item5 = null;
    target.item6 = null;
    target.item7 = null;
    target.item8 = null;
    target.historyRefreshLy = null;
    target.recyclerView = null;
    target.noDataLL = null;

    // Removing each listener breaks the link from the view to the anonymous listener that holds
    // the fragment; these calls assume the constructor finished, since otherwise a stored view
    // would be null.
    view2131296784.setOnClickListener(null);
    view2131296784 = null;
    view2131297558.setOnClickListener(null);
    view2131297558 = null;
    view2131297592.setOnClickListener(null);
    view2131297592 = null;
    view2131297573.setOnClickListener(null);
    view2131297573 = null;
    view2131297412.setOnClickListener(null);
    view2131297412 = null;
    view2131297415.setOnClickListener(null);
    view2131297415 = null;
    view2131296914.setOnClickListener(null);
    view2131296914 = null;
    view2131296915.setOnClickListener(null);
    view2131296915 = null;
    view2131296916.setOnClickListener(null);
    view2131296916 = null;
    view2131296917.setOnClickListener(null);
    view2131296917 = null;
    view2131296918.setOnClickListener(null);
    view2131296918 = null;
    view2131296919.setOnClickListener(null);
    view2131296919 = null;
    view2131296920.setOnClickListener(null);
    view2131296920 = null;
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
  }
}
