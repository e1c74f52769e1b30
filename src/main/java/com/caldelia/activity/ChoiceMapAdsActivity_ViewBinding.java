/*
 * Binds the activity's title bar views into its fields and routes back button clicks to
 * onViewClicked. The single-argument constructor searches the activity's window decor view. unbind
 * reverses the binding and may run only once.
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

import com.prirario.cn.R;

public class ChoiceMapAdsActivity_ViewBinding implements Unbinder {
    private ChoiceMapAdsActivity target;

    private View layoutTitleBarBackIvView;

    @UiThread
    public ChoiceMapAdsActivity_ViewBinding(ChoiceMapAdsActivity target) {
        // Searching from the decor view means that any view in the activity's window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChoiceMapAdsActivity_ViewBinding(final ChoiceMapAdsActivity target, View source) {
        this.target = target;

        View view;
        // The description string names both the field and the method, so an error for a missing
        // view shows what needed it.
        view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
        target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
        layoutTitleBarBackIvView = view;
        // The debouncing listener ignores a click that comes right after another, so a double tap
        // does not call finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
        target.layoutTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChoiceMapAdsActivity target = this.target;
        // A cleared target marks the binding as already undone, so a second call fails at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutTitleBarBackIv = null;
        target.layoutTitleBarTitleTv = null;
        target.layoutTitleBarRightTv = null;

        // Removing the listener frees the anonymous listener, which holds the activity.
        layoutTitleBarBackIvView.setOnClickListener(null);
        layoutTitleBarBackIvView = null;
    }
}
