/*
 * Connects the alarm-editing screen's views to fields on AddAlarmClockActivity and sends clicks on
 * five of them to its single onViewClicked method. The two-argument constructor looks up each view
 * by id inside a source view and stores it in the matching activity field. For each clickable view
 * it also keeps a private reference, so that unbind can remove the listener later. unbind must
 * follow the constructor and may run only once: it nulls the activity's fields and the listeners,
 * so no view is left holding the activity.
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
import com.caldelia.location.publicview.SwitchView;
import com.zyyoona7.wheel.WheelView;

public class AddAlarmClockActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private AddAlarmClockActivity target;

  /**
   * backView and the four View fields after it exist only so unbind can remove the click listeners
   * set in the constructor.
   */
  private View backView;

  private View rightView;

  private View repetitionView;

  private View labelView;

  private View tonesView;

  @UiThread
  public AddAlarmClockActivity_ViewBinding(AddAlarmClockActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout; the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAlarmClockActivity_ViewBinding(final AddAlarmClockActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
    // castView checks that the found view really is an ImageView before it is stored, so a layout
    // with the wrong widget type fails here rather than later.
    target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    backView = view;
    // All five clickable views share the one onViewClicked handler, so that method must switch on
    // the clicked view's id; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv' and method 'onViewClicked'");
    target.layoutTitleBarRightTv = Utils.castView(view, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titleTopLy = Utils.findRequiredViewAsType(source, R.id.title_top_ly, "field 'titleTopLy'", RelativeLayout.class);
    // Both wheels are bound as fields only; reading or reacting to their selection is left to the
    // activity.
    target.wheelView1 = Utils.findRequiredViewAsType(source, R.id.wheelView1, "field 'wheelView1'", WheelView.class);
    target.wheelView2 = Utils.findRequiredViewAsType(source, R.id.wheelView2, "field 'wheelView2'", WheelView.class);
    target.tvRepetition = Utils.findRequiredViewAsType(source, R.id.tv_repetition, "field 'tvRepetition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_repetition, "field 'llRepetition' and method 'onViewClicked'");
    target.llRepetition = Utils.castView(view, R.id.ll_repetition, "field 'llRepetition'", LinearLayout.class);
    repetitionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_label, "field 'llLabel' and method 'onViewClicked'");
    target.llLabel = Utils.castView(view, R.id.ll_label, "field 'llLabel'", LinearLayout.class);
    labelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTones = Utils.findRequiredViewAsType(source, R.id.tv_tones, "field 'tvTones'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tones, "field 'llTones' and method 'onViewClicked'");
    target.llTones = Utils.castView(view, R.id.ll_tones, "field 'llTones'", LinearLayout.class);
    tonesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // switchview and llRemind get no click listener here, so unbind has no private reference to
    // clear for them.
    target.switchview = Utils.findRequiredViewAsType(source, R.id.switchview, "field 'switchview'", SwitchView.class);
    target.llRemind = Utils.findRequiredViewAsType(source, R.id.ll_remind, "field 'llRemind'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAlarmClockActivity target = this.target;
    // The target is read into a local and the field cleared first, so a repeated call throws
    // instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBarBackIv = null;
    target.layoutTitleBarTitleTv = null;
    target.layoutTitleBarRightTv = null;
    target.titleTopLy = null;
    target.wheelView1 = null;
    target.wheelView2 = null;
    target.tvRepetition = null;
    target.llRepetition = null;
    target.tvLabel = null;
    target.llLabel = null;
    target.tvTones = null;
    target.llTones = null;
    target.switchview = null;
    target.llRemind = null;

    // Each listener's anonymous class holds the final target, so a listener left on a view that
    // outlives the activity would keep the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    repetitionView.setOnClickListener(null);
    repetitionView = null;
    labelView.setOnClickListener(null);
    labelView = null;
    tonesView.setOnClickListener(null);
    tonesView = null;
  }
}
