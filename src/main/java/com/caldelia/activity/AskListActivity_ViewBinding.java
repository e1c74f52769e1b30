/*
 * Finds the views of an AskListActivity layout by id, stores them in the activity's fields, and
 * sends clicks on eight of them to the activity's single onViewClicked(View) method, which must
 * tell them apart by view id. The two-argument constructor does all the lookups and must run on
 * the UI thread after the activity's content view exists, because any missing id makes a lookup
 * throw. Each clickable view is also held in a view-prefixed field here, so that unbind() can
 * detach its listener. unbind() may be called once; it leaves the activity's bound fields and
 * these references null.
 */
package com.caldelia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirario.cn.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class AskListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. unbind() sets it to null, and a null value marks the binding as
   * already cleared.
   */
  private AskListActivity target;

  /**
   * The view-prefixed fields are read only by unbind(), to remove the click listeners set in the
   * constructor.
   */
  private View view2131296785;

  private View view2131296334;

  private View view2131296547;

  private View view2131296345;

  private View view2131296950;

  private View view2131296332;

  private View view2131296338;

  private View view2131296342;

  @UiThread
  public AskListActivity_ViewBinding(AskListActivity target) {
    // Uses the window's decor view as the search root, so every id below must be found anywhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskListActivity_ViewBinding(final AskListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the description string if the id is
    // absent. castView then fails if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
    target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    view2131296785 = view;
    // DebouncingOnClickListener ignores further clicks on any bound view until the main thread has
    // handled the first one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv' and method 'onViewClicked'");
    target.layoutTitleBarRightTv = Utils.castView(view, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.historyRefreshLy = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'historyRefreshLy'", SwipeRefreshLayout.class);
    // Cast to SwipeMenuRecyclerView, so the activity's field must be declared as that type or a
    // supertype of it.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.practice_test_listView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.titleTopLy = Utils.findRequiredViewAsType(source, R.id.title_top_ly, "field 'titleTopLy'", RelativeLayout.class);
    target.noDataLL = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noDataLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onViewClicked'");
    target.edit = Utils.castView(view, R.id.edit, "field 'edit'", TextView.class);
    view2131296547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.staus = Utils.findRequiredViewAsType(source, R.id.fjstaus, "field 'staus'", TextView.class);
    target.mDevicename = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'mDevicename'", TextView.class);
    target.mAddres = Utils.findRequiredViewAsType(source, R.id.addres, "field 'mAddres'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_dushu, "field 'change_dushu' and method 'onViewClicked'");
    target.change_dushu = Utils.castView(view, R.id.change_dushu, "field 'change_dushu'", TextView.class);
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.data_defend, "field 'mDataDefend' and method 'onViewClicked'");
    target.mDataDefend = Utils.castView(view, R.id.data_defend, "field 'mDataDefend'", TextView.class);
    view2131296950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_device, "field 'mAddDevice' and method 'onViewClicked'");
    // This view is bound as a RelativeLayout rather than a TextView, but its clicks go to the same
    // onViewClicked method.
    target.mAddDevice = Utils.castView(view, R.id.add_device, "field 'mAddDevice'", RelativeLayout.class);
    view2131296332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fengjiview = Utils.findRequiredViewAsType(source, R.id.fengjiview, "field 'fengjiview'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.yujing_set, "field 'mYujingSet' and method 'onViewClicked'");
    target.mYujingSet = Utils.castView(view, R.id.yujing_set, "field 'mYujingSet'", TextView.class);
    view2131296338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWind = Utils.findRequiredViewAsType(source, R.id.wind, "field 'mWind'", TextView.class);
    target.scancode = Utils.findRequiredViewAsType(source, R.id.scan_code, "field 'scancode'", ImageView.class);
    // history_data gets a click handler but no field in the activity, so view2131296342 is the
    // only reference kept to it.
    view = Utils.findRequiredView(source, R.id.history_data, "method 'onViewClicked'");
    view2131296342 = view;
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
    AskListActivity target = this.target;
    // A second unbind() call fails here, because the first call cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above holds even if a later step throws.
    this.target = null;

    // Nulling every bound field drops the activity's references to its views once the bindings are
    // released.
    target.layoutTitleBarBackIv = null;
    target.layoutTitleBarTitleTv = null;
    target.layoutTitleBarRightTv = null;
    target.historyRefreshLy = null;
    target.recyclerView = null;
    target.titleTopLy = null;
    target.noDataLL = null;
    target.edit = null;
    target.mName = null;
    target.staus = null;
    target.mDevicename = null;
    target.mAddres = null;
    target.change_dushu = null;
    target.mDataDefend = null;
    target.mAddDevice = null;
    target.fengjiview = null;
    target.mYujingSet = null;
    target.mWind = null;
    target.scancode = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures target.
    view2131296785.setOnClickListener(null);
    view2131296785 = null;
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131296547.setOnClickListener(null);
    view2131296547 = null;
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
    view2131296950.setOnClickListener(null);
    view2131296950 = null;
    view2131296332.setOnClickListener(null);
    view2131296332 = null;
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
  }
}
