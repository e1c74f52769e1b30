/*
 * Connects MiningDefendActivity's fields to views found by id under a root view, and sends clicks
 * on the back icon, the link text and the image view to its onViewClicked. Every lookup is
 * required, so all thirteen ids must exist in the layout when the constructor runs. The three
 * clickable views are also kept privately so that unbind can remove their listeners. unbind may
 * run only once: it nulls the activity's thirteen view fields and then clears the three listeners,
 * and a second call throws.
 */
package com.caldelia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirario.cn.R;

public class MiningDefendActivity_ViewBinding implements Unbinder {
    private MiningDefendActivity target;

    private View view7f090214;
    private View view7f090222;
    private View view7f0901e9;

    @UiThread
    public MiningDefendActivity_ViewBinding(MiningDefendActivity target) {
        // Searching from the decor view means the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MiningDefendActivity_ViewBinding(final MiningDefendActivity target, View source) {
        this.target = target;

        View view;
        // A clickable view is fetched untyped once and then cast for its field, so the field and
        // the listener share one instance. castView throws if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
        target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
        view7f090214 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on back or
        // save reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
        target.layoutTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.link, "field 'link' and method 'onViewClicked'");
        target.link = Utils.castView(view, R.id.link, "field 'link'", TextView.class);
        view7f090222 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLayoutTitleBarRightIv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_right_iv, "field 'mLayoutTitleBarRightIv'", ImageView.class);
        target.mTitleTopLy = Utils.findRequiredViewAsType(source, R.id.title_top_ly, "field 'mTitleTopLy'", RelativeLayout.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
        target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", EditText.class);
        target.mHightTv = Utils.findRequiredViewAsType(source, R.id.hightTv, "field 'mHightTv'", EditText.class);
        target.mJingdu = Utils.findRequiredViewAsType(source, R.id.jingdu, "field 'mJingdu'", EditText.class);
        target.mWeidu = Utils.findRequiredViewAsType(source, R.id.weidu, "field 'mWeidu'", EditText.class);
        // The ImageView field headimg binds id iv_head, while the RelativeLayout field mHeadimg
        // below binds id headimg; field names and ids are crossed.
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'headimg' and method 'onViewClicked'");
        target.headimg = Utils.castView(view, R.id.iv_head, "field 'headimg'", ImageView.class);
        view7f0901e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mHeadimg = Utils.findRequiredViewAsType(source, R.id.headimg, "field 'mHeadimg'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MiningDefendActivity target = this.target;
        // A second unbind fails here instead of reaching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutTitleBarBackIv = null;
        target.layoutTitleBarTitleTv = null;
        target.layoutTitleBarRightTv = null;
        target.link = null;
        target.mLayoutTitleBarRightIv = null;
        target.mTitleTopLy = null;
        target.mName = null;
        target.mAddress = null;
        target.mHightTv = null;
        target.mJingdu = null;
        target.mWeidu = null;
        target.headimg = null;
        target.mHeadimg = null;

        // Clearing the listeners stops the three views from keeping the activity alive through the
        // anonymous listener classes.
        this.view7f090214.setOnClickListener(null);
        this.view7f090214 = null;
        this.view7f090222.setOnClickListener(null);
        this.view7f090222 = null;
        this.view7f0901e9.setOnClickListener(null);
        this.view7f0901e9 = null;
    }
}
