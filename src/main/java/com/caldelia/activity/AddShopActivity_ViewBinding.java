/*
 * Connects AddShopActivity to its layout. Each annotated view is looked up by id under the given
 * root and stored in the activity's field. The two photo slots, the submit button and the back
 * button get click listeners that all call the activity's onClick. The one-argument constructor
 * uses the window's decor view as the root. unbind reverses all of this and may be called only
 * once.
 */
package com.caldelia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirario.cn.R;

public class AddShopActivity_ViewBinding implements Unbinder {
  private AddShopActivity target;

  private View mendianView;

  private View yingyeView;

  private View linkView;

  private View ivBackView;

  @UiThread
  public AddShopActivity_ViewBinding(AddShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddShopActivity_ViewBinding(final AddShopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.btn_get_shopimg, "field 'mendian' and method 'onClick'");
    target.mendian = Utils.castView(view, R.id.btn_get_shopimg, "field 'mendian'", ImageView.class);
    mendianView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap on submit does not start two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.yyzz, "field 'yingye' and method 'onClick'");
    target.yingye = Utils.castView(view, R.id.yyzz, "field 'yingye'", ImageView.class);
    yingyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.shopaddress = Utils.findRequiredViewAsType(source, R.id.et_shopaddress, "field 'shopaddress'", EditText.class);
    target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", EditText.class);
    target.yewu = Utils.findRequiredViewAsType(source, R.id.yewu, "field 'yewu'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.jiesao = Utils.findRequiredViewAsType(source, R.id.jiesao, "field 'jiesao'", EditText.class);
    target.yy_time = Utils.findRequiredViewAsType(source, R.id.yy_time, "field 'yy_time'", EditText.class);
    // The submit and back views get listeners only; the activity has no field for either.
    view = Utils.findRequiredView(source, R.id.link, "method 'onClick'");
    linkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddShopActivity target = this.target;
    // Clearing the target marks the binding as used, so a second unbind fails here instead of
    // reaching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mendian = null;
    target.yingye = null;
    target.shopaddress = null;
    target.shop_name = null;
    target.yewu = null;
    target.phone = null;
    target.jiesao = null;
    target.yy_time = null;

    mendianView.setOnClickListener(null);
    mendianView = null;
    yingyeView.setOnClickListener(null);
    yingyeView = null;
    linkView.setOnClickListener(null);
    linkView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
