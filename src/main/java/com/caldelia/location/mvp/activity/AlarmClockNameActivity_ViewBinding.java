/*
 * Binds the alarm-clock naming screen's views into its activity and releases them again. The
 * constructor looks up four views by id: the title-bar back image, the title text, the right text
 * and the name edit box. It stores them in the activity's fields and sends back-image clicks to
 * the activity's onViewClicked through a debouncing listener. unbind may run only once; it clears
 * the fields and detaches that listener.
 */
package com.caldelia.location.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;

public class AlarmClockNameActivity_ViewBinding implements Unbinder {
  private AlarmClockNameActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same back view after the activity's
   * own field has been nulled.
   */
  private View layoutTitleBarBackView;

  @UiThread
  public AlarmClockNameActivity_ViewBinding(AlarmClockNameActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlarmClockNameActivity_ViewBinding(final AlarmClockNameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field and method in that error.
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
    target.layoutTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
    target.modifyName = Utils.findRequiredViewAsType(source, R.id.modify_name, "field 'modifyName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmClockNameActivity target = this.target;
    // A second unbind call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBarBackIv = null;
    target.layoutTitleBarTitleTv = null;
    target.layoutTitleBarRightTv = null;
    target.modifyName = null;

    layoutTitleBarBackView.setOnClickListener(null);
    layoutTitleBarBackView = null;
  }
}
