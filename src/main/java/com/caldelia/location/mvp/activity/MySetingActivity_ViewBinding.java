/*
 * Connects MySetingActivity's views to its fields and click handlers, and undoes that on unbind.
 * The constructor looks up each view under the given root by id and casts it to the field's
 * declared type before storing it on the activity. For each clickable view it also keeps a private
 * reference and installs a debouncing listener that forwards the click to the activity. unbind may
 * run only once after construction: it nulls the activity fields, then detaches each listener
 * through the kept references.
 */
package com.caldelia.location.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;

public class MySetingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null so that a second unbind call can be detected.
   */
  private MySetingActivity target;

  /**
   * Each private view reference exists so unbind can remove the click listener set on that view.
   * Views that only fill a field, such as the title text, get no reference.
   */
  private View view7f090214;

  private View view7f090215;

  private View view7f090216;

  private View view7f090429;

  private View view7f090511;

  private View view7f0902e7;

  private View view7f090543;

  private View view7f09016c;

  private View view7f0904e4;

  private View view7f09024b;

  /**
   * Uses the window's decor view as the search root, so it finds views only after the activity's
   * content view has been set.
   */
  @UiThread
  public MySetingActivity_ViewBinding(MySetingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If no view has the id, or the view is of another type, ButterKnife's Utils throws and its
   * error uses the quoted description, which names the field and method. Binding stops at the
   * first such view.
   */
  @UiThread
  public MySetingActivity_ViewBinding(final MySetingActivity target, View source) {
    this.target = target;

    View view;
    // The back arrow forwards to onViewClicked; the other clickable views below forward to
    // onClick, except the last two, which call both.
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
    target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    view7f090214 = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title text is only assigned and gets no listener, so unbind needs no stored reference
    // for it.
    target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_bar_right_iv, "field 'layoutTitleBarRightIv' and method 'onClick'");
    target.layoutTitleBarRightIv = Utils.castView(view, R.id.layout_title_bar_right_iv, "field 'layoutTitleBarRightIv'", ImageView.class);
    view7f090215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv' and method 'onClick'");
    target.layoutTitleBarRightTv = Utils.castView(view, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
    view7f090216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_top_ly, "field 'titleTopLy' and method 'onClick'");
    target.titleTopLy = Utils.castView(view, R.id.title_top_ly, "field 'titleTopLy'", RelativeLayout.class);
    view7f090429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip, "field 'vip' and method 'onClick'");
    target.vip = Utils.castView(view, R.id.vip, "field 'vip'", RelativeLayout.class);
    view7f090511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.persondata, "field 'persondata' and method 'onClick'");
    target.persondata = Utils.castView(view, R.id.persondata, "field 'persondata'", RelativeLayout.class);
    view7f0902e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinsi, "field 'yinsi' and method 'onClick'");
    target.yinsi = Utils.castView(view, R.id.yinsi, "field 'yinsi'", RelativeLayout.class);
    view7f090543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fuwu, "field 'fuwu' and method 'onClick'");
    target.fuwu = Utils.castView(view, R.id.fuwu, "field 'fuwu'", RelativeLayout.class);
    view7f09016c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This row and the loginout row call both handlers on each click, onViewClicked first and then
    // onClick, so both handlers see the same view for the same tap.
    view = Utils.findRequiredView(source, R.id.upversion, "field 'upversion', method 'onViewClicked', and method 'onClick'");
    target.upversion = Utils.castView(view, R.id.upversion, "field 'upversion'", LinearLayout.class);
    view7f0904e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginout, "field 'loginout', method 'onViewClicked', and method 'onClick'");
    target.loginout = Utils.castView(view, R.id.loginout, "field 'loginout'", RelativeLayout.class);
    view7f09024b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        target.onClick(p0);
      }
    });
  }

  /**
   * this.target is cleared before anything else, so a second call finds null and throws
   * IllegalStateException instead of going on to dereference the already-null view fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    MySetingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views once the bindings are
    // released.
    target.layoutTitleBarBackIv = null;
    target.layoutTitleBarTitleTv = null;
    target.layoutTitleBarRightIv = null;
    target.layoutTitleBarRightTv = null;
    target.titleTopLy = null;
    target.vip = null;
    target.persondata = null;
    target.yinsi = null;
    target.fuwu = null;
    target.upversion = null;
    target.loginout = null;

    // Removing each listener drops the anonymous listener that refers back to the activity, and
    // then the stored view reference is cleared too.
    view7f090214.setOnClickListener(null);
    view7f090214 = null;
    view7f090215.setOnClickListener(null);
    view7f090215 = null;
    view7f090216.setOnClickListener(null);
    view7f090216 = null;
    view7f090429.setOnClickListener(null);
    view7f090429 = null;
    view7f090511.setOnClickListener(null);
    view7f090511 = null;
    view7f0902e7.setOnClickListener(null);
    view7f0902e7 = null;
    view7f090543.setOnClickListener(null);
    view7f090543 = null;
    view7f09016c.setOnClickListener(null);
    view7f09016c = null;
    view7f0904e4.setOnClickListener(null);
    view7f0904e4 = null;
    view7f09024b.setOnClickListener(null);
    view7f09024b = null;
  }
}
