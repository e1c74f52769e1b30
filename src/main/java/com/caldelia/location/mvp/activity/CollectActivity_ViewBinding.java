/*
 * Connects CollectActivity's views to its fields and routes clicks on the two tabs, the title-bar
 * right button and the back icon to onViewClicked. The constructor finds each view under the given
 * root and stores it in the activity. It also keeps the four clickable views so that unbind can
 * detach their listeners. unbind clears everything and throws if it is called a second time.
 */
package com.caldelia.location.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;

public class CollectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which marks the binding as cleared.
   */
  private CollectActivity target;

  private View myCollectionLeftView;

  private View myCollectionRightView;

  private View layoutTitleBarRightTvView;

  private View layoutTitleBarBackIvView;

  @UiThread
  public CollectActivity_ViewBinding(CollectActivity target) {
    // Uses the activity window's decor view as the root for finding views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectActivity_ViewBinding(final CollectActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, and castView throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.my_collection_left, "field 'myCollectionLeft' and method 'onViewClicked'");
    target.myCollectionLeft = Utils.castView(view, R.id.my_collection_left, "field 'myCollectionLeft'", TextView.class);
    myCollectionLeftView = view;
    // The debouncing listener folds rapid repeat taps into one onViewClicked call, so the
    // select-all flag is not flipped twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The underline views are stored as plain View, with no cast, because only their visibility is
    // changed.
    target.viewLeft = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
    view = Utils.findRequiredView(source, R.id.my_collection_right, "field 'myCollectionRight' and method 'onViewClicked'");
    target.myCollectionRight = Utils.castView(view, R.id.my_collection_right, "field 'myCollectionRight'", TextView.class);
    myCollectionRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewRight = Utils.findRequiredView(source, R.id.view_right, "field 'viewRight'");
    view = Utils.findRequiredView(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv' and method 'onViewClicked'");
    target.layoutTitleBarRightTv = Utils.castView(view, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
    layoutTitleBarRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.collectFragment = Utils.findRequiredViewAsType(source, R.id.collect_fragment, "field 'collectFragment'", FrameLayout.class);
    // The back icon has no field in the activity. Only its listener is attached, and the view is
    // kept so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "method 'onViewClicked'");
    layoutTitleBarBackIvView = view;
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
    CollectActivity target = this.target;
    // A second call throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets the activity's bound fields to null, so later access to them finds null.
    target.myCollectionLeft = null;
    target.viewLeft = null;
    target.myCollectionRight = null;
    target.viewRight = null;
    target.layoutTitleBarRightTv = null;
    target.collectFragment = null;

    // Removes each click listener and drops the stored view references.
    myCollectionLeftView.setOnClickListener(null);
    myCollectionLeftView = null;
    myCollectionRightView.setOnClickListener(null);
    myCollectionRightView = null;
    layoutTitleBarRightTvView.setOnClickListener(null);
    layoutTitleBarRightTvView = null;
    layoutTitleBarBackIvView.setOnClickListener(null);
    layoutTitleBarBackIvView = null;
  }
}
