/*
 * Assigns StarActivity's tvGo, checkBox and tvAgreement fields from the views with matching ids
 * under a root view, by default the window's decor view. No click listeners are attached here, so
 * unbind only nulls the three fields and clears the target.
 */
package com.caldelia.location.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldelia.location.R;

public class StarActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a later unbind finds null and throws instead of clearing again.
     */
    private StarActivity target;

    @UiThread
    public StarActivity_ViewBinding(StarActivity obj) {
        this(obj, obj.getWindow().getDecorView());
    }

    @UiThread
    public StarActivity_ViewBinding(StarActivity target, View view) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout or the view is not of the
        // expected type.
        target.tvGo = Utils.findRequiredViewAsType(view, R.id.tv_go, "field 'tvGo'", TextView.class);
        target.checkBox = Utils.findRequiredViewAsType(view, R.id.checkbox, "field 'checkBox'", CheckBox.class);
        target.tvAgreement = Utils.findRequiredViewAsType(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StarActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.tvGo = null;
            target.checkBox = null;
            target.tvAgreement = null;

        }
    }
}
