/*
 * Shows a paged, pull-to-refresh list of service items for the store ID held in UserInfoStore, and
 * opens EditProjectActivity for a tapped item. initView sets up the vertical list, adapter and
 * listeners, then loads the first page. onResume, onRefresh and onLoadMore all end in getData,
 * which asks for 20 records of the current pageNo. Its callback either replaces mData (page 1) or
 * appends to it (later pages), switches between the list and an empty placeholder, and tells the
 * recycler whether more pages may follow. pageNo is shared by the refresh and load-more handlers
 * and the asynchronous callback.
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

import com.caldelia.adapter.FuWuAdapter;
import com.caldelia.data.UserInfoStore;
import com.caldelia.entity.FuwuModel;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.base.BaseSimpleActivity;
import com.prirario.cn.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ProjectListActivity extends BaseSimpleActivity implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener {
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
    /**
     * Renders mData; it is built over the same list instance, so in-place changes to mData show
     * after notifyDataSetChanged.
     */
    FuWuAdapter recycleAdapter;
    @BindView(R.id.no_data)
    LinearLayout noDataLL;
    Intent intent;
    /**
     * Backing list shared with recycleAdapter; it is cleared and refilled for page 1 and appended
     * to for later pages.
     */
    List<FuwuModel.RecordsBean> mData = new ArrayList<>();
    protected int prePage = 20;
    /**
     * 1-based page that getData requests next; refresh and resume reset it to 1, load-more
     * increments it, and a failed later page steps it back.
     */
    private int pageNo = 1;


    @Override
    protected int getResouseId() {
        return R.layout.todaymoney_layout;
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for dark status-bar icons, which suit a light title bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Fills the @BindView fields through ProjectListActivity_ViewBinding and attaches the
        // back-arrow click handler.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        layoutTitleBarTitleTv.setText("服务管理");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        historyRefreshLy.setOnRefreshListener(this);

        recyclerView.setVisibility(View.VISIBLE);
        recycleAdapter = new FuWuAdapter(this, mData);
        recyclerView.setAdapter(recycleAdapter);
        recyclerView.setLoadMoreListener(this);
        historyRefreshLy.setOnRefreshListener(this);
        historyRefreshLy.setVisibility(View.VISIBLE);
        // Starting at page 1 makes the callback replace the list rather than append to it.
        pageNo  = 1;
        getData();
    }

    @OnClick(R.id.layout_title_bar_back_iv)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.layout_title_bar_back_iv) {
            finish();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the first page each time the screen returns to the foreground, so changes
        // made in EditProjectActivity show up.
        pageNo  =1;
        getData();
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        getData();
        // The spinner is hidden at once, not when the response arrives.
        historyRefreshLy.setRefreshing(false);

    }


    @Override
    public void onLoadMore() {
        // The page is advanced before the request; onError steps it back if that request fails.
        pageNo++;
        getData();
    }

    public void getData() {
        // The requested page is captured in a final local so the callback judges by the page it
        // asked for, even if a refresh changes pageNo while the request is in flight.
        final int page = pageNo;
        NetWorkManager.getInstance().getService().fuwu_list(UserInfoStore.getInstance().getDefend_ID(), 20, page)
                .compose(RxUtil.handleResultAsync())
                .as(this.bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<FuwuModel>() {
                    @Override
                    public void onSuccess(FuwuModel fuwuModel) {
                        // Page 1 replaces the list, and any other page appends to it.
                        if (page == 1) {
                            // On an empty first page the placeholder is shown and the list hidden;
                            // mData keeps its old contents.
                            if (fuwuModel.getRecords().size() == 0) {
                                noDataLL.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                //加载数据为空
                            } else {
                                noDataLL.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                // Clearing and refilling in place keeps the list object the
                                // adapter holds.
                                mData.clear();
                                mData.addAll(fuwuModel.getRecords());
                                recycleAdapter.notifyDataSetChanged();
                                // The listener reads mData when tapped, so it also covers rows
                                // appended by later pages.
                                recycleAdapter.setOnItemClickListener(new FuWuAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        Intent intent = new Intent(ProjectListActivity.this, EditProjectActivity.class);
                                        //项目id 用于修改项目具体数据
                                        intent.putExtra("service_id","" + mData.get(position).getServiceTypeId());
                                        intent.putExtra("serviceItemId","" + mData.get(position).getServiceItemId());
                                        intent.putExtra("number","" + mData.get(position).getLimitedPurchaseQuantity());
                                        intent.putExtra("m_price","" + mData.get(position).getMarketPrice());
                                        intent.putExtra("m_name","" + mData.get(position).getServiceItemName());
                                        intent.putExtra("m_sjprice","" + mData.get(position).getActualPrice());
                                        intent.putExtra("is_ptyh","" + mData.get(position).getUniversalTicket());
                                        intent.putExtra("is_sjyh","" + mData.get(position).getNonUniversalTicket());
                                        intent.putExtra("store_id","" + mData.get(position).getStoreId());
                                        intent.putExtra("img_url", mData.get(position).getImage());
                                        startActivity(intent);
                                    }
                                });
                                historyRefreshLy.setRefreshing(false);
                                // Reports data present and more to come, so scrolling to the
                                // bottom can trigger onLoadMore again.
                                recyclerView.loadMoreFinish(false, true);
                            }
                        } else {
                            if (fuwuModel.getRecords().size() == 0) {
                                historyRefreshLy.setRefreshing(false);
                                // An empty later page reports no more data, which stops further
                                // load-more calls; pageNo keeps that empty page's number until a
                                // refresh resets it.
                                recyclerView.loadMoreFinish(false, false);
                            } else {
                                Log.i("数据大小", "==" + fuwuModel.getRecords().size());
                                mData.addAll(fuwuModel.getRecords());
                                recycleAdapter.notifyDataSetChanged();
                                historyRefreshLy.setEnabled(true);
                                recyclerView.loadMoreFinish(false, true);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Only later pages are rolled back; a failed page 1 leaves the list as it
                        // was.
                        if (page > 1) {
                            // Rolls back only if no newer request changed pageNo: a failed page 3
                            // with pageNo still 3 sets it to 2, so the next load-more retries page
                            // 3, while a refresh that already set pageNo to 1 is left alone.
                            if (pageNo == page) {
                                pageNo = page - 1;
                            }
                            // Leaves load-more open so the user can scroll again to retry.
                            recyclerView.loadMoreFinish(false, true);
                        }
                    }
                });
    }


}
