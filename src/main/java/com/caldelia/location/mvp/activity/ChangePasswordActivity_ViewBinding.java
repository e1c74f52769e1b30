/*
 * Wires ChangePasswordActivity's views and clicks. The constructor finds each view by id under a
 * root view, casts it, stores it in the activity's field, and attaches a debounced listener that
 * forwards to onViewClicked. The binding keeps its own references to the five clickable views so
 * that unbind can detach their listeners later. unbind reverses the whole binding and may be
 * called only once.
 */
package com.caldelia.location.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null so that a second unbind call can be detected.
   */
  private ChangePasswordActivity target;

  private View layoutTitleBarBackIvView;

  private View passwordToggleView;

  private View passwordToggle1View;

  private View passwordToggle2View;

  private View btnSaveView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // When only the activity is given, its window's decor view is the search root, so ids anywhere
    // in the window hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view has this id, and the description string names the field
    // and method in that error. castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
    target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    layoutTitleBarBackIvView = view;
    // DebouncingOnClickListener ignores a click that comes before the previous one has been reset
    // on the main thread, so rapid double taps become one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click handler, so only the activity field is set.
    target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    target.layoutTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
    target.titleTopLy = Utils.findRequiredViewAsType(source, R.id.title_top_ly, "field 'titleTopLy'", RelativeLayout.class);
    target.tvOldPwd = Utils.findRequiredViewAsType(source, R.id.tv_old_pwd, "field 'tvOldPwd'", EditText.class);
    target.tvNewPwd = Utils.findRequiredViewAsType(source, R.id.tv_new_pwd, "field 'tvNewPwd'", EditText.class);
    target.tvConfirmPwd = Utils.findRequiredViewAsType(source, R.id.tv_confirm_pwd, "field 'tvConfirmPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.password_toggle, "field 'passwordToggle' and method 'onViewClicked'");
    target.passwordToggle = Utils.castView(view, R.id.password_toggle, "field 'passwordToggle'", ImageView.class);
    passwordToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_toggle1, "field 'passwordToggle1' and method 'onViewClicked'");
    target.passwordToggle1 = Utils.castView(view, R.id.password_toggle1, "field 'passwordToggle1'", ImageView.class);
    passwordToggle1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_toggle2, "field 'passwordToggle2' and method 'onViewClicked'");
    target.passwordToggle2 = Utils.castView(view, R.id.password_toggle2, "field 'passwordToggle2'", ImageView.class);
    passwordToggle2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save button has no field in the activity. Only its listener is attached, and the view is
    // kept solely so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind throws IllegalStateException, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access to these fields in the activity sees null.
    target.layoutTitleBarBackIv = null;
    target.layoutTitleBarTitleTv = null;
    target.layoutTitleBarRightTv = null;
    target.titleTopLy = null;
    target.tvOldPwd = null;
    target.tvNewPwd = null;
    target.tvConfirmPwd = null;
    target.passwordToggle = null;
    target.passwordToggle1 = null;
    target.passwordToggle2 = null;

    // Detaches each listener so the views no longer hold the anonymous classes that reference the
    // activity.
    layoutTitleBarBackIvView.setOnClickListener(null);
    layoutTitleBarBackIvView = null;
    passwordToggleView.setOnClickListener(null);
    passwordToggleView = null;
    passwordToggle1View.setOnClickListener(null);
    passwordToggle1View = null;
    passwordToggle2View.setOnClickListener(null);
    passwordToggle2View = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
