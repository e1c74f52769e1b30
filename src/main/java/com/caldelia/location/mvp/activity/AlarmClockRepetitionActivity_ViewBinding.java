/*
 * Connects the repetition screen's views to its activity fields: the title-bar back image, title,
 * right text, top bar layout and day list. The back image and the right text both send clicks
 * through debouncing listeners to the activity's onViewClicked, which switches on the view id.
 * unbind may run only once; it nulls the fields and detaches both listeners.
 */
package com.caldelia.location.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;

public class AlarmClockRepetitionActivity_ViewBinding implements Unbinder {
  private AlarmClockRepetitionActivity target;

  /**
   * Held only so unbind can detach the back image's listener.
   */
  private View layoutTitleBarBackView;

  /**
   * Held only so unbind can detach the right text's listener.
   */
  private View layoutTitleBarRightView;

  @UiThread
  public AlarmClockRepetitionActivity_ViewBinding(AlarmClockRepetitionActivity target) {
    // Uses the decor view as the lookup root, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlarmClockRepetitionActivity_ViewBinding(final AlarmClockRepetitionActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView fail, with this description naming the field and method.
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
    target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    layoutTitleBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    // The local view variable is reused for the second clickable view. The back view's reference
    // was saved in its field beforehand.
    view = Utils.findRequiredView(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv' and method 'onViewClicked'");
    target.layoutTitleBarRightTv = Utils.castView(view, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
    layoutTitleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTopLy = Utils.findRequiredViewAsType(source, R.id.title_top_ly, "field 'titleTopLy'", RelativeLayout.class);
    target.rlvData = Utils.findRequiredViewAsType(source, R.id.rlv_data, "field 'rlvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmClockRepetitionActivity target = this.target;
    // Throws on a second unbind, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBarBackIv = null;
    target.layoutTitleBarTitleTv = null;
    target.layoutTitleBarRightTv = null;
    target.titleTopLy = null;
    target.rlvData = null;

    layoutTitleBarBackView.setOnClickListener(null);
    layoutTitleBarBackView = null;
    layoutTitleBarRightView.setOnClickListener(null);
    layoutTitleBarRightView = null;
  }
}
