/*
 * Binds UpdateRatioActivity's title bar, the nine value fields, the xsdata field and the time
 * label to the matching activity fields, looking each one up under a root view. The back icon and
 * the title bar's right text both get debounced click listeners that call onViewClicked, which
 * tells them apart by view id. unbind nulls every field and detaches both listeners; it may run
 * only once.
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

public class UpdateRatioActivity_ViewBinding implements Unbinder {
  private UpdateRatioActivity target;

  /**
   * Back icon view, kept so unbind can remove its click listener.
   */
  private View view2131296788;

  /**
   * Title bar right text view, kept for the same reason.
   */
  private View view2131296790;

  @UiThread
  public UpdateRatioActivity_ViewBinding(UpdateRatioActivity target) {
    // With no root given, the lookup searches the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateRatioActivity_ViewBinding(final UpdateRatioActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
    target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    view2131296788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    // This view is both a field and a click target, so it is found first, then cast and stored,
    // and then given its listener, as the back icon is.
    view = Utils.findRequiredView(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv' and method 'onViewClicked'");
    target.layoutTitleBarRightTv = Utils.castView(view, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
    view2131296790 = view;
    // Shares onViewClicked with the back icon; the debouncing listener suppresses a rapid repeat
    // tap, which keeps a double tap on this view from opening the confirm dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The nine value fields, xsdata and the time label have no listeners, so each is found and
    // cast in one call.
    target.mValue1 = Utils.findRequiredViewAsType(source, R.id.value1, "field 'mValue1'", EditText.class);
    target.mValue2 = Utils.findRequiredViewAsType(source, R.id.value2, "field 'mValue2'", EditText.class);
    target.mValue3 = Utils.findRequiredViewAsType(source, R.id.value3, "field 'mValue3'", EditText.class);
    target.mValue4 = Utils.findRequiredViewAsType(source, R.id.value4, "field 'mValue4'", EditText.class);
    target.mValue5 = Utils.findRequiredViewAsType(source, R.id.value5, "field 'mValue5'", EditText.class);
    target.mValue6 = Utils.findRequiredViewAsType(source, R.id.value6, "field 'mValue6'", EditText.class);
    target.mValue7 = Utils.findRequiredViewAsType(source, R.id.value7, "field 'mValue7'", EditText.class);
    target.mValue8 = Utils.findRequiredViewAsType(source, R.id.value8, "field 'mValue8'", EditText.class);
    target.mValue9 = Utils.findRequiredViewAsType(source, R.id.value9, "field 'mValue9'", EditText.class);
    target.xsdata = Utils.findRequiredViewAsType(source, R.id.xsdata, "field 'xsdata'", EditText.class);
    target.mTime = Utils.findRequiredViewAsType(source, butterknife.R.id.time, "field 'mTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateRatioActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBarBackIv = null;
    target.layoutTitleBarTitleTv = null;
    target.layoutTitleBarRightTv = null;
    target.mValue1 = null;
    target.mValue2 = null;
    target.mValue3 = null;
    target.mValue4 = null;
    target.mValue5 = null;
    target.mValue6 = null;
    target.mValue7 = null;
    target.mValue8 = null;
    target.mValue9 = null;
    target.xsdata = null;
    target.mTime = null;

    // Both listeners must be removed, because each anonymous listener holds the activity that was
    // bound.
    view2131296788.setOnClickListener(null);
    view2131296788 = null;
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
  }
}
