/*
 * Connects FengJiStatusActivity's annotated fields and click handlers to the views in its layout,
 * in the form ButterKnife uses. The constructor looks up each required view by id and casts it to
 * the field's type. For the back icon and the link button, it also keeps the view and installs a
 * listener that forwards to onViewClicked. unbind reverses this: it nulls every field it set and
 * removes both listeners, and it can succeed only once.
 */
package com.caldelia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirario.cn.R;

public class FengJiStatusActivity_ViewBinding implements Unbinder {
  private FengJiStatusActivity target;

  /**
   * These two views are kept only so unbind can detach their click listeners.
   */
  private View linkView;
  private View layoutTitleBarBackIvView;

  @UiThread
  public FengJiStatusActivity_ViewBinding(FengJiStatusActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FengJiStatusActivity_ViewBinding(final FengJiStatusActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
    target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    layoutTitleBarBackIvView = view;
    // The debouncing listener ignores a second click that arrives before it re-enables, so a quick
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    target.layoutTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.link, "field 'link' and method 'onViewClicked'");
    target.link = Utils.castView(view, R.id.link, "field 'link'", TextView.class);
    linkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", EditText.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", EditText.class);
    target.mHight = Utils.findRequiredViewAsType(source, R.id.hight, "field 'mHight'", EditText.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'mRemark'", EditText.class);
    target.runtime = Utils.findRequiredViewAsType(source, R.id.runtime, "field 'runtime'", TextView.class);
    target.updatetime = Utils.findRequiredViewAsType(source, R.id.updatetime, "field 'updatetime'", TextView.class);
    target.outputOV = Utils.findRequiredViewAsType(source, R.id.outputOV, "field 'outputOV'", TextView.class);
    target.outputzj = Utils.findRequiredViewAsType(source, R.id.outputzj, "field 'outputzj'", TextView.class);
    target.temper = Utils.findRequiredViewAsType(source, R.id.temper, "field 'temper'", TextView.class);
    target.staus = Utils.findRequiredViewAsType(source, R.id.staus, "field 'staus'", TextView.class);
    // The field name differs from the layout id it is bound to.
    target.detailly = Utils.findRequiredViewAsType(source, R.id.addbank, "field 'detailly'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FengJiStatusActivity target = this.target;
    // A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBarBackIv = null;
    target.layoutTitleBarTitleTv = null;
    target.layoutTitleBarRightTv = null;
    target.link = null;
    target.mName = null;
    target.mAddress = null;
    target.mNumber = null;
    target.mHight = null;
    target.mRemark = null;
    target.runtime = null;
    target.updatetime = null;
    target.outputOV = null;
    target.outputzj = null;
    target.temper = null;
    target.staus = null;
    target.detailly = null;

    // Removing the listeners drops their references to the activity, so the views no longer reach
    // it after unbinding.
    layoutTitleBarBackIvView.setOnClickListener(null);
    layoutTitleBarBackIvView = null;
    linkView.setOnClickListener(null);
    linkView = null;
  }
}
