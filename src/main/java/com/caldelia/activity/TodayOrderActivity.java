/*
 * Loads Order_bean records for the stored Defend_ID page by page, using the same layout as
 * TodayMoneyActivity. initView sets up the list and makes the first request. onRefresh raises a
 * refresh counter and resets to page 1; onLoadMore moves to the next page; both then call getData.
 * Each request captures the counter and its page. Its callbacks do nothing once a refresh has
 * happened since, while every reply from the same refresh round is applied. mData is shared with
 * OrderAdapter, and each change to it is followed by notifyDataSetChanged.
 */
package com.caldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldelia.adapter.OrderAdapter;
import com.caldelia.data.UserInfoStore;
import com.caldelia.entity.Order_bean;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.base.BaseSimpleActivity;
import com.prirario.cn.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TodayOrderActivity extends BaseSimpleActivity implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener {

    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout historyRefreshLy;
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.no_data)
    LinearLayout noDataLL;
    /**
     * Backing list handed to OrderAdapter; page-1 replies replace it and later pages are appended.
     */
    List<Order_bean.RecordsBean> mData = new ArrayList<>();
    OrderAdapter recycleAdapter;
    protected int prePage = 20;
    /**
     * One-based page last requested. Load-more raises it before sending.
     */
    private int pageNo = 1;
    /**
     * Raised by each pull-to-refresh; callbacks compare it with the value they captured to drop
     * replies sent before that refresh.
     */
    private int refreshCount = 0;
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ButterKnife.bind(this);
    }

    @Override
    protected int getResouseId() {
        // Uses the same layout resource as TodayMoneyActivity.
        return R.layout.todaymoney_layout;
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    @Override
    public void initView() {
        layoutTitleBarTitleTv.setText("今日销量");


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        historyRefreshLy.setOnRefreshListener(this);
        recyclerView.setVisibility(View.VISIBLE);
        recycleAdapter = new OrderAdapter(this, mData);
        recyclerView.setAdapter(recycleAdapter);
        recyclerView.setLoadMoreListener(this);
        historyRefreshLy.setOnRefreshListener(this);//下拉刷新

        historyRefreshLy.setVisibility(View.VISIBLE);
        // The first load runs with page 1 and refreshCount 0.
        pageNo = 1;
        getData();

    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.layout_title_bar_back_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        // Raised before getData so this request carries the new value and every older request
        // becomes stale.
        refreshCount++;
        getData();
        // The spinner is hidden as soon as the request is sent, not when the reply arrives.
        historyRefreshLy.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        // The counter is left alone, so load-more replies stay valid until the next refresh.
        pageNo++;
        getData();
    }

    public void getData() {
        final int page = pageNo;
        // The page and counter are captured so the callbacks judge the reply by the state at send
        // time.
        final int refresh = refreshCount;
        // pageNo still equals page here, because nothing runs between the capture and this call.
        NetWorkManager.getInstance().getService()
                .today_order(prePage, pageNo,UserInfoStore.getInstance().getDefend_ID())
                .compose(RxUtil.<Order_bean>handleResultAsync()).as(this.<Order_bean>bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<Order_bean>() {
                    @Override
                    public void onSuccess(Order_bean seller_info_bean) {
                        // Example: refreshCount is 0 with page 3 in flight, and a pull-to-refresh
                        // makes it 1. The page-3 reply (carrying 0) is ignored; only the new
                        // page-1 reply, carrying 1, fills the list.
                        if (refresh != refreshCount) {
                            return;
                        }
                        // Branches on the captured page, since pageNo may have moved on before the
                        // reply arrives.
                        if (page == 1) {
                            // An empty first page swaps the list for the no-data view and returns
                            // without clearing mData.
                            if (seller_info_bean.getRecords().size() == 0) {
                                noDataLL.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                return;
                            }
                            noDataLL.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            // Clearing before addAll keeps a refresh from holding records from
                            // earlier pages.
                            mData.clear();
                            mData.addAll(seller_info_bean.getRecords());
                            recycleAdapter.notifyDataSetChanged();
                            historyRefreshLy.setRefreshing(false);
                            recyclerView.loadMoreFinish(false, true);
                        } else {
                            // An empty later page ends paging: the false second flag tells the
                            // list there is nothing more to load.
                            if (seller_info_bean.getRecords().size() == 0) {
                                historyRefreshLy.setRefreshing(false);
                                recyclerView.loadMoreFinish(false, false);
                                return;
                            } else {
                                Log.i("数据大小", "==" + seller_info_bean.getRecords().size());
                                mData.addAll(seller_info_bean.getRecords());
                                recycleAdapter.notifyDataSetChanged();
                                historyRefreshLy.setEnabled(true);
                                recyclerView.loadMoreFinish(false, true);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Same rule as onSuccess: a failure from before the latest refresh changes
                        // nothing.
                        if (refresh != refreshCount) {
                            return;
                        }
                        // A failed first page leaves the list and views as they were.
                        if (page == 1) {
                        } else {
                            // pageNo is set from the captured page rather than decremented.
                            // Example: page 3 fails after a further load-more had already made
                            // pageNo 4. pageNo becomes 2, so the next load-more asks for page 3
                            // again.
                            pageNo = page - 1;
                            // Re-arms load-more so scrolling down can retry the failed page.
                            recyclerView.loadMoreFinish(false, true);
                        }
                    }
                });
    }


}
