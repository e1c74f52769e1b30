/*
 * Binds SenSorListActivity's seven view fields, with the list bound as a ListView, and sends
 * back-icon and allredy clicks to onViewClicked. The one-argument constructor searches the
 * activity's decor view. unbind nulls every field and both listeners, and throws if it is called a
 * second time.
 */
package com.caldelia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirario.cn.R;

public class SenSorListActivity_ViewBinding implements Unbinder {
  private SenSorListActivity target;

  /**
   * The back icon is kept here so unbind can remove its listener.
   */
  private View view7f090214;

  /**
   * The allredy view is kept here so unbind can remove its listener.
   */
  private View view7f090054;

  @UiThread
  public SenSorListActivity_ViewBinding(SenSorListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SenSorListActivity_ViewBinding(final SenSorListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: a layout without this id throws, and the message names both the field and
    // the click method.
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
    target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    view7f090214 = view;
    // ButterKnife's debouncing listener ignores a repeat click that comes before the first has
    // been handled, so one double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    target.layoutTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.allredy, "field 'allredy' and method 'onViewClicked'");
    target.allredy = Utils.castView(view, R.id.allredy, "field 'allredy'", TextView.class);
    view7f090054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tost = Utils.findRequiredViewAsType(source, R.id.tost, "field 'tost'", TextView.class);
    // The type check here requires a ListView, matching the field's declared type in the activity.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", ListView.class);
    target.noDataLL = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noDataLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SenSorListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call throws at the check above.
    this.target = null;

    target.layoutTitleBarBackIv = null;
    target.layoutTitleBarTitleTv = null;
    target.layoutTitleBarRightTv = null;
    target.allredy = null;
    target.tost = null;
    target.recyclerView = null;
    target.noDataLL = null;

    // Detaching the listeners drops the views' references to the activity held by the anonymous
    // listener classes.
    view7f090214.setOnClickListener(null);
    view7f090214 = null;
    view7f090054.setOnClickListener(null);
    view7f090054 = null;
  }
}
