package com.caldelia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirario.cn.R;

/**
 * Binds OpenBluetoothActivity's views; both clickable views forward to the one onViewClicked,
 * which tells them apart by id.
 */
public class OpenBluetoothActivity_ViewBinding implements Unbinder {
  private OpenBluetoothActivity target;

  /**
   * Clickable views are kept so unbind can detach their listeners.
   */
  private View view2131296341;

  private View view2131296788;

  @UiThread
  public OpenBluetoothActivity_ViewBinding(OpenBluetoothActivity target) {
    // The decor view is the search root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenBluetoothActivity_ViewBinding(final OpenBluetoothActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, naming the field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
    target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    view2131296788 = view;
    // Debouncing listener suppresses rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    target.layoutTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.allredy_open, "field 'allredyOpen' and method 'onViewClicked'");
    target.allredyOpen = Utils.castView(view, R.id.allredy_open, "field 'allredyOpen'", TextView.class);
    view2131296341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenBluetoothActivity target = this.target;
    // Unbinding is allowed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBarBackIv = null;
    target.layoutTitleBarTitleTv = null;
    target.layoutTitleBarRightTv = null;
    target.allredyOpen = null;

    // Listeners are cleared so the views no longer reference the activity.
    view2131296788.setOnClickListener(null);
    view2131296788 = null;
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
  }
}
