/*
 * Binds WarningSetActivity's title bar, switches, threshold inputs and sensor title to their
 * views. It routes clicks on the back icon and the save text to onViewClicked. Every lookup is
 * required and typed, so a missing id or a wrong view class throws during construction. The two
 * clickable views are kept here so unbind can detach their listeners after nulling the activity's
 * fields. unbind may be called only once.
 */
package com.caldelia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.publicview.SwitchView;
import com.prirario.cn.R;

public class WarningSetActivity_ViewBinding implements Unbinder {
  private WarningSetActivity target;

  private View layoutTitleBarBackIvView;
  private View layoutTitleBarRightTvView;

  @UiThread
  public WarningSetActivity_ViewBinding(WarningSetActivity target) {
    // The decor view is the search root, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarningSetActivity_ViewBinding(final WarningSetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
    target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    layoutTitleBarBackIvView = view;
    // The debounced listener drops a tap that arrives before the main thread has handled the
    // previous one, so a fast double tap on save triggers one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv' and method 'onViewClicked'");
    target.layoutTitleBarRightTv = Utils.castView(view, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
    layoutTitleBarRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTopLy = Utils.findRequiredViewAsType(source, R.id.title_top_ly, "field 'titleTopLy'", RelativeLayout.class);
    // mSelectSwitch, not mSwitchview, is the switch whose listener in the activity sets open.
    target.mSwitchview = Utils.findRequiredViewAsType(source, R.id.switchview, "field 'mSwitchview'", SwitchView.class);
    target.mSelectSwitch = Utils.findRequiredViewAsType(source, R.id.select_switch, "field 'mSelectSwitch'", Switch.class);
    target.mUpvalue = Utils.findRequiredViewAsType(source, R.id.upvalue, "field 'mUpvalue'", EditText.class);
    target.mDownvalue = Utils.findRequiredViewAsType(source, R.id.downvalue, "field 'mDownvalue'", EditText.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarningSetActivity target = this.target;
    // target is the only record of whether the binding is live, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBarBackIv = null;
    target.layoutTitleBarTitleTv = null;
    target.layoutTitleBarRightTv = null;
    target.titleTopLy = null;
    target.mSwitchview = null;
    target.mSelectSwitch = null;
    target.mUpvalue = null;
    target.mDownvalue = null;
    target.mTitle = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    layoutTitleBarBackIvView.setOnClickListener(null);
    layoutTitleBarBackIvView = null;
    layoutTitleBarRightTvView.setOnClickListener(null);
    layoutTitleBarRightTvView = null;
  }
}
