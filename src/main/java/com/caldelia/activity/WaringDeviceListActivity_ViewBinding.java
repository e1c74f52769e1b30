/*
 * Binds WaringDeviceListActivity's title bar, list, no-data panel and the allredy text to their
 * views. It sends clicks on the back icon and allredy to onViewClicked. Each lookup throws if the
 * id is missing or has the wrong type, so the layout must contain all seven ids. unbind nulls the
 * activity's fields, then detaches the two click listeners through the views kept here, and
 * refuses to run a second time.
 */
package com.caldelia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirario.cn.R;

public class WaringDeviceListActivity_ViewBinding implements Unbinder {
  private WaringDeviceListActivity target;

  private View layoutTitleBarBackIvView;
  private View allredyView;

  @UiThread
  public WaringDeviceListActivity_ViewBinding(WaringDeviceListActivity target) {
    // The search starts from the decor view, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaringDeviceListActivity_ViewBinding(final WaringDeviceListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
    target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    layoutTitleBarBackIvView = view;
    // The listener is debounced, so a second tap that arrives before the main thread has handled
    // the first one is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    target.layoutTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
    // allredy gets a click listener even though the activity's handler has no branch for its id.
    view = Utils.findRequiredView(source, R.id.allredy, "field 'allredy' and method 'onViewClicked'");
    target.allredy = Utils.castView(view, R.id.allredy, "field 'allredy'", TextView.class);
    allredyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tost = Utils.findRequiredViewAsType(source, R.id.tost, "field 'tost'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noDataLL = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noDataLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaringDeviceListActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBarBackIv = null;
    target.layoutTitleBarTitleTv = null;
    target.layoutTitleBarRightTv = null;
    target.allredy = null;
    target.tost = null;
    target.recyclerView = null;
    target.noDataLL = null;

    layoutTitleBarBackIvView.setOnClickListener(null);
    layoutTitleBarBackIvView = null;
    allredyView.setOnClickListener(null);
    allredyView = null;
  }
}
