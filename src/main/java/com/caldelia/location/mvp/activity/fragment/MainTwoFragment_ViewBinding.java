/*
 * Connects MainTwoFragment's annotated fields to views found by id in the inflated layout and
 * routes back-arrow clicks to onViewClicked. The constructor fails through Utils when a required
 * view is missing or has the wrong type. unbind reverses this by nulling every field and removing
 * the click listener, and it may run only once per binding.
 */
package com.caldelia.location.mvp.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;
import com.caldelia.location.publicview.ZoomImageView;

public class MainTwoFragment_ViewBinding implements Unbinder {
  private MainTwoFragment target;

  /**
   * Holds the back view so that unbind can detach the listener set on it.
   */
  private View view2131296347;

  @UiThread
  public MainTwoFragment_ViewBinding(final MainTwoFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296347 = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still pending, so
    // rapid taps don't reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.mShowImg = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mShowImg'", ZoomImageView.class);
    target.mButton3 = Utils.findRequiredViewAsType(source, R.id.button3, "field 'mButton3'", Button.class);
    target.wv = Utils.findRequiredViewAsType(source, R.id.myweb, "field 'wv'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTwoFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.mTitle = null;
    target.root = null;
    target.mShowImg = null;
    target.mButton3 = null;
    target.wv = null;

    view2131296347.setOnClickListener(null);
    view2131296347 = null;
  }
}
