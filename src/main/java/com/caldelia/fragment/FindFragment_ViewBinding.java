/*
 * Connects the fragment's annotated view fields to the views inside a given root and later
 * disconnects them. The constructor looks up each id under source and casts it to the field's
 * type, failing with the quoted field name when a view is missing or has the wrong type. unbind
 * nulls the same fifteen fields and can run only once per binding.
 */
package com.caldelia.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirario.cn.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class FindFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it also marks that the binding was already cleared.
   */
  private FindFragment target;

  @UiThread
  public FindFragment_ViewBinding(FindFragment target, View source) {
    this.target = target;

    target.bendirecycle = Utils.findRequiredViewAsType(source, R.id.bendirecycle, "field 'bendirecycle'", RecyclerView.class);
    target.historyRefreshLy = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'historyRefreshLy'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    // This id comes from another module's resource class rather than the app's R.
    target.mAdd = Utils.findRequiredViewAsType(source, wang.igood.base.R.id.add, "field 'mAdd'", TextView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'mEditText'", EditText.class);
    target.mCountNum = Utils.findRequiredViewAsType(source, R.id.count_num, "field 'mCountNum'", TextView.class);
    target.mGride = Utils.findRequiredViewAsType(source, R.id.gride, "field 'mGride'", GridView.class);
    target.mTostTitle = Utils.findRequiredViewAsType(source, R.id.tost_title, "field 'mTostTitle'", TextView.class);
    target.weather = Utils.findRequiredViewAsType(source, R.id.weather, "field 'weather'", TextView.class);
    target.mTost = Utils.findRequiredViewAsType(source, R.id.tost, "field 'mTost'", RelativeLayout.class);
    target.show = Utils.findRequiredViewAsType(source, R.id.show, "field 'show'", LinearLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", ImageView.class);
    target.showjt = Utils.findRequiredViewAsType(source, R.id.showjt, "field 'showjt'", ImageView.class);
    target.noDataLL = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noDataLL'", LinearLayout.class);
    target.show_tv = Utils.findRequiredViewAsType(source, R.id.show_tv, "field 'show_tv'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a repeat call fails the check above.
    this.target = null;

    target.bendirecycle = null;
    target.historyRefreshLy = null;
    target.recyclerView = null;
    target.mAdd = null;
    target.mEditText = null;
    target.mCountNum = null;
    target.mGride = null;
    target.mTostTitle = null;
    target.weather = null;
    target.mTost = null;
    target.show = null;
    target.mRefresh = null;
    target.showjt = null;
    target.noDataLL = null;
    target.show_tv = null;
  }
}
