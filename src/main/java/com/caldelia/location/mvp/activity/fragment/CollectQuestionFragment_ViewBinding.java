/*
 * Binds CollectQuestionFragment's view fields to views found by id in the inflated layout, and
 * routes clicks on the cancel-collect text to the fragment's onViewClicked. The constructor does
 * all lookups and the listener setup; unbind reverses them by clearing every bound field and
 * removing the listener.
 */
package com.caldelia.location.mvp.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CollectQuestionFragment_ViewBinding implements Unbinder {
  private CollectQuestionFragment target;

  /**
   * Keeps the clicked view so unbind can remove its listener after the fragment field has been
   * cleared.
   */
  private View view7f090455;

  @UiThread
  public CollectQuestionFragment_ViewBinding(final CollectQuestionFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, with a message
    // naming the field.
    target.myCollectionListView = Utils.findRequiredViewAsType(source, R.id.my_collection_listView, "field 'myCollectionListView'", SwipeMenuRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.chChoose = Utils.findRequiredViewAsType(source, R.id.ch_choose, "field 'chChoose'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_collect, "field 'tvCancelCollect' and method 'onViewClicked'");
    target.tvCancelCollect = Utils.castView(view, R.id.tv_cancel_collect, "field 'tvCancelCollect'", TextView.class);
    view7f090455 = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly, so a double tap
    // does not send two deletions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    target.noDataLL = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noDataLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectQuestionFragment target = this.target;
    // target is cleared first, so a second unbind fails with this exception instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myCollectionListView = null;
    target.swipeRefreshLayout = null;
    target.chChoose = null;
    target.tvCancelCollect = null;
    target.llData = null;
    target.noDataLL = null;

    // Removing the listener ensures a click after unbind no longer reaches the fragment.
    view7f090455.setOnClickListener(null);
    view7f090455 = null;
  }
}
