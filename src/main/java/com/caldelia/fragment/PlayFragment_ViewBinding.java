/*
 * Binds a PlayFragment's views from a source view. The constructor looks up each required view by
 * id and stores typed references in the fragment's fields. It also routes clicks on six views to
 * the fragment's single onViewClicked handler through debouncing listeners. Those six clicked
 * views are kept in this object's own fields so unbind can detach their listeners later. The
 * constructor must run before unbind, and unbind works only once, because a second call finds
 * target already null and throws.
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

import com.caldelia.location.mvp.view.AlbumCoverView;
import com.prirario.cn.R;

import me.wcy.lrcview.LrcView;

public class PlayFragment_ViewBinding implements Unbinder {
  /**
   * Set to the bound fragment by the constructor and cleared by unbind; null here is the signal
   * that bindings were already released.
   */
  private PlayFragment target;

  /**
   * Holds the play button view so unbind can remove its click listener; the view fields below do
   * the same for the next, prev, list, collect and view_convert views.
   */
  private View view2131624171;

  private View view2131624174;

  private View view2131624170;

  private View view2131624175;

  private View view2131624173;

  private View view2131624172;

  @UiThread
  public PlayFragment_ViewBinding(final PlayFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: findRequiredView fetches it untyped so it can both get a
    // listener and, where the fragment has a field for it, be cast to that field's type.
    View view;
    // Each findRequiredViewAsType call throws, naming the quoted field, if the id is missing from
    // source or the view has the wrong class, so a layout that drops one of these ids fails here
    // rather than later.
    target.albumCoverView = Utils.findRequiredViewAsType(source, R.id.album_cover_view, "field 'albumCoverView'", AlbumCoverView.class);
    target.lrcViewSingle = Utils.findRequiredViewAsType(source, R.id.lrc_view_single, "field 'lrcViewSingle'", LrcView.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    target.sbProgress = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'sbProgress'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    view2131624171 = view;
    // DebouncingOnClickListener ignores clicks arriving in quick succession, so a double tap does
    // not call onViewClicked twice; p0 is the clicked view, which lets the fragment tell the
    // buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.musicName = Utils.findRequiredViewAsType(source, R.id.music_name, "field 'musicName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    view2131624174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_list, "field 'ivList' and method 'onViewClicked'");
    target.ivList = Utils.castView(view, R.id.iv_list, "field 'ivList'", ImageView.class);
    view2131624175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'mIvCollect' and method 'onViewClicked'");
    target.mIvCollect = Utils.castView(view, R.id.iv_collect, "field 'mIvCollect'", ImageView.class);
    view2131624173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_prev and view_convert have no field on the fragment and are looked up only to attach the
    // listener, yet they must still exist in the layout.
    view = Utils.findRequiredView(source, R.id.iv_prev, "method 'onViewClicked'");
    view2131624170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_convert, "method 'onViewClicked'");
    view2131624172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call hits the check above instead of dereferencing
    // view fields that were already nulled.
    this.target = null;

    target.albumCoverView = null;
    target.lrcViewSingle = null;
    target.tvCurrentTime = null;
    target.tvTotalTime = null;
    target.sbProgress = null;
    target.ivPlay = null;
    target.musicName = null;
    target.ivNext = null;
    target.ivList = null;
    target.mIvCollect = null;

    // Each listener is removed before its reference is dropped, because the view may outlive this
    // binding and the anonymous listener still captures target.
    view2131624171.setOnClickListener(null);
    view2131624171 = null;
    view2131624174.setOnClickListener(null);
    view2131624174 = null;
    view2131624175.setOnClickListener(null);
    view2131624175 = null;
    view2131624173.setOnClickListener(null);
    view2131624173 = null;
    view2131624170.setOnClickListener(null);
    view2131624170 = null;
    view2131624172.setOnClickListener(null);
    view2131624172 = null;
  }
}
