/*
 * Binds RecentlyPlayedActivity's views with Butter Knife. It finds each required id under the
 * source view and assigns the activity's fields. It gives the two tab labels, the right title text
 * and the back icon a debounced listener that forwards to onViewClicked. The back icon gets only
 * the listener and no field. unbind nulls the fields, detaches the four listeners and throws if
 * called twice.
 */
package com.caldelia.location.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;

public class RecentlyPlayedActivity_ViewBinding implements Unbinder {
  private RecentlyPlayedActivity target;

  /**
   * Each of these holds a clickable view so unbind can remove its listener.
   */
  private View view2131296932;

  private View view2131296935;

  private View view2131296790;

  private View view2131296788;

  @UiThread
  public RecentlyPlayedActivity_ViewBinding(RecentlyPlayedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecentlyPlayedActivity_ViewBinding(final RecentlyPlayedActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.my_collection_left, "field 'myCollectionLeft' and method 'onViewClicked'");
    target.myCollectionLeft = Utils.castView(view, R.id.my_collection_left, "field 'myCollectionLeft'", TextView.class);
    view2131296932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain View fields need no cast, so the view is assigned as found.
    target.viewLeft = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
    view = Utils.findRequiredView(source, R.id.my_collection_right, "field 'myCollectionRight' and method 'onViewClicked'");
    target.myCollectionRight = Utils.castView(view, R.id.my_collection_right, "field 'myCollectionRight'", TextView.class);
    view2131296935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewRight = Utils.findRequiredView(source, R.id.view_right, "field 'viewRight'");
    target.titleTopLy = Utils.findRequiredViewAsType(source, R.id.title_top_ly, "field 'titleTopLy'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv' and method 'onViewClicked'");
    target.layoutTitleBarRightTv = Utils.castView(view, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
    view2131296790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.collectFragment = Utils.findRequiredViewAsType(source, R.id.collect_fragment, "field 'collectFragment'", FrameLayout.class);
    // The back icon has no field in the activity, so only its listener and this reference are
    // kept.
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "method 'onViewClicked'");
    view2131296788 = view;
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
    RecentlyPlayedActivity target = this.target;
    // The first unbind nulls target, so a repeat call fails here instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myCollectionLeft = null;
    target.viewLeft = null;
    target.myCollectionRight = null;
    target.viewRight = null;
    target.titleTopLy = null;
    target.layoutTitleBarRightTv = null;
    target.collectFragment = null;

    view2131296932.setOnClickListener(null);
    view2131296932 = null;
    view2131296935.setOnClickListener(null);
    view2131296935 = null;
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131296788.setOnClickListener(null);
    view2131296788 = null;
  }
}
