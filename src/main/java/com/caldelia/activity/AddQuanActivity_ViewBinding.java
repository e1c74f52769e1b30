/*
 * Wires an AddQuanActivity instance to its layout: it looks up each required view under a root
 * view, assigns it to the matching activity field, and gives five views a click listener that
 * forwards to the activity's onClick. The clickable views are also kept in this object's own
 * fields, so unbind can later clear both the activity's fields and those listeners. unbind may run
 * only once.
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

public class AddQuanActivity_ViewBinding implements Unbinder {
  private AddQuanActivity target;

  /**
   * References kept only so unbind can remove the click listeners it attached.
   */
  private View view7f090214;

  private View view7f09008f;

  private View view7f090549;

  private View view7f09009d;

  private View view7f090222;

  @UiThread
  public AddQuanActivity_ViewBinding(AddQuanActivity target) {
    // Convenience constructor that searches the whole window, using the decor view as the root for
    // the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddQuanActivity_ViewBinding(final AddQuanActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an IllegalStateException naming the field and method if the id is
    // absent, so a layout missing any of these views fails here rather than later.
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onClick'");
    target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    view7f090214 = view;
    // The debouncing listener drops clicks that arrive in quick succession before calling onClick,
    // which limits repeated submits or double picker launches from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound without a click handler are only cast and assigned, with no reference kept here.
    target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    target.layoutTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.c_type, "field 'type_tv' and method 'onClick'");
    target.type_tv = Utils.castView(view, R.id.c_type, "field 'type_tv'", TextView.class);
    view7f09009d = view;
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
    target.rule = Utils.findRequiredViewAsType(source, R.id.rule, "field 'rule'", EditText.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    target.q_number = Utils.findRequiredViewAsType(source, R.id.q_number, "field 'q_number'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_shopimg, "field 'mendian' and method 'onClick'");
    target.mendian = Utils.castView(view, R.id.btn_get_shopimg, "field 'mendian'", ImageView.class);
    view7f09008f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yyzz, "field 'yingye' and method 'onClick'");
    target.yingye = Utils.castView(view, R.id.yyzz, "field 'yingye'", ImageView.class);
    view7f090549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view has no activity field. It is bound only to send its clicks to onClick, where its
    // id starts the submit path.
    view = Utils.findRequiredView(source, R.id.link, "method 'onClick'");
    view7f090222 = view;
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
    AddQuanActivity target = this.target;
    // A second call finds target already null and throws, so bindings are cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity stop referencing views from its old layout.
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
    target.rule = null;
    target.remark = null;
    target.q_number = null;
    target.mendian = null;
    target.yingye = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the released activity.
    view7f090214.setOnClickListener(null);
    view7f090214 = null;
    view7f09009d.setOnClickListener(null);
    view7f09009d = null;
    view7f09008f.setOnClickListener(null);
    view7f09008f = null;
    view7f090549.setOnClickListener(null);
    view7f090549 = null;
    view7f090222.setOnClickListener(null);
    view7f090222 = null;
  }
}
