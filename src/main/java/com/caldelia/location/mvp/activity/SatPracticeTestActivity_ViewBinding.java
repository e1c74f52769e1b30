/*
 * Connects SatPracticeTestActivity's annotated fields to views in its layout and routes clicks on
 * the back icon and title to onViewClicked. The constructor looks up each id in a root view, casts
 * the view to the field's type and assigns it. It also keeps the two clickable views so unbind can
 * later detach their listeners. unbind nulls the fields and listeners and marks the binding as
 * used, so calling it twice throws.
 */
package com.caldelia.location.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SatPracticeTestActivity_ViewBinding implements Unbinder {

    /**
     * Non-null while bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private SatPracticeTestActivity target;

    /**
     * Held only so unbind can remove the click listener attached to it.
     */
    private View backIvView;

    private View titleTvView;

    @UiThread
    public SatPracticeTestActivity_ViewBinding(SatPracticeTestActivity obj) {
        // Without an explicit root, the window's decor view is searched, so every id in the
        // activity's content can be found.
        this(obj, obj.getWindow().getDecorView());
    }

    @UiThread
    public SatPracticeTestActivity_ViewBinding(final SatPracticeTestActivity target, View view) {
        this.target = target;

        View view1;
        // findRequiredView throws if the id is absent; the description string names the field and
        // method for that error message.
        view1 = Utils.findRequiredView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
        target.layoutTitleBarBackIv = Utils.castView(view1, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
        backIvView = view1;
        // DebouncingOnClickListener filters rapid repeated clicks before forwarding one to
        // onViewClicked with the clicked view, whose id selects the case there.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view1 = Utils.findRequiredView(view, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv' and method 'onViewClicked'");
        target.layoutTitleBarTitleTv = Utils.castView(view1, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
        titleTvView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // These views have no click handler, so each is found, cast and stored in a single call.
        target.historyRefreshLy = Utils.findRequiredViewAsType(view, R.id.swipe_refresh_layout, "field 'historyRefreshLy'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.practice_test_listView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
        target.titleTopLy = Utils.findRequiredViewAsType(view, R.id.title_top_ly, "field 'titleTopLy'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SatPracticeTestActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target before anything else makes a second call reach the exception above.
            this.target = null;

            target.layoutTitleBarBackIv = null;
            target.layoutTitleBarTitleTv = null;
            target.historyRefreshLy = null;
            target.recyclerView = null;
            target.titleTopLy = null;

            // Listeners are removed so the views no longer reference the activity through the
            // anonymous listener classes.
            backIvView.setOnClickListener(null);
            backIvView = null;
            titleTvView.setOnClickListener(null);
            titleTvView = null;
        }
    }
}
