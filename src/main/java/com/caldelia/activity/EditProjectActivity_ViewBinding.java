/*
 * Binds views from the activity's layout to fields on the activity and sends clicks on six views
 * to its single onClick method, using the ButterKnife helpers. The constructor finds each view by
 * resource id under a root view, casts it to the widget type the field expects, and, for clickable
 * views, keeps a private reference and attaches a listener. unbind reverses this by clearing the
 * fields and detaching every listener. Target fields are filled only between construction and
 * unbind, and unbind may run only once.
 */
package com.caldelia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.publicview.SwitchView;
import com.prirario.cn.R;

public class EditProjectActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null means the bindings are already cleared, which unbind
     * checks.
     */
    private EditProjectActivity target;

    /**
     * References to the six clickable views, kept so unbind can remove their listeners; the view
     * with id link has no field on the target, so this is its only reference.
     */
    private View view7f090214;
    private View view7f090216;
    private View view7f09009d;
    private View view7f09008f;
    private View view7f090549;
    private View view7f090222;

    @UiThread
    public EditProjectActivity_ViewBinding(EditProjectActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set;
        // otherwise a required view is missing and lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditProjectActivity_ViewBinding(final EditProjectActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description string goes into that
        // exception's message.
        view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onClick'");
        // castView throws if the found view is not an ImageView.
        target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
        view7f090214 = view;
        // The debouncing listener ignores a click that arrives while a previous one is still being
        // handled, so quick double taps call onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six listeners call the same target.onClick, so the activity must tell them
                // apart by v.getId().
                target.onClick(v);
            }
        });
        target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv' and method 'onClick'");
        target.layoutTitleBarRightTv = Utils.castView(view, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
        view7f090216 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.c_type, "field 'type_tv' and method 'onClick'");
        target.type_tv = Utils.castView(view, R.id.c_type, "field 'type_tv'", TextView.class);
        view7f09009d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views with no click handling are found and cast in one call.
        target.switchView1 = Utils.findRequiredViewAsType(source, R.id.switchview, "field 'switchView1'", SwitchView.class);
        target.switchView2 = Utils.findRequiredViewAsType(source, R.id.switchview2, "field 'switchView2'", SwitchView.class);
        target.p_name = Utils.findRequiredViewAsType(source, R.id.p_name, "field 'p_name'", EditText.class);
        target.p_market = Utils.findRequiredViewAsType(source, R.id.p_market, "field 'p_market'", EditText.class);
        target.p_price = Utils.findRequiredViewAsType(source, R.id.p_price, "field 'p_price'", EditText.class);
        target.p_number = Utils.findRequiredViewAsType(source, R.id.p_number, "field 'p_number'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_get_shopimg, "field 'mendian' and method 'onClick'");
        target.mendian = Utils.castView(view, R.id.btn_get_shopimg, "field 'mendian'", ImageView.class);
        view7f09008f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yyzz, "field 'yingye' and method 'onClick'");
        target.yingye = Utils.castView(view, R.id.yyzz, "field 'yingye'", ImageView.class);
        view7f090549 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Only a click handler is bound here; no field on the target receives this view.
        view = Utils.findRequiredView(source, R.id.link, "method 'onClick'");
        view7f090222 = view;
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
        // Reads target into a local before nulling the field, so the fields below can still be
        // cleared.
        EditProjectActivity target = this.target;
        // A second call to unbind ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity no longer holds these views, and code that reads these fields
        // gets null.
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
        target.mendian = null;
        target.yingye = null;

        // Detaches the listeners, which capture target, so the views stop calling the activity.
        view7f090214.setOnClickListener(null);
        view7f090214 = null;
        view7f090216.setOnClickListener(null);
        view7f090216 = null;
        view7f09009d.setOnClickListener(null);
        view7f09009d = null;
        view7f09008f.setOnClickListener(null);
        view7f09008f = null;
        view7f090549.setOnClickListener(null);
        view7f090549 = null;
        view7f090222.setOnClickListener(null);
        view7f090222 = null;
    }
}
