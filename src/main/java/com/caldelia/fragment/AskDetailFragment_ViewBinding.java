/*
 * Connects AskDetailFragment's annotated view fields to views found by id under a root view, and
 * sends clicks on five of them to the fragment's onClick. The constructor looks up each required
 * view with its expected type; for clickable ones, it also keeps the view in a field and attaches
 * a debounced listener. unbind undoes this once: it clears the fragment's view fields and removes
 * the listeners, and a second call throws.
 */
package com.caldelia.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.publicview.MyScrollView;

import wang.igood.base.R;

public class AskDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private AskDetailFragment target;

  /**
   * Clickable views are kept so that unbind can detach their listeners.
   */
  private View ivPlayClickView;
  private View ivCloseClickView;
  private View ivContentClickView;
  private View tvContentClickView;
  private View ivBottomPlayClickView;

  @UiThread
  public AskDetailFragment_ViewBinding(final AskDetailFragment target, View source) {
    this.target = target;

    // The scroll view id comes from the imported R class; every other id uses the fully qualified
    // app R class.
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'myScrollView'", MyScrollView.class);
    target.mTvDetailTitle = Utils.findRequiredViewAsType(source, com.prirario.cn.R.id.tv_detail_title, "field 'mTvDetailTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, com.prirario.cn.R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvBrowse = Utils.findRequiredViewAsType(source, com.prirario.cn.R.id.tv_browse, "field 'mTvBrowse'", TextView.class);
    target.mViewPlayTop = Utils.findRequiredView(source, com.prirario.cn.R.id.view_top_play, "field 'mViewPlayTop'");
    target.mTvProgressTime = Utils.findRequiredViewAsType(source, com.prirario.cn.R.id.tv_progress_time, "field 'mTvProgressTime'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, com.prirario.cn.R.id.seekBar, "field 'mSeekBar'", SeekBar.class);
    View view;
    // For each clickable view, the same local is looked up once, cast to the field type, stored
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, com.prirario.cn.R.id.iv_play, "field 'mIvPlayer' and method 'onClick'");
    target.mIvPlayer = Utils.castView(view, com.prirario.cn.R.id.iv_play, "field 'mIvPlayer'", ImageView.class);
    ivPlayClickView = view;
    // ButterKnife's debounced listener collapses rapid repeated clicks, then passes the clicked
    // view on, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.prirario.cn.R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, com.prirario.cn.R.id.iv_close, "field 'iv_close'", ImageView.class);
    ivCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.prirario.cn.R.id.iv_content, "field 'mIvContent' and method 'onClick'");
    target.mIvContent = Utils.castView(view, com.prirario.cn.R.id.iv_content, "field 'mIvContent'", ImageView.class);
    ivContentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.prirario.cn.R.id.tv_content, "field 'mTvContent' and method 'onClick'");
    target.mTvContent = Utils.castView(view, com.prirario.cn.R.id.tv_content, "field 'mTvContent'", TextView.class);
    tvContentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These views are bound without click handling.
    target.mViewPlayBottom = Utils.findRequiredView(source, com.prirario.cn.R.id.view_play_bottom, "field 'mViewPlayBottom'");
    target.mIvConvert = Utils.findRequiredViewAsType(source, com.prirario.cn.R.id.iv_covert, "field 'mIvConvert'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, com.prirario.cn.R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, com.prirario.cn.R.id.tv_tag, "field 'mTvTag'", TextView.class);
    target.mTvCurrentTime = Utils.findRequiredViewAsType(source, com.prirario.cn.R.id.tv_current_time, "field 'mTvCurrentTime'", TextView.class);
    target.mTvTotalTime = Utils.findRequiredViewAsType(source, com.prirario.cn.R.id.tv_total_time, "field 'mTvTotalTime'", TextView.class);
    view = Utils.findRequiredView(source, com.prirario.cn.R.id.iv_bottom_play, "field 'mIvBottomPlay' and method 'onClick'");
    target.mIvBottomPlay = Utils.castView(view, com.prirario.cn.R.id.iv_bottom_play, "field 'mIvBottomPlay'", ImageView.class);
    ivBottomPlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AskDetailFragment target = this.target;
    // A second unbind fails fast rather than clearing an already cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the binding no longer references the fragment even as it
    // clears the fields.
    this.target = null;

    target.myScrollView = null;
    target.mTvDetailTitle = null;
    target.mTvTime = null;
    target.mTvBrowse = null;
    target.mViewPlayTop = null;
    target.mTvProgressTime = null;
    target.mSeekBar = null;
    target.mIvPlayer = null;
    target.iv_close = null;
    target.mIvContent = null;
    target.mTvContent = null;
    target.mViewPlayBottom = null;
    target.mIvConvert = null;
    target.mTvName = null;
    target.mTvTag = null;
    target.mTvCurrentTime = null;
    target.mTvTotalTime = null;
    target.mIvBottomPlay = null;

    // Removing the listeners stops these views from holding a reference back to the fragment
    // through the click callbacks.
    ivPlayClickView.setOnClickListener(null);
    ivPlayClickView = null;
    ivCloseClickView.setOnClickListener(null);
    ivCloseClickView = null;
    ivContentClickView.setOnClickListener(null);
    ivContentClickView = null;
    tvContentClickView.setOnClickListener(null);
    tvContentClickView = null;
    ivBottomPlayClickView.setOnClickListener(null);
    ivBottomPlayClickView = null;
  }
}
