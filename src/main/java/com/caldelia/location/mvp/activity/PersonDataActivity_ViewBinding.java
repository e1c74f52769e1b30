/*
 * Connects PersonDataActivity's views to its fields and routes every clickable view to its single
 * onViewClicked handler, then undoes that on unbind. The constructor finds each view under the
 * given root and casts it to the field's type. For clickable views it also keeps a private
 * reference and sets a debouncing listener. unbind may run once: it nulls the activity fields and
 * removes each listener through those references.
 */
package com.caldelia.location.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;
import com.caldelia.location.publicview.RoundImageView;

public class PersonDataActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a second unbind sees null and throws.
   */
  private PersonDataActivity target;

  /**
   * These references are kept only so unbind can detach the listener from each clickable view. The
   * bind_zfb view is tracked here too, although it fills no field.
   */
  private View view7f090214;

  private View view7f090217;

  private View view7f09024d;

  private View view7f0901c0;

  private View view7f0902b5;

  private View view7f090404;

  private View view7f09006a;

  /**
   * Searches from the decor view, so it must run after the layout has been set as the content
   * view.
   */
  @UiThread
  public PersonDataActivity_ViewBinding(PersonDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing view, or one of the wrong type, makes Utils throw with the quoted description.
   * layoutTitleBarRightTv, the two user info texts, userInfoHead and titleTopLy are assigned
   * without any listener.
   */
  @UiThread
  public PersonDataActivity_ViewBinding(final PersonDataActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
    target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    view7f090214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // In MySetingActivity's binding the title view gets no listener; here it forwards clicks to
    // onViewClicked, where no case matches its id.
    view = Utils.findRequiredView(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv' and method 'onViewClicked'");
    target.layoutTitleBarTitleTv = Utils.castView(view, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    view7f090217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onViewClicked'");
    target.logout = Utils.castView(view, R.id.logout, "field 'logout'", TextView.class);
    view7f09024d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imghead, "field 'imghead' and method 'onViewClicked'");
    target.imghead = Utils.castView(view, R.id.imghead, "field 'imghead'", RelativeLayout.class);
    view7f0901c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userInfoName = Utils.findRequiredViewAsType(source, R.id.userInfo_name, "field 'userInfoName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nickname, "field 'nickname' and method 'onViewClicked'");
    target.nickname = Utils.castView(view, R.id.nickname, "field 'nickname'", RelativeLayout.class);
    view7f0902b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userInfoPhone = Utils.findRequiredViewAsType(source, R.id.userInfo_phone, "field 'userInfoPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tellphone, "field 'tellphone' and method 'onViewClicked'");
    target.tellphone = Utils.castView(view, R.id.tellphone, "field 'tellphone'", RelativeLayout.class);
    view7f090404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userInfoHead = Utils.findRequiredViewAsType(source, R.id.userInfo_head, "field 'userInfoHead'", RoundImageView.class);
    target.titleTopLy = Utils.findRequiredViewAsType(source, R.id.title_top_ly, "field 'titleTopLy'", RelativeLayout.class);
    // The bind_zfb row gets a click listener but no field, so the activity reacts to its taps yet
    // never holds the view.
    view = Utils.findRequiredView(source, R.id.bind_zfb, "method 'onViewClicked'");
    view7f09006a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Order matters: this.target is cleared first so that a repeat call fails at once. Then the
   * activity's fields are nulled, and each listener is removed before its view reference is
   * dropped.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBarBackIv = null;
    target.layoutTitleBarTitleTv = null;
    target.layoutTitleBarRightTv = null;
    target.logout = null;
    target.imghead = null;
    target.userInfoName = null;
    target.nickname = null;
    target.userInfoPhone = null;
    target.tellphone = null;
    target.userInfoHead = null;
    target.titleTopLy = null;

    view7f090214.setOnClickListener(null);
    view7f090214 = null;
    view7f090217.setOnClickListener(null);
    view7f090217 = null;
    view7f09024d.setOnClickListener(null);
    view7f09024d = null;
    view7f0901c0.setOnClickListener(null);
    view7f0901c0 = null;
    view7f0902b5.setOnClickListener(null);
    view7f0902b5 = null;
    view7f090404.setOnClickListener(null);
    view7f090404 = null;
    view7f09006a.setOnClickListener(null);
    view7f09006a = null;
  }
}
