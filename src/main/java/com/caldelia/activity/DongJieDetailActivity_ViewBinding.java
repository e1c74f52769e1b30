/*
 * Connects DongJieDetailActivity's six @BindView fields to views found under a source view, and
 * sets them back to null on unbind. The one-argument constructor uses the activity's window decor
 * view as the source. Each lookup is required, so a missing id or a view of the wrong type fails
 * at bind time, not later at first use.
 */
package com.caldelia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirario.cn.R;

public class DongJieDetailActivity_ViewBinding implements Unbinder {
  private DongJieDetailActivity target;

  @UiThread
  public DongJieDetailActivity_ViewBinding(DongJieDetailActivity target) {
    // The decor view is the root of the window, so every id in the activity's layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DongJieDetailActivity_ViewBinding(DongJieDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class.
    // The quoted field name appears in that error message.
    target.layoutTitleBarBackIv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    target.righttv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_right_tv, "field 'righttv'", TextView.class);
    target.zhanghao = Utils.findRequiredViewAsType(source, R.id.zhanghao, "field 'zhanghao'", TextView.class);
    target.keyong = Utils.findRequiredViewAsType(source, R.id.keyong, "field 'keyong'", TextView.class);
    target.dongjie = Utils.findRequiredViewAsType(source, R.id.dongjie, "field 'dongjie'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DongJieDetailActivity target = this.target;
    // target is cleared before the fields, so a second unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBarBackIv = null;
    target.layoutTitleBarTitleTv = null;
    target.righttv = null;
    target.zhanghao = null;
    target.keyong = null;
    target.dongjie = null;
  }
}
