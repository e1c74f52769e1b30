/*
 * Shows the signed-in user's income records as a paged list, with pull-to-refresh to reload and
 * load-more to append. initView attaches an adapter over the shared list mData and requests the
 * first page. getData sends the page size prePage, the page number pageNo and the stored user ID
 * to the service. Its callback either replaces mData (page 1) or appends to it (later pages).
 * pageNo is shared by onRefresh, onLoadMore and the callback, and the callback reads it when the
 * response arrives, not when the request was sent.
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

import com.caldelia.adapter.AllIncomeAdapter;
import com.caldelia.data.UserInfoStore;
import com.caldelia.entity.AllIncomeModel;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.base.BaseSimpleActivity;
import com.prirario.cn.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AllIncomeActivity extends BaseSimpleActivity implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener {

    /**
     * Built over the same mData instance, so every change to mData must be followed by
     * notifyDataSetChanged to show up in the list.
     */
    AllIncomeAdapter recycleAdapter;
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
    Intent intent;
    /**
     * Backing list for the adapter. It is cleared only when a first page comes back non-empty, so
     * an empty first page leaves earlier rows in place, though hidden.
     */
    List<AllIncomeModel.RecordsBean> mData = new ArrayList<>();
    /**
     * Page size, passed as the first argument of leiji_list.
     */
    protected int prePage = 20;
    /**
     * One-based page index. It is reset to 1 by initView and onRefresh, incremented by onLoadMore,
     * and decremented again by onError when a later page fails.
     */
    private int pageNo = 1;

    @Override
    protected int getResouseId() {
        return R.layout.todaymoney_layout;
    }

    @Override
    public void initView() {
        layoutTitleBarTitleTv.setText("累计收入");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);//设置布局管理器
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直布局，这也是默认的
        historyRefreshLy.setOnRefreshListener(this);
        recyclerView.setVisibility(View.VISIBLE);
        // Pass the mData instance itself so that in-place clear and addAll calls reach the
        // adapter.
        recycleAdapter = new AllIncomeAdapter(this,mData);
        recyclerView.setAdapter(recycleAdapter);
        recyclerView.setLoadMoreListener(this);
        historyRefreshLy.setOnRefreshListener(this);
        historyRefreshLy.setVisibility(View.VISIBLE);
        // Start at page 1 so the first response takes the replace branch rather than the append
        // branch.
        pageNo = 1;
        getData();
    }

    @OnClick({R.id.layout_title_bar_back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
        }
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The light status bar flag makes the status bar icons dark so they stay visible on a
        // light title bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the response replace the list instead of appending to it.
        pageNo = 1;
        getData();
        // The spinner is hidden as soon as the request is issued, not when the response arrives.
        historyRefreshLy.setRefreshing(false);

    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, so a failure has to undo it in onError.
        pageNo++;
        getData();
    }
    public void getData() {
        // For example, one load-more after the first page sends (20, 2, user ID).
        NetWorkManager.getInstance().getService().leiji_list(prePage,pageNo,UserInfoStore.getInstance().getDefend_ID())
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new BaseSimpleActivity.ErrorHandleSubscriber<AllIncomeModel>() {
                    @Override
                    public void onSuccess(AllIncomeModel result) {
                        // This branch depends on pageNo at response time, so a refresh that
                        // overlaps a pending load-more sends both responses down the page-1
                        // branch.
                        if (pageNo == 1) {
                            // An empty first page swaps the list for the no-data layout.
                            if(result.getRecords().size() == 0){
                                noDataLL.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }else {
                                noDataLL.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                mData.clear();
                                mData.addAll(result.getRecords());
                                recycleAdapter.notifyDataSetChanged();
                                historyRefreshLy.setRefreshing(false);
                                // With SwipeMenuRecyclerView, false reports that the data is not
                                // empty and true that more pages may follow, which re-arms
                                // load-more.
                                recyclerView.loadMoreFinish(false, true);
                            }
                        } else {
                            
                            // An empty later page ends paging: hasMore false stops further
                            // load-more calls.
                            if(result.getRecords().size() == 0){
                                historyRefreshLy.setRefreshing(false);
                                recyclerView.loadMoreFinish(false, false);
                            }else {
                                Log.i("数据大小","=="+result.getRecords().size());
                                mData.addAll(result.getRecords());
                                recycleAdapter.notifyDataSetChanged();
                                historyRefreshLy.setEnabled(true);
                                recyclerView.loadMoreFinish(false, true);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Failed pages are rolled back. If page 3 fails, pageNo returns to 2, so
                        // the next load-more asks for page 3 again. A failed first page leaves
                        // pageNo at 1.
                        int currentPage = pageNo;
                        if (currentPage > 1) {
                            pageNo = currentPage - 1;
                            recyclerView.loadMoreFinish(false, true);
                        }
                    }
                });
    }
}
