/*
 * Looks up the play screen's views in an inflated hierarchy, stores them in PlayActivity's
 * package-visible fields, and wires ten clickable views to the activity's single
 * onViewClicked(View) handler. The two-argument constructor does all the lookup work, and the
 * one-argument form just uses the activity window's decor view as the search root. unbind is the
 * counterpart, called once when the screen is torn down. It clears every field the constructor set
 * and detaches every listener it attached, so views no longer keep the activity reachable. Calling
 * unbind a second time throws.
 */
package com.caldelia.location.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;
import com.caldelia.location.mvp.view.AlbumCoverView;

import me.wcy.lrcview.LrcView;

public class PlayActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private PlayActivity target;

    /**
     * Each ...ClickTarget field keeps the exact view a listener was attached to, so unbind can
     * detach all ten listeners without another lookup. This includes the back, previous and
     * convert views, which have no activity field.
     */
    private View rightIvClickTarget;
    private View contentTvClickTarget;
    private View contentIvClickTarget;
    private View collectIvClickTarget;
    private View playIvClickTarget;
    private View nextIvClickTarget;
    private View listIvClickTarget;
    private View backIvClickTarget;
    private View prevIvClickTarget;
    private View convertClickTarget;

    @UiThread
    public PlayActivity_ViewBinding(PlayActivity target) {
        // Searches the whole window's decor view, so this form only works after the activity's
        // content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlayActivity_ViewBinding(final PlayActivity target, View source) {
        this.target = target;

        // Reused scratch variable for views that need both a field assignment and a click
        // listener.
        View view;
        // findRequiredViewAsType throws an IllegalStateException naming the field if the id is
        // missing from the layout or the view has a different class. A layout edit therefore fails
        // at bind time rather than later as a null or cast error.
        target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
        // Views that both fill a field and take a click are looked up untyped first, then cast.
        // The same instance is then stored in the field and in the click-target field, and it
        // receives the listener.
        view = Utils.findRequiredView(source, R.id.layout_title_bar_right_iv, "field 'layoutTitleBarRightIv' and method 'onViewClicked'");
        target.layoutTitleBarRightIv = Utils.castView(view, R.id.layout_title_bar_right_iv, "field 'layoutTitleBarRightIv'", ImageView.class);
        rightIvClickTarget = view;
        // DebouncingOnClickListener ignores a rapid repeat click and then forwards to doClick.
        // Every listener here passes the clicked view, so onViewClicked must branch on the view's
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Stored as a plain View with no type check, unlike the typed lookups around it.
        target.mViewAlbum = Utils.findRequiredView(source, R.id.view_album, "field 'mViewAlbum'");
        target.mScrollContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'mScrollContent'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.tv_content, "field 'mTvContent' and method 'onViewClicked'");
        target.mTvContent = Utils.castView(view, R.id.tv_content, "field 'mTvContent'", TextView.class);
        contentTvClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_content, "field 'mIvContent' and method 'onViewClicked'");
        target.mIvContent = Utils.castView(view, R.id.iv_content, "field 'mIvContent'", ImageView.class);
        contentIvClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.albumCoverView = Utils.findRequiredViewAsType(source, R.id.album_cover_view, "field 'albumCoverView'", AlbumCoverView.class);
        target.lrcViewSingle = Utils.findRequiredViewAsType(source, R.id.lrc_view_single, "field 'lrcViewSingle'", LrcView.class);
        target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
        target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
        target.sbProgress = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'sbProgress'", SeekBar.class);
        view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
        target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
        collectIvClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
        target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        playIvClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.musicName = Utils.findRequiredViewAsType(source, R.id.music_name, "field 'musicName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
        target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
        nextIvClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_list, "field 'ivList' and method 'onViewClicked'");
        target.ivList = Utils.castView(view, R.id.iv_list, "field 'ivList'", ImageView.class);
        listIvClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The back, previous and convert buttons are required and clickable but are not activity
        // fields. The activity can reach them only through onViewClicked's view argument.
        view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "method 'onViewClicked'");
        backIvClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_prev, "method 'onViewClicked'");
        prevIvClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_convert, "method 'onViewClicked'");
        convertClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Taking a local copy and nulling the field first makes a repeat call fail at the check
        // below, instead of clearing an already cleared activity again.
        PlayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every view field the constructor set, so activity code that touches these fields
        // after unbind sees null.
        target.layoutTitleBarTitleTv = null;
        target.layoutTitleBarRightIv = null;
        target.mViewAlbum = null;
        target.mScrollContent = null;
        target.mTvContent = null;
        target.mIvContent = null;
        target.albumCoverView = null;
        target.lrcViewSingle = null;
        target.tvCurrentTime = null;
        target.tvTotalTime = null;
        target.sbProgress = null;
        target.ivCollect = null;
        target.ivPlay = null;
        target.musicName = null;
        target.ivNext = null;
        target.ivList = null;

        // Each listener is an anonymous class that holds the activity. Removing it from the view
        // and dropping the view reference breaks both links. These calls rely on all ten targets
        // being set, which the constructor guarantees or else it throws.
        rightIvClickTarget.setOnClickListener(null);
        rightIvClickTarget = null;
        contentTvClickTarget.setOnClickListener(null);
        contentTvClickTarget = null;
        contentIvClickTarget.setOnClickListener(null);
        contentIvClickTarget = null;
        collectIvClickTarget.setOnClickListener(null);
        collectIvClickTarget = null;
        playIvClickTarget.setOnClickListener(null);
        playIvClickTarget = null;
        nextIvClickTarget.setOnClickListener(null);
        nextIvClickTarget = null;
        listIvClickTarget.setOnClickListener(null);
        listIvClickTarget = null;
        backIvClickTarget.setOnClickListener(null);
        backIvClickTarget = null;
        prevIvClickTarget.setOnClickListener(null);
        prevIvClickTarget = null;
        convertClickTarget.setOnClickListener(null);
        convertClickTarget = null;
    }
}
