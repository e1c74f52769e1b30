/*
 * Attaches AddLocationActivity's annotated fields to views in its layout and sends clicks on the
 * back arrow and the link button to onViewClicked. The constructor finds each view by ID, casts it
 * to the field's type and keeps the two clickable views for later cleanup. unbind clears every
 * view field and both listeners, and throws if it is called again.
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

public class AddLocationActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; a null value after unbind marks the bindings as already cleared.
   */
  private AddLocationActivity target;

  /**
   * Held only so unbind can detach the back arrow's click listener.
   */
  private View backIvView;

  private View linkView;

  @UiThread
  public AddLocationActivity_ViewBinding(AddLocationActivity target) {
    // Uses the window's decor view as the search root, so the content must already be in the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddLocationActivity_ViewBinding(final AddLocationActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout has no view with this ID.
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
    target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    backIvView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on link sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    target.layoutTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.link, "field 'link' and method 'onViewClicked'");
    target.link = Utils.castView(view, R.id.link, "field 'link'", TextView.class);
    linkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five form fields are found and cast in one step each; a view of the wrong type throws.
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", EditText.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", EditText.class);
    target.mHight = Utils.findRequiredViewAsType(source, R.id.hight, "field 'mHight'", EditText.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'mRemark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLocationActivity target = this.target;
    // A second unbind fails here before touching the fields again.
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

    // Detaching the listeners stops the views from referencing the activity through them.
    backIvView.setOnClickListener(null);
    backIvView = null;
    linkView.setOnClickListener(null);
    linkView = null;
  }
}
