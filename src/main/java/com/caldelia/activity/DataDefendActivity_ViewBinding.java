/*
 * Connects DataDefendActivity's annotated fields to views in its layout and sends clicks on the
 * back icon, both image views and link to onViewClicked. The constructor finds each view by id,
 * checks its type and assigns it to the activity's field. For the four clickable views it also
 * installs a listener and keeps the view so the listener can be removed later. unbind reverses all
 * of this once and fails on a second call.
 */
package com.caldelia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirario.cn.R;

public class DataDefendActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a second unbind detects that.
   */
  private DataDefendActivity target;

  /**
   * The click views are held here, apart from the target's fields, because unbind nulls those
   * fields before it detaches the listeners.
   */
  private View layoutTitleBarBackIvClickView;

  private View headimgClickView;

  private View mDeviceimgClickView;

  private View linkClickView;

  @UiThread
  public DataDefendActivity_ViewBinding(DataDefendActivity target) {
    // Searches from the decor view, so the activity's content has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataDefendActivity_ViewBinding(final DataDefendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, using the quoted text in the
    // message; castView then checks the view's class.
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
    target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    layoutTitleBarBackIvClickView = view;
    // DebouncingOnClickListener ignores clicks that follow each other too closely, so a quick
    // double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'headimg' and method 'onViewClicked'");
    target.headimg = Utils.castView(view, R.id.iv_head, "field 'headimg'", ImageView.class);
    headimgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deviceimg, "field 'mDeviceimg' and method 'onViewClicked'");
    target.mDeviceimg = Utils.castView(view, R.id.deviceimg, "field 'mDeviceimg'", ImageView.class);
    mDeviceimgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and type-checked in one call.
    target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    target.layoutTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.link, "field 'link' and method 'onViewClicked'");
    target.link = Utils.castView(view, R.id.link, "field 'link'", TextView.class);
    linkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", EditText.class);
    target.mMianji = Utils.findRequiredViewAsType(source, R.id.mianji, "field 'mMianji'", EditText.class);
    target.mWeizhi = Utils.findRequiredViewAsType(source, R.id.weizhi, "field 'mWeizhi'", EditText.class);
    target.mGaodu = Utils.findRequiredViewAsType(source, R.id.gaodu, "field 'mGaodu'", EditText.class);
    target.mQbjl = Utils.findRequiredViewAsType(source, R.id.qbjl, "field 'mQbjl'", EditText.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'mRemark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataDefendActivity target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBarBackIv = null;
    target.headimg = null;
    target.mDeviceimg = null;
    target.layoutTitleBarTitleTv = null;
    target.layoutTitleBarRightTv = null;
    target.link = null;
    target.mNumber = null;
    target.mMianji = null;
    target.mWeizhi = null;
    target.mGaodu = null;
    target.mQbjl = null;
    target.mRemark = null;

    // Removing the listeners drops their references to the activity, which they hold through
    // target.
    layoutTitleBarBackIvClickView.setOnClickListener(null);
    layoutTitleBarBackIvClickView = null;
    headimgClickView.setOnClickListener(null);
    headimgClickView = null;
    mDeviceimgClickView.setOnClickListener(null);
    mDeviceimgClickView = null;
    linkClickView.setOnClickListener(null);
    linkClickView = null;
  }
}
