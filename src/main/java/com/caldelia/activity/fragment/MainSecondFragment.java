/*
 * Shows a paged, pull-to-refresh list of orders filtered by a type string, loading each page from
 * the network service into an adapter. Two buttons switch the type between "0" and "1" and restart
 * at page 1. A swipe-down also restarts, and reaching the end of the list requests the next page.
 * The fields pageNo, type and requestGeneration are shared across requests. Each page-1 request
 * starts a new generation, and replies or errors from an older generation are ignored, so a late
 * reply for the previous type cannot overwrite the list.
 */
package com.caldelia.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.caldelia.adapter.OrderAdapter;
import com.caldelia.data.UserInfoStore;
import com.caldelia.entity.Order_bean;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.base.BaseFragment;
import com.prirario.cn.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own refresh and load-more listener; the item-click callback does nothing.
 */
public class MainSecondFragment extends BaseFragment implements  SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener,OnItemClickListener {


    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.yi_pay)
    TextView yi_pay;
    @BindView(R.id.wei_pay)
    TextView wei_pay;

    /**
     * Backing list handed to the adapter by reference; getData clears or appends to it and then
     * notifies the adapter.
     */
    List<Order_bean.RecordsBean> mData = new ArrayList<>();
    /**
     * Page size sent as the first argument of each order request.
     */
    protected int prePage = 20;
    /**
     * One-based page to request next; 1 means the reply replaces the list instead of extending it.
     */
    private int pageNo = 1;
    /**
     * Bumped on every page-1 request; a reply is applied only if it carries the current value.
     */
    private int requestGeneration = 0;
    /**
     * Starts as "1", the same value the yi_pay button selects.
     */
    public String type="1";

    Unbinder unbinder;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.orderlist_layout;
    }


    @Override
    protected void initView() {
        // Sets up the list with a vertical layout manager and an adapter over mData, registers the
        // listeners, then loads page 1 of the current type.
        layoutTitleBarBackIv.setVisibility(View.GONE);
        layoutTitleBarTitleTv.setText("门店订单");
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        historyRefreshLy.setOnRefreshListener(this);
        recyclerView.setVisibility(View.VISIBLE);
        recycleAdapter = new OrderAdapter(getContext(),mData);
        recyclerView.setAdapter(recycleAdapter);
        recyclerView.setLoadMoreListener(this);
        historyRefreshLy.setOnRefreshListener(this);
        historyRefreshLy.setVisibility(View.VISIBLE);
        pageNo = 1;
        getData(type);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class builds the view; the unbinder is kept so
        // onDestroyView can release the fields.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; later access to them from this fragment sees null.
        unbinder.unbind();

    }

    @OnClick({R.id.layout_title_bar_back_iv, R.id.wei_pay, R.id.yi_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:

                break;
            // pageNo is reset before getData so the request opens a new generation; the two
            // buttons then swap backgrounds to show which type is active.
            case R.id.wei_pay:
                pageNo = 1;
                type = "0";
                getData(type);
                wei_pay.setBackground(getContext().getResources().getDrawable(R.drawable.red_shape_color));

                yi_pay.setBackground(getContext().getResources().getDrawable(R.drawable.shap_blue_bg));
                break;
            case R.id.yi_pay:
                pageNo = 1;
                type = "1";
                getData(type);
                yi_pay.setBackground(getContext().getResources().getDrawable(R.drawable.red_shape_color));

                wei_pay.setBackground(getContext().getResources().getDrawable(R.drawable.shap_blue_bg));
                break;
        }
    }

    @Override
    protected void addOnClick() {
    }


    @Override
    public void onItemClick(int position) {
    }


    OrderAdapter recycleAdapter;
    Intent intent;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout historyRefreshLy;     //下拉刷新
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.no_data)
    LinearLayout noDataLL;    //无数据时的布局

    @Override
    public void onRefresh() {
        // The indicator is stopped right away instead of when the reply arrives.
        pageNo =1;
        getData(type);
        historyRefreshLy.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request; onError moves it back if this request fails.
        pageNo++;
       getData(type);
    }
    /**
     * Example: type "0" page 1 runs as generation 3, then the user taps yi_pay and generation 4
     * starts; a late reply from generation 3 hits the return below and changes nothing.
     */
    public void getData(String payType){
        if (pageNo == 1) {
            requestGeneration++;
        }
        // Copies are captured for the callbacks because pageNo and requestGeneration may change
        // before the reply arrives.
        final int requestPage = pageNo;
        final int generation = requestGeneration;
        // Arguments are page size, page number, type and the id held by UserInfoStore.
        NetWorkManager.getInstance().getService()
                .Order_list(prePage, pageNo,payType, UserInfoStore.getInstance().getDefend_ID())
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<Order_bean>() {
                    @Override
                    public void onSuccess(Order_bean order_bean) {
                        // The page number is the one captured when the request was sent.
                        if (generation != requestGeneration) {
                            // Stale reply from a superseded page-1 request or its follow-on pages.
                            return;
                        }
                        // On a page-1 reply, an empty result shows the no-data layout and hides
                        // the list; otherwise the list content is replaced.
                        if (requestPage == 1) {
                            if (order_bean.getRecords().size() == 0) {
                                noDataLL.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                noDataLL.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                mData.clear();
                                mData.addAll(order_bean.getRecords());
                                recycleAdapter.notifyDataSetChanged();
                                historyRefreshLy.setRefreshing(false);
                                // Tells the list the data is not empty and more may follow, so
                                // load-more stays active.
                                recyclerView.loadMoreFinish(false, true);

                            }
                        } else {
                            if (order_bean.getRecords().size() == 0) {
                                historyRefreshLy.setRefreshing(false);
                                // An empty later page tells the list there is nothing more to
                                // load.
                                recyclerView.loadMoreFinish(false, false);
                            } else {
                                Log.i("数据大小","=="+order_bean.getRecords().size());
                                mData.addAll(order_bean.getRecords());
                                recycleAdapter.notifyDataSetChanged();
                                historyRefreshLy.setEnabled(true);
                                recyclerView.loadMoreFinish(false, true);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Example: pageNo is 3 and that request fails, so pageNo returns to 2 and
                        // the next load-more asks for page 3 again; failures on page 1 or from
                        // older generations leave pageNo as it is.
                        if (generation == requestGeneration && requestPage > 1) {
                            pageNo = requestPage - 1;
                            recyclerView.loadMoreFinish(false, true);
                        }
                    }
                });
    }
}
