/*
 * Binds AddProjectActivity's annotated fields to views found under a source view, and sends clicks
 * on the back icon, type label, both image views and the submit view to its onClick. Each click
 * listener is a DebouncingOnClickListener, which filters out quick repeat clicks. Views that carry
 * listeners are also kept here so unbind can detach them, clearing the target's fields and
 * dropping the target reference.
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

import com.caldelia.location.publicview.SwitchView;
import com.prirario.cn.R;

public class AddProjectActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind then throws IllegalStateException.
   */
  private AddProjectActivity target;

  /**
   * Kept only so unbind can remove its listener.
   */
  private View backIvView;

  private View typeTvView;

  private View mendianView;

  private View yingyeView;

  private View linkView;

  @UiThread
  public AddProjectActivity_ViewBinding(AddProjectActivity target) {
    // Searches the whole window by using the decor view as the source.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddProjectActivity_ViewBinding(final AddProjectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method when the id is
    // absent from the source.
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onClick'");
    target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    backIvView = view;
    // Every click listener forwards the clicked view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    target.layoutTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.c_type, "field 'type_tv' and method 'onClick'");
    target.type_tv = Utils.castView(view, R.id.c_type, "field 'type_tv'", TextView.class);
    typeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.switchView1 = Utils.findRequiredViewAsType(source, R.id.switchview, "field 'switchView1'", SwitchView.class);
    target.switchView2 = Utils.findRequiredViewAsType(source, R.id.switchview2, "field 'switchView2'", SwitchView.class);
    target.p_name = Utils.findRequiredViewAsType(source, R.id.p_name, "field 'p_name'", EditText.class);
    target.p_market = Utils.findRequiredViewAsType(source, R.id.p_market, "field 'p_market'", EditText.class);
    target.p_price = Utils.findRequiredViewAsType(source, R.id.p_price, "field 'p_price'", EditText.class);
    target.p_number = Utils.findRequiredViewAsType(source, R.id.p_number, "field 'p_number'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_shopimg, "field 'mendian' and method 'onClick'");
    target.mendian = Utils.castView(view, R.id.btn_get_shopimg, "field 'mendian'", ImageView.class);
    mendianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yyzz, "field 'yingye' and method 'onClick'");
    target.yingye = Utils.castView(view, R.id.yyzz, "field 'yingye'", ImageView.class);
    yingyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit view has no field, only a click binding, so it is kept just in linkView.
    view = Utils.findRequiredView(source, R.id.link, "method 'onClick'");
    linkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddProjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind fails on the check above.
    this.target = null;

    target.layoutTitleBarBackIv = null;
    target.layoutTitleBarTitleTv = null;
    target.layoutTitleBarRightTv = null;
    target.type_tv = null;
    target.switchView1 = null;
    target.switchView2 = null;
    target.p_name = null;
    target.p_market = null;
    target.p_price = null;
    target.p_number = null;
    target.mendian = null;
    target.yingye = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners.
    backIvView.setOnClickListener(null);
    backIvView = null;
    typeTvView.setOnClickListener(null);
    typeTvView = null;
    mendianView.setOnClickListener(null);
    mendianView = null;
    yingyeView.setOnClickListener(null);
    yingyeView = null;
    linkView.setOnClickListener(null);
    linkView = null;
  }
}
