/*
 * Binds the information fragment's views from an inflated layout into its fields and sends clicks
 * on three of them to the fragment's onClick. The constructor looks up each view by id and fails
 * if a required one is missing or has the wrong type. It keeps the three clickable views so that
 * unbind can later detach their listeners. unbind must run at most once, after the bound views are
 * no longer needed, because a second call throws.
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
import com.caldelia.view.NoScrollWebView;

import wang.igood.base.R;

public class InformationFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also uses the null value to mark the bindings as already released.
   */
  private InformationFragment target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners after it has
   * nulled the target's own fields.
   */
  private View viewIvClose;

  private View viewIvPlay;

  private View viewIvBottomPlay;

  /**
   * Must run on the UI thread. source is the root that every id is searched under, and each
   * description string appears in the error raised when a required view is absent or of the wrong
   * type.
   */
  @UiThread
  public InformationFragment_ViewBinding(final InformationFragment target, View source) {
    this.target = target;

    View view;
    // This id is looked up through the base module's R class, unlike the ids below, so the layout
    // must carry both sets of ids.
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'myScrollView'", MyScrollView.class);
    target.mTvDetailTitle = Utils.findRequiredViewAsType(source, com.prirario.cn.R.id.tv_detail_title, "field 'mTvDetailTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, com.prirario.cn.R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvBrowse = Utils.findRequiredViewAsType(source, com.prirario.cn.R.id.tv_browse, "field 'mTvBrowse'", TextView.class);
    target.mViewPlayTop = Utils.findRequiredView(source, com.prirario.cn.R.id.view_top_play, "field 'mViewPlayTop'");
    target.mTvProgressTime = Utils.findRequiredViewAsType(source, com.prirario.cn.R.id.tv_progress_time, "field 'mTvProgressTime'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, com.prirario.cn.R.id.seekBar, "field 'mSeekBar'", SeekBar.class);
    // Each clickable view is fetched once as a plain View and cast for the field. The same
    // instance then hosts the listener, so one lookup serves both.
    view = Utils.findRequiredView(source, com.prirario.cn.R.id.iv_play, "field 'mIvPlayer' and method 'onClick'");
    target.mIvPlayer = Utils.castView(view, com.prirario.cn.R.id.iv_play, "field 'mIvPlayer'", ImageView.class);
    viewIvPlay = view;
    // The debouncing listener drops a click that arrives before the previous click's reset has run
    // on the main thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views share the fragment's single onClick, which has to tell them
        // apart by the id of the view it receives.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.prirario.cn.R.id.iv_close, "field 'mIvcloce' and method 'onClick'");
    target.mIvcloce = Utils.castView(view, com.prirario.cn.R.id.iv_close, "field 'mIvcloce'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, com.prirario.cn.R.id.webView, "field 'mWebView'", NoScrollWebView.class);
    target.mViewPlayBottom = Utils.findRequiredView(source, com.prirario.cn.R.id.view_play_bottom, "field 'mViewPlayBottom'");
    target.mIvConvert = Utils.findRequiredViewAsType(source, com.prirario.cn.R.id.iv_covert, "field 'mIvConvert'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, com.prirario.cn.R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, com.prirario.cn.R.id.tv_tag, "field 'mTvTag'", TextView.class);
    target.mTvCurrentTime = Utils.findRequiredViewAsType(source, com.prirario.cn.R.id.tv_current_time, "field 'mTvCurrentTime'", TextView.class);
    target.mTvTotalTime = Utils.findRequiredViewAsType(source, com.prirario.cn.R.id.tv_total_time, "field 'mTvTotalTime'", TextView.class);
    view = Utils.findRequiredView(source, com.prirario.cn.R.id.iv_bottom_play, "field 'mIvBottomPlay' and method 'onClick'");
    target.mIvBottomPlay = Utils.castView(view, com.prirario.cn.R.id.iv_bottom_play, "field 'mIvBottomPlay'", ImageView.class);
    viewIvBottomPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationFragment target = this.target;
    // The first unbind clears target, so a second call throws here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment outlive its view hierarchy without holding on to the
    // views.
    target.myScrollView = null;
    target.mTvDetailTitle = null;
    target.mTvTime = null;
    target.mTvBrowse = null;
    target.mViewPlayTop = null;
    target.mTvProgressTime = null;
    target.mSeekBar = null;
    target.mIvPlayer = null;
    target.mIvcloce = null;
    target.mWebView = null;
    target.mViewPlayBottom = null;
    target.mIvConvert = null;
    target.mTvName = null;
    target.mTvTag = null;
    target.mTvCurrentTime = null;
    target.mTvTotalTime = null;
    target.mIvBottomPlay = null;

    // Each anonymous listener holds the fragment, so removing it stops the views from keeping the
    // fragment referenced.
    viewIvPlay.setOnClickListener(null);
    viewIvPlay = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewIvBottomPlay.setOnClickListener(null);
    viewIvBottomPlay = null;
  }
}
