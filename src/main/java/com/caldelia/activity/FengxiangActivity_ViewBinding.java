/*
 * Connects FengxiangActivity's annotated fields and click handlers to its layout views. The
 * constructor finds each required view by id. For the back icon and the save text it also keeps
 * the view and installs a debouncing listener that calls onViewClicked. unbind nulls the five
 * fields and removes both listeners, and it throws if the bindings were already cleared.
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

public class FengxiangActivity_ViewBinding implements Unbinder {
  private FengxiangActivity target;

  /**
   * These views are held only so unbind can take their click listeners off again.
   */
  private View layoutTitleBarBackIvView;
  private View layoutTitleBarRightTvView;

  @UiThread
  public FengxiangActivity_ViewBinding(FengxiangActivity target) {
    // The decor view is the search root, so the layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FengxiangActivity_ViewBinding(final FengxiangActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
    target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    layoutTitleBarBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    // A missing id throws, with this description naming both the field and its click method.
    view = Utils.findRequiredView(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv' and method 'onViewClicked'");
    target.layoutTitleBarRightTv = Utils.castView(view, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
    layoutTitleBarRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mValue1 = Utils.findRequiredViewAsType(source, R.id.value1, "field 'mValue1'", EditText.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FengxiangActivity target = this.target;
    // Clearing target just after this check makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBarBackIv = null;
    target.layoutTitleBarTitleTv = null;
    target.layoutTitleBarRightTv = null;
    target.mValue1 = null;
    target.mTime = null;

    layoutTitleBarBackIvView.setOnClickListener(null);
    layoutTitleBarBackIvView = null;
    layoutTitleBarRightTvView.setOnClickListener(null);
    layoutTitleBarRightTvView = null;
  }
}
