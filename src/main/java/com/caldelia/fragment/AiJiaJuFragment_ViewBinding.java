/*
 * Butter Knife binding for AiJiaJuFragment. The constructor finds the back, title and root views,
 * assigns them to the fragment's fields, and routes back clicks to onViewClicked. unbind undoes
 * all of this once, and a second call throws.
 */
package com.caldelia.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirario.cn.R;

public class AiJiaJuFragment_ViewBinding implements Unbinder {
    private AiJiaJuFragment target;

    private View backView;

    @UiThread
    public AiJiaJuFragment_ViewBinding(final AiJiaJuFragment target, View source) {
        this.target = target;

        View view;
        // Fails when the layout lacks R.id.back; the description string names the field and method
        // in that error.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        // Debouncing drops rapid repeat taps, so onViewClicked sees one click per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AiJiaJuFragment target = this.target;
        // Nulling target right after this check is what makes a repeat unbind detectable.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.mTitle = null;
        target.root = null;

        // Removing the listener stops the view from keeping a reference to the fragment after
        // unbind.
        backView.setOnClickListener(null);
        backView = null;
    }
}
