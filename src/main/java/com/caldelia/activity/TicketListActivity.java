/*
 * Shows ticket records for the stored Defend_ID in a paged list with pull-to-refresh and
 * load-more. onResume rebuilds the adapter and reloads from page 1 each time the screen comes to
 * the foreground. onRefresh and onLoadMore only move pageNo and call getData. getData's callback
 * merges each reply into mData and drops a later page that returns after a reload from page 1 has
 * begun. mData is shared with TicketAdapter, so every change to it is followed by
 * notifyDataSetChanged.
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

import com.caldelia.adapter.TicketAdapter;
import com.caldelia.data.UserInfoStore;
import com.caldelia.entity.TicketModel;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.base.BaseSimpleActivity;
import com.prirario.cn.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TicketListActivity extends BaseSimpleActivity implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener {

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
     * Backing list handed to TicketAdapter. Item clicks look records up in it by position, so it
     * must stay in step with what the adapter shows.
     */
    List<TicketModel.RecordsBean> mData = new ArrayList<>();
    TicketAdapter recycleAdapter;
    protected int prePage = 20;
    /**
     * One-based number of the page last requested.
     */
    private int pageNo = 1;
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The light status bar flag makes the system draw dark status bar icons.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // bind searches the window's decor view and throws if a required view is absent, so the
        // layout must already be on the window when this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected int getResouseId() {
        return R.layout.ticket_layout;
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    @Override
    public void initView() {
        // Sets the fixed title and the right-hand text. Tapping the right-hand text opens
        // AddQuanActivity through onViewClicked.
        layoutTitleBarTitleTv.setText("优惠促销");
        layoutTitleBarRightTv.setText("添加优惠券");


    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume starts from an empty list and page 1, so changes made on the add or detail
        // screen show up on return. The layout manager and adapter are created anew each time
        // rather than once.
        mData.clear();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        historyRefreshLy.setOnRefreshListener(this);
        recyclerView.setVisibility(View.VISIBLE);
        recycleAdapter = new TicketAdapter(this, mData);
        recyclerView.setAdapter(recycleAdapter);
        recyclerView.setLoadMoreListener(this);
        historyRefreshLy.setOnRefreshListener(this);//下拉刷新

        historyRefreshLy.setVisibility(View.VISIBLE);
        pageNo = 1;
        getData();

    }

    @OnClick({R.id.layout_title_bar_back_iv, R.id.layout_title_bar_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
            case R.id.layout_title_bar_right_tv:
                // Opens the add screen. When it closes, onResume reloads this list from page 1.
                intent = new Intent(this, AddQuanActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes any later-page reply still in flight stale; onSuccess drops
        // it.
        pageNo = 1;
        getData();
        // The spinner is hidden as soon as the request is sent, not when the reply arrives.
        historyRefreshLy.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        // pageNo moves before the request. onError moves it back if this page fails while still
        // current.
        pageNo++;
        getData();
    }

    public void getData() {
        // The page is captured now so the callbacks know which page they answer, even if pageNo
        // has changed by the time the reply comes.
        final int requestPage = pageNo;
        // Asks for 20 records of page requestPage for the stored Defend_ID. The call passes the
        // literal 20, not prePage.
        NetWorkManager.getInstance().getService()
                .ticket_list(UserInfoStore.getInstance().getDefend_ID(), 20, requestPage)
                .compose(RxUtil.<TicketModel>handleResultAsync()).as(this.<TicketModel>bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<TicketModel>() {
                    @Override
                    public void onSuccess(TicketModel seller_info_bean) {
                        // A later page asked for before the list was reloaded from page 1 is dropped.
                        if (requestPage > pageNo) {
                            // Example: pages 1 to 3 are loaded and pageNo is 3. A pull-to-refresh
                            // sets pageNo to 1, so a page-3 reply arriving afterwards is dropped
                            // (3 > 1). The new page-1 reply goes through.
                            return;
                        }
                        // A page-1 reply replaces the list; any later page is appended to it.
                        if (requestPage == 1) {
                            // An empty first page swaps the list for the no-data view. It returns
                            // without touching mData or the load-more state.
                            if (seller_info_bean.getRecords().size() == 0) {
                                noDataLL.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                return;
                            }
                            noDataLL.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            // Clearing before addAll keeps a reload from holding records left over
                            // from earlier pages.
                            mData.clear();
                            mData.addAll(seller_info_bean.getRecords());
                            recycleAdapter.notifyDataSetChanged();
                            // The listener is set again on each page-1 reply. It reads mData when
                            // tapped, so it also covers pages appended later.
                            recycleAdapter.setOnItemClickListener(new TicketAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int pos) {
                                    Intent intent = new Intent(TicketListActivity.this,TicketDetailActivity.class);
                                    // The ticket id goes to the detail screen as a string extra
                                    // named ticket_id.
                                    intent.putExtra("ticket_id",mData.get(pos).getTicketId()+"");
                                    startActivity(intent);
                                }
                            });
                            historyRefreshLy.setRefreshing(false);
                            // Marks the load finished; the true second flag leaves load-more
                            // available.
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
                        // A failed first page changes nothing, so the previous list and views stay
                        // as they were.
                        if (requestPage == 1) {
                        } else if (requestPage == pageNo) {
                            // Only a failure for the page pageNo still points at is rolled back.
                            // Example: page 3 fails, pageNo drops to 2, and the next load-more
                            // asks for page 3 again.
                            pageNo--;
                            // Re-arms load-more so scrolling down can retry the failed page.
                            recyclerView.loadMoreFinish(false, true);
                        }
                    }
                });
    }


}
