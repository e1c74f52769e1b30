/*
 * Adds paging to BaseSimpleActivity. Pull-to-refresh sets page back to 1, load-more adds one to
 * it, and both then call getData, which subclasses implement using page, prePage and isLoadMore.
 */
package com.caldelia.location.base;

import android.support.v4.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class BaseListSimpleActivity extends BaseSimpleActivity implements
    SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

  protected boolean isLoadMore;
  protected int page = 1;
  /**
   * Page size of 20 items.
   */
  protected int prePage = 20;

  @Override
  public void onLoadMoreRequested() {
    isLoadMore = false;
    page++;
    getData();
  }

  @Override
  public void onRefresh() {
    page = 1;
    isLoadMore = true;
    getData();
  }
public abstract void getData();
}
