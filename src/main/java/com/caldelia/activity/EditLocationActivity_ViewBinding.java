/*
 * Connects EditLocationActivity's nine view fields to views found under a source view. It gives
 * the back icon and link click listeners that pass each click to onViewClicked. Those two views
 * are also kept in backView and linkView, so unbind can remove their listeners after setting every
 * field back to null. Lookups are required, so a missing id or a view of the wrong type fails
 * while binding. unbind may run only once; a second call throws.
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

public class EditLocationActivity_ViewBinding implements Unbinder {
  private EditLocationActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View backView;

  private View linkView;

  @UiThread
  public EditLocationActivity_ViewBinding(EditLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditLocationActivity_ViewBinding(final EditLocationActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are separate steps, so the same view object is both stored in the
    // field and given the listener.
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
    target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a fast double tap
    // on link starts one save instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so onViewClicked can pick its case by id.
        target.onViewClicked(clicked);
      }
    });
    target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    target.layoutTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.link, "field 'link' and method 'onViewClicked'");
    target.link = Utils.castView(view, R.id.link, "field 'link'", TextView.class);
    linkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", EditText.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", EditText.class);
    target.mHight = Utils.findRequiredViewAsType(source, R.id.hight, "field 'mHight'", EditText.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'mRemark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditLocationActivity target = this.target;
    // target is cleared first, so calling unbind a second time reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBarBackIv = null;
    target.layoutTitleBarTitleTv = null;
    target.layoutTitleBarRightTv = null;
    target.link = null;
    target.mName = null;
    target.mAddress = null;
    target.mNumber = null;
    target.mHight = null;
    target.mRemark = null;

    // Removing the listeners means the views no longer hold listeners that refer to the activity
    // through target.
    backView.setOnClickListener(null);
    backView = null;
    linkView.setOnClickListener(null);
    linkView = null;
  }
}
