/*
 * Fills TicketDetailActivity's view fields by id from the given root. It also sends clicks on the
 * back icon, delete label, first switch, both image views and the link view to the activity's
 * single onClick method. Every lookup is required, so a missing id or the wrong view type throws
 * during binding. unbind nulls the fields and removes each click listener installed here; calling
 * it a second time throws.
 */
package com.caldelia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.publicview.SwitchView;
import com.prirario.cn.R;

public class TicketDetailActivity_ViewBinding implements Unbinder {
  private TicketDetailActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener later; the link view is
   * held only in this class because the activity has no field for it.
   */
  private View backIvView;

  private View rightTvView;

  private View switchView1View;

  private View mendianView;

  private View yingyeView;

  private View linkView;

  @UiThread
  public TicketDetailActivity_ViewBinding(TicketDetailActivity target) {
    // Binds against the decor view, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketDetailActivity_ViewBinding(final TicketDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message thrown when the view is missing or
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onClick'");
    target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv' and method 'onClick'");
    target.layoutTitleBarRightTv = Utils.castView(view, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.c_type, "field 'type_tv'", TextView.class);
    // The switch also gets a click listener here, separate from the state-change listener the
    // activity installs on it in initView.
    view = Utils.findRequiredView(source, R.id.switchview, "field 'switchView1' and method 'onClick'");
    target.switchView1 = Utils.castView(view, R.id.switchview, "field 'switchView1'", SwitchView.class);
    switchView1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.switchView2 = Utils.findRequiredViewAsType(source, R.id.switchview2, "field 'switchView2'", SwitchView.class);
    target.p_name = Utils.findRequiredViewAsType(source, R.id.p_name, "field 'p_name'", TextView.class);
    target.p_market = Utils.findRequiredViewAsType(source, R.id.p_market, "field 'p_market'", TextView.class);
    target.p_price = Utils.findRequiredViewAsType(source, R.id.p_price, "field 'p_price'", TextView.class);
    target.p_number = Utils.findRequiredViewAsType(source, R.id.p_number, "field 'p_number'", TextView.class);
    target.rule = Utils.findRequiredViewAsType(source, R.id.rule, "field 'rule'", TextView.class);
    // The mendian image is both a field and a click source; its click reaches onClick with the
    // btn_get_shopimg id.
    view = Utils.findRequiredView(source, R.id.btn_get_shopimg, "field 'mendian' and method 'onClick'");
    target.mendian = Utils.castView(view, R.id.btn_get_shopimg, "field 'mendian'", ImageView.class);
    mendianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yyzz, "field 'yingye' and method 'onClick'");
    target.yingye = Utils.castView(view, R.id.yyzz, "field 'yingye'", ImageView.class);
    yingyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The link view gets only a click route and no field, so its view is not cast to a type.
    view = Utils.findRequiredView(source, R.id.link, "method 'onClick'");
    linkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketDetailActivity target = this.target;
    // target doubles as the bound marker: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBarBackIv = null;
    target.layoutTitleBarTitleTv = null;
    target.layoutTitleBarRightTv = null;
    target.type_tv = null;
    target.switchView1 = null;
    target.switchView2 = null;
    target.p_name = null;
    target.p_market = null;
    target.p_price = null;
    target.p_number = null;
    target.rule = null;
    target.mendian = null;
    target.yingye = null;

    // Clearing each listener drops the reference it holds to the activity, so the bound views no
    // longer keep the activity reachable.
    backIvView.setOnClickListener(null);
    backIvView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    switchView1View.setOnClickListener(null);
    switchView1View = null;
    mendianView.setOnClickListener(null);
    mendianView = null;
    yingyeView.setOnClickListener(null);
    yingyeView = null;
    linkView.setOnClickListener(null);
    linkView = null;
  }
}
