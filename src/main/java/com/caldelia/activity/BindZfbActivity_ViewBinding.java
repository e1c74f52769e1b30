/*
 * Binds five BindZfbActivity fields to views found in its layout. No click listeners are attached
 * here. unbind clears those fields and can run only once.
 */
package com.caldelia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirario.cn.R;

public class BindZfbActivity_ViewBinding implements Unbinder {
  private BindZfbActivity target;

  @UiThread
  public BindZfbActivity_ViewBinding(BindZfbActivity target) {
    // Searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindZfbActivity_ViewBinding(BindZfbActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.layoutTitleBarBackIv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    target.righttv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_right_tv, "field 'righttv'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.zhanghao = Utils.findRequiredViewAsType(source, R.id.zhanghao, "field 'zhanghao'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindZfbActivity target = this.target;
    // Guards against a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping references to these views.
    target.layoutTitleBarBackIv = null;
    target.layoutTitleBarTitleTv = null;
    target.righttv = null;
    target.name = null;
    target.zhanghao = null;
  }
}
