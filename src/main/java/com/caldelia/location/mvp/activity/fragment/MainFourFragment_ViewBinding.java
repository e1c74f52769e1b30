/*
 * Binds MainFourFragment's title-bar, filter and spinner views by id and routes clicks on three
 * views to a single onViewClicked handler that receives the clicked view. The constructor does all
 * lookups and attaches the listeners, keeping each clicked view so unbind can detach it. unbind
 * clears the nine view fields, removes the three listeners and throws if called a second time.
 */
package com.caldelia.location.mvp.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;

public class MainFourFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks this binding as already
   * released.
   */
  private MainFourFragment target;

  private View view7f09024a;

  private View view7f09010b;

  private View view7f090389;

  @UiThread
  public MainFourFragment_ViewBinding(final MainFourFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, with a message
    // naming the field.
    target.titleLeftTv = Utils.findRequiredViewAsType(source, R.id.title_left_tv, "field 'titleLeftTv'", TextView.class);
    target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    target.fenlei = Utils.findRequiredViewAsType(source, R.id.fenlei, "field 'fenlei'", LinearLayout.class);
    target.titleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    target.mStartime = Utils.findRequiredViewAsType(source, R.id.startime, "field 'mStartime'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.Spinner01, "field 'spinner'", Spinner.class);
    target.mShowType = Utils.findRequiredViewAsType(source, R.id.show_type, "field 'mShowType'", TextView.class);
    // The location name and device views are both stored in fields and clickable; all three
    // listeners call the same onViewClicked(View), which must tell them apart by the view passed
    // in.
    view = Utils.findRequiredView(source, R.id.location_name, "field 'mLocationName' and method 'onViewClicked'");
    target.mLocationName = Utils.castView(view, R.id.location_name, "field 'mLocationName'", TextView.class);
    view7f09024a = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly, so one tap runs
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device, "field 'mDevice' and method 'onViewClicked'");
    target.mDevice = Utils.castView(view, R.id.device, "field 'mDevice'", TextView.class);
    view7f09010b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search view gets only a click listener and no field, so the fragment reaches it only
    // through the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    view7f090389 = view;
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
    MainFourFragment target = this.target;
    // target is cleared first, so a second unbind fails with this exception instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftTv = null;
    target.layoutTitleBarTitleTv = null;
    target.fenlei = null;
    target.titleRightTv = null;
    target.mStartime = null;
    target.spinner = null;
    target.mShowType = null;
    target.mLocationName = null;
    target.mDevice = null;

    // Listeners are removed through the saved views, because the fragment's fields no longer point
    // at them and the search view never had a field.
    view7f09024a.setOnClickListener(null);
    view7f09024a = null;
    view7f09010b.setOnClickListener(null);
    view7f09010b = null;
    view7f090389.setOnClickListener(null);
    view7f090389 = null;
  }
}
