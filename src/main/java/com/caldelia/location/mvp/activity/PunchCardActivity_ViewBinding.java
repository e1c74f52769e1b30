/*
 * Connects PunchCardActivity's fields to views in its layout and routes clicks on seven of those
 * views to the activity's onViewClicked. The constructor looks up each view by ID under a source
 * root, casts it to the field's type and assigns it into the activity. For each clickable view it
 * also keeps the view in a private field and installs a debouncing listener. unbind later clears
 * every field it assigned in the activity and removes those listeners, so it can only follow a
 * successful construction and can run only once.
 */
package com.caldelia.location.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;
import com.caldelia.location.mvp.view.ChangeTextViewSpace;
import com.caldelia.location.publicview.RoundImageView;

public class PunchCardActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bound views. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private PunchCardActivity target;

  /**
   * Back image view, kept so unbind can detach its click listener. Each of the following View
   * fields plays the same role for one clickable view.
   */
  private View view2131296788;

  private View view2131296790;

  private View view2131296826;

  private View view2131296652;

  private View view2131296664;

  private View view2131296654;

  private View view2131296884;

  /**
   * Uses the window's decor view as the search root, so every ID below must exist in the
   * activity's content, and that content must be in place before this runs.
   */
  @UiThread
  public PunchCardActivity_ViewBinding(PunchCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws IllegalStateException quoting the given description if an ID is
   * missing, and castView throws if the view is not of the requested class. A layout change that
   * drops or retypes one of these views therefore fails here, not later as a null.
   */
  @UiThread
  public PunchCardActivity_ViewBinding(final PunchCardActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found first so the same instance can be cast
    // into the field, stored for unbind and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
    target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    view2131296788 = view;
    // DebouncingOnClickListener drops a click that arrives right after another accepted click, so
    // a fast double tap reaches onViewClicked once. Every listener passes the tapped view so the
    // activity can switch on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which combines lookup and cast and keeps no
    // reference in this class.
    target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv' and method 'onViewClicked'");
    target.layoutTitleBarRightTv = Utils.castView(view, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
    view2131296790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTopLy = Utils.findRequiredViewAsType(source, R.id.title_top_ly, "field 'titleTopLy'", RelativeLayout.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.ivMeditation = Utils.findRequiredViewAsType(source, R.id.iv_meditation, "field 'ivMeditation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_meditation, "field 'llMeditation' and method 'onViewClicked'");
    target.llMeditation = Utils.castView(view, R.id.ll_meditation, "field 'llMeditation'", LinearLayout.class);
    view2131296826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_start, "field 'llStart' and method 'onViewClicked'");
    target.llStart = Utils.castView(view, R.id.ll_start, "field 'llStart'", LinearLayout.class);
    view2131296652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivStudy = Utils.findRequiredViewAsType(source, R.id.iv_study, "field 'ivStudy'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_study, "field 'llStudy' and method 'onViewClicked'");
    target.llStudy = Utils.castView(view, R.id.ll_study, "field 'llStudy'", LinearLayout.class);
    view2131296664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The punch-card button shares the single onViewClicked entry point with the other six
    // clickable views.
    view = Utils.findRequiredView(source, R.id.tv_punch_card, "field 'tvPunchCard' and method 'onViewClicked'");
    target.tvPunchCard = Utils.castView(view, R.id.tv_punch_card, "field 'tvPunchCard'", TextView.class);
    view2131296654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The card and the share-section views below are only assigned, not wired to clicks.
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
    view = Utils.findRequiredView(source, R.id.tv_create, "field 'tvCreate' and method 'onViewClicked'");
    target.tvCreate = Utils.castView(view, R.id.tv_create, "field 'tvCreate'", TextView.class);
    view2131296884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShareTimeYear = Utils.findRequiredViewAsType(source, R.id.tv_share_time_year, "field 'tvShareTimeYear'", TextView.class);
    target.tvShareTimeDay = Utils.findRequiredViewAsType(source, R.id.tv_share_time_day, "field 'tvShareTimeDay'", TextView.class);
    // This field expects the custom ChangeTextViewSpace type, so the layout must declare that
    // class for this ID or the cast throws.
    target.tvShareRemind1 = Utils.findRequiredViewAsType(source, R.id.tv_share_remind1, "field 'tvShareRemind1'", ChangeTextViewSpace.class);
    target.tvShareRemind2 = Utils.findRequiredViewAsType(source, R.id.tv_share_remind2, "field 'tvShareRemind2'", TextView.class);
    target.tvShareTimeStartTime = Utils.findRequiredViewAsType(source, R.id.tv_share_time_start_time, "field 'tvShareTimeStartTime'", TextView.class);
    target.tvShareTimeEndTime = Utils.findRequiredViewAsType(source, R.id.tv_share_time_end_time, "field 'tvShareTimeEndTime'", TextView.class);
    target.tvShareTimeDuration = Utils.findRequiredViewAsType(source, R.id.tv_share_time_duration, "field 'tvShareTimeDuration'", TextView.class);
    target.tvShareTimeDurationUnit = Utils.findRequiredViewAsType(source, R.id.tv_share_time_duration_unit, "field 'tvShareTimeDurationUnit'", TextView.class);
    // Likewise, the layout must declare RoundImageView for this ID.
    target.rivImage = Utils.findRequiredViewAsType(source, R.id.riv_image, "field 'rivImage'", RoundImageView.class);
    target.tvShareName = Utils.findRequiredViewAsType(source, R.id.tv_share_name, "field 'tvShareName'", TextView.class);
    target.tvShareDetail = Utils.findRequiredViewAsType(source, R.id.tv_share_detail, "field 'tvShareDetail'", TextView.class);
    target.ivShareImage = Utils.findRequiredViewAsType(source, R.id.iv_share_image, "field 'ivShareImage'", ImageView.class);
    target.rlvShare = Utils.findRequiredViewAsType(source, R.id.rlv_share, "field 'rlvShare'", RelativeLayout.class);
  }

  /**
   * Can be called at most once per binding. this.target is cleared before the fields are reset, so
   * a repeat call hits the check and throws instead of touching the activity again.
   */
  @Override
  @CallSuper
  public void unbind() {
    PunchCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 28 view fields the constructor set. Any later use of them in the activity sees
    // null.
    target.layoutTitleBarBackIv = null;
    target.layoutTitleBarTitleTv = null;
    target.layoutTitleBarRightTv = null;
    target.titleTopLy = null;
    target.tvDay = null;
    target.ivMeditation = null;
    target.llMeditation = null;
    target.ivStart = null;
    target.llStart = null;
    target.ivStudy = null;
    target.llStudy = null;
    target.tvPunchCard = null;
    target.tvTime = null;
    target.cardview = null;
    target.tvCreate = null;
    target.tvShareTimeYear = null;
    target.tvShareTimeDay = null;
    target.tvShareRemind1 = null;
    target.tvShareRemind2 = null;
    target.tvShareTimeStartTime = null;
    target.tvShareTimeEndTime = null;
    target.tvShareTimeDuration = null;
    target.tvShareTimeDurationUnit = null;
    target.rivImage = null;
    target.tvShareName = null;
    target.tvShareDetail = null;
    target.ivShareImage = null;
    target.rlvShare = null;

    // Detaching each listener removes the anonymous classes that capture target, so the views no
    // longer reach the activity. The stored view fields are then cleared as well.
    view2131296788.setOnClickListener(null);
    view2131296788 = null;
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131296826.setOnClickListener(null);
    view2131296826 = null;
    view2131296652.setOnClickListener(null);
    view2131296652 = null;
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296654.setOnClickListener(null);
    view2131296654 = null;
    view2131296884.setOnClickListener(null);
    view2131296884 = null;
  }
}
