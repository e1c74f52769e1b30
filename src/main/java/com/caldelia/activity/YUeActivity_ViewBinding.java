/*
 * Fills YUeActivity's annotated view fields by finding each view by id in a source view and
 * casting it to the field's type, and clears them again in unbind. The one-argument constructor
 * uses the window's decor view as that source, and unbind can run only once per binding.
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

public class YUeActivity_ViewBinding implements Unbinder {
  private YUeActivity target;

  @UiThread
  public YUeActivity_ViewBinding(YUeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YUeActivity_ViewBinding(YUeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source or the view has another class. The
    // quoted text names the field in that error.
    target.layoutTitleBarBackIv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.righttv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_right_tv, "field 'righttv'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", EditText.class);
    target.zhanghao = Utils.findRequiredViewAsType(source, R.id.zhanghao, "field 'zhanghao'", TextView.class);
    target.keyong = Utils.findRequiredViewAsType(source, R.id.keyong, "field 'keyong'", TextView.class);
    target.dongjie = Utils.findRequiredViewAsType(source, R.id.dongjie, "field 'dongjie'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YUeActivity target = this.target;
    // target is cleared before the fields are, so a second call to unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBarBackIv = null;
    target.layoutTitleBarTitleTv = null;
    target.money = null;
    target.righttv = null;
    target.number = null;
    target.zhanghao = null;
    target.keyong = null;
    target.dongjie = null;
  }
}
