/*
 * RecyclerView adapter base that creates one LayoutInflater from the given context in its
 * constructor and hands it to subclasses through getInflater.
 */
package com.caldelia.location.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

public abstract class BasesAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
  private LayoutInflater mInflater;

  public LayoutInflater getInflater() {
    return mInflater;
  }

  public BasesAdapter(Context context) {
    mInflater = LayoutInflater.from(context);
  }
}
