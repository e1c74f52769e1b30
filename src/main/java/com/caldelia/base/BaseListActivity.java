/*
 * Paging base for refresh and load-more lists. onRefresh restarts at page 1 and re-enables
 * load-more, onLoadmore moves to the next page, and both call getPageData, which reads page and
 * prePage.
 */
package com.caldelia.base;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * 对于有上拉刷新下拉加载功能的界面抽的基类
 */

public abstract class BaseListActivity extends BaseActivity implements OnRefreshLoadmoreListener {
    protected int page = 1;
    protected int prePage = 10;

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        this.page = 1;
        refreshlayout.setEnableLoadmore(true);
        getPageData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Example: after a refresh page is 1, so two load-more events request page 3.
        this.page++;
        getPageData();
    }


    public abstract void getPageData();
}
