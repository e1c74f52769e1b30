/*
 * Connects MainThreeFragment's fields to views found by id in the inflated layout and forwards
 * clicks on eleven of them to onViewClicked. The constructor looks up each view, casts it into the
 * fragment field where one exists, and sets a DebouncingOnClickListener. A debouncing listener
 * ignores a click that comes before the main thread has re-enabled clicks after an earlier one,
 * and this applies across all such listeners. unbind reverses the constructor: it clears the
 * listeners and sets every field to null. The required lookups throw if an id is missing from the
 * layout or a view has the wrong type, so the layout must contain every id named here.
 */
package com.caldelia.location.mvp.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;
import com.caldelia.location.publicview.RoundImageView;
import com.caldelia.view.BadgeRadioButton;
import com.makeramen.roundedimageview.RoundedImageView;

public class MainThreeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks these bindings as cleared.
   */
  private MainThreeFragment target;

  /**
   * Holds each view that got a listener so unbind can remove it; jingxiang, set_nz and loginout
   * have no fragment field, so these are the only references to them.
   */
  private View settingView;
  private View updateView;
  private View softcommtView;
  private View aboutUsView;
  private View ivEmailView;
  private View tvAddDeviceView;
  private View tvAddNewDeviceView;
  private View jingxiangView;
  private View setNzView;
  private View loginoutView;

  @UiThread
  public MainThreeFragment_ViewBinding(final MainThreeFragment target, View source) {
    this.target = target;

    View view;
    // The description text appears in the exception message if the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onViewClicked'");
    target.setting = Utils.castView(view, R.id.setting, "field 'setting'", RelativeLayout.class);
    settingView = view;
    // Passes the clicked view itself on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.update, "field 'update' and method 'onViewClicked'");
    target.update = Utils.castView(view, R.id.update, "field 'update'", RelativeLayout.class);
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.softcommt, "field 'softcommt' and method 'onViewClicked'");
    target.softcommt = Utils.castView(view, R.id.softcommt, "field 'softcommt'", RelativeLayout.class);
    softcommtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are looked up and cast in one step and keep no separate
    // reference here.
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", TextView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.about_us, "field 'aboutus' and method 'onViewClicked'");
    target.aboutus = Utils.castView(view, R.id.about_us, "field 'aboutus'", RelativeLayout.class);
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.headimg = Utils.findRequiredViewAsType(source, R.id.headimg, "field 'headimg'", RoundImageView.class);
    // headimg has no separate View field, so its listener is set through the fragment field, and
    // unbind clears the listener through that same field.
    target.headimg.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RelativeLayout.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.set = Utils.findRequiredViewAsType(source, R.id.set, "field 'set'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_email, "field 'ivEmail' and method 'onViewClicked'");
    target.ivEmail = Utils.castView(view, R.id.iv_email, "field 'ivEmail'", BadgeRadioButton.class);
    ivEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_device, "field 'tvAddDevice' and method 'onViewClicked'");
    target.tvAddDevice = Utils.castView(view, R.id.tv_add_device, "field 'tvAddDevice'", TextView.class);
    tvAddDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.ygname, "field 'name'", TextView.class);
    target.llAddDevice = Utils.findRequiredViewAsType(source, R.id.ll_add_device, "field 'llAddDevice'", LinearLayout.class);
    target.device = Utils.findRequiredViewAsType(source, R.id.device, "field 'device'", RoundedImageView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_new_device, "field 'tvAddNewDevice' and method 'onViewClicked'");
    target.tvAddNewDevice = Utils.castView(view, R.id.tv_add_new_device, "field 'tvAddNewDevice'", TextView.class);
    tvAddNewDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llHadDevice = Utils.findRequiredViewAsType(source, R.id.ll_had_device, "field 'llHadDevice'", LinearLayout.class);
    // Bound for its click only; the fragment has no field for this id.
    view = Utils.findRequiredView(source, R.id.jingxiang, "method 'onViewClicked'");
    jingxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_nz, "method 'onViewClicked'");
    setNzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginout, "method 'onViewClicked'");
    loginoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must run at most once per binding; the first call sets target to null, and a second call
   * throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainThreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference before clearing the fields so that a repeated call fails at the check
    // above.
    this.target = null;

    // Setting the fragment's fields to null keeps it from holding views after its view is
    // destroyed.
    target.setting = null;
    target.update = null;
    target.softcommt = null;
    target.photo = null;
    target.nickname = null;
    target.aboutus = null;
    // Must come before the next line, which drops the only reference to headimg used for removing
    // its listener.
    target.headimg.setOnClickListener(null);
    target.headimg = null;
    target.head = null;
    target.tvAgreement = null;
    target.set = null;
    target.ivEmail = null;
    target.tvAddDevice = null;
    target.name = null;
    target.llAddDevice = null;
    target.device = null;
    target.tvDeviceName = null;
    target.tvOnline = null;
    target.tvAddNewDevice = null;
    target.llHadDevice = null;

    // Removes each held listener and then drops the held view, so no click can reach the fragment
    // after unbind.
    settingView.setOnClickListener(null);
    settingView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    softcommtView.setOnClickListener(null);
    softcommtView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    ivEmailView.setOnClickListener(null);
    ivEmailView = null;
    tvAddDeviceView.setOnClickListener(null);
    tvAddDeviceView = null;
    tvAddNewDeviceView.setOnClickListener(null);
    tvAddNewDeviceView = null;
    jingxiangView.setOnClickListener(null);
    jingxiangView = null;
    setNzView.setOnClickListener(null);
    setNzView = null;
    loginoutView.setOnClickListener(null);
    loginoutView = null;
  }
}
