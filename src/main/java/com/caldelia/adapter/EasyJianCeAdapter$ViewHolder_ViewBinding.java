/*
 * Binds the three child views of one row of EasyJianCeAdapter to its ViewHolder's fields by
 * resource id, and clears them again on unbind. The constructor looks up each view inside source
 * and casts it to the expected widget type. unbind empties the target reference before nulling the
 * fields, so the binding can be released only once.
 */
package com.caldelia.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirario.cn.R;

public class EasyJianCeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EasyJianCeAdapter.ViewHolder target;

  @UiThread
  public EasyJianCeAdapter$ViewHolder_ViewBinding(EasyJianCeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A view that is missing or of another type fails here, naming the field in the message,
    // instead of leaving the field null.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EasyJianCeAdapter.ViewHolder target = this.target;
    // A second unbind call finds the target already cleared and throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivPlay = null;
    target.llAll = null;
  }
}
