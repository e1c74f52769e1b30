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

/**
 * Paged list of store orders filtered by payment status; pull-to-refresh reloads page 1 and
 * reaching the end loads the next page.
 */
public class OrderListActivity extends BaseSimpleActivity implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener {
    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.wei_pay)
    TextView wei_pay;
    @BindView(R.id.yi_pay)
    TextView yi_pay;

    /**
     * The adapter holds this same list, so it is changed in place and notified, never replaced.
     */
    List<Order_bean.RecordsBean> mData = new ArrayList<>();
    /**
     * 每页大小
     */
    protected int prePage = 20;

    /**
     * Pages start at 1; page 1 replaces the list, higher pages append to it.
     */
    private int pageNo = 1;   // 加载更多   页码

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout historyRefreshLy;
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    OrderAdapter recycleAdapter;

    /**
     * "1" is paid and "0" unpaid, matching the tab handlers; the screen opens on paid orders.
     */
    public String type = "1";

    Intent intent;
    @BindView(R.id.no_data)
    LinearLayout noDataLL;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //纯黑色状态栏字体;
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);


        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }

    @Override
    protected int getResouseId() {
        return R.layout.orderlist_layout;
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    @Override
    public void initView() {
        layoutTitleBarTitleTv.setText("门店订单");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        historyRefreshLy.setOnRefreshListener(this);

        recyclerView.setVisibility(View.VISIBLE);

        recycleAdapter = new OrderAdapter(this, mData);
        recyclerView.setAdapter(recycleAdapter);
        recyclerView.setLoadMoreListener(this);


        historyRefreshLy.setOnRefreshListener(this);
        historyRefreshLy.setVisibility(View.VISIBLE);
        // Reset before the first request so the response fills the list instead of appending.
        pageNo = 1;
        getData(type);


    }

    @OnClick({R.id.layout_title_bar_back_iv, R.id.wei_pay, R.id.yi_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
            case R.id.wei_pay://未支付
                // Switching tabs restarts at page 1 so the new status replaces the old rows.
                pageNo = 1;
                type = "0";
                getData(type);

                wei_pay.setBackground(getResources().getDrawable(R.drawable.red_shape_color));
                yi_pay.setBackground(getResources().getDrawable(R.drawable.shap_blue_bg));

                break;
            case R.id.yi_pay://已支付
                pageNo = 1;
                type = "1";
                getData(type);

                yi_pay.setBackground(getResources().getDrawable(R.drawable.red_shape_color));
                wei_pay.setBackground(getResources().getDrawable(R.drawable.shap_blue_bg));

                break;
        }
    }


    @Override
    public void onRefresh() {
        pageNo = 1;
        getData(type);
        // The spinner is hidden right away, not when the response arrives.
        historyRefreshLy.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        // Page number is advanced before the request so the next page is asked for.
        pageNo++;
        getData(type);
    }


    public void getData(String type) {
        final int requestPage = pageNo;
        final String requestType = type;

        // Arguments are page size, page number, status filter and the ID from UserInfoStore.
        NetWorkManager.getInstance().getService().Order_list(prePage, pageNo, type, UserInfoStore.getInstance().getDefend_ID())
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<Order_bean>() {
                    @Override
                    public void onSuccess(Order_bean mDataBean) {
                        if (requestPage != pageNo || !requestType.equals(OrderListActivity.this.type)) {
                            return;
                        }
                        // First page: replace existing rows, or show the placeholder when there
                        // are none.
                        if (pageNo == 1) {

                            if (mDataBean.getRecords().size() == 0) {
                                // On an empty first page the list is hidden and the placeholder
                                // shown.
                                noDataLL.setVisibility(View.VISIBLE);

                                recyclerView.setVisibility(View.GONE);

                            } else {
                                noDataLL.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);

                                mData.clear();


                                mData.addAll(mDataBean.getRecords());
                                recycleAdapter.notifyDataSetChanged();
                                historyRefreshLy.setRefreshing(false);
                                // Not empty, more may follow, so load-more stays active.
                                recyclerView.loadMoreFinish(false, true);
                            }

                        }
                        else {

                            // An empty later page ends paging: with 45 orders at 20 per page,
                            // pages 1–3 hold 20, 20 and 5, and page 4 comes back empty.
                            if (mDataBean.getRecords().size() == 0) {
                                historyRefreshLy.setRefreshing(false);
                                // hasMore false stops further onLoadMore calls.
                                recyclerView.loadMoreFinish(false, false);

                            }

                            else {
                                Log.i("数据大小", "==" + mDataBean.getRecords().size());

                                // Later pages are added after the rows already shown.
                                mData.addAll(mDataBean.getRecords());
                                recycleAdapter.notifyDataSetChanged();
                                historyRefreshLy.setEnabled(true);
                                recyclerView.loadMoreFinish(false, true);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to the base handler; a failed later page steps the page
                        // number back and ends the load-more so it can be retried.
                        super.onError(e);
                        if (requestPage > 1 && requestPage == pageNo && requestType.equals(OrderListActivity.this.type)) {
                            pageNo--;
                            recyclerView.loadMoreFinish(false, true);
                        }
                    }
                });
    }
}
