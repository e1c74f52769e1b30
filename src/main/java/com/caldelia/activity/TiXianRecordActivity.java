/*
 * Lists the current user's withdrawal records page by page, with pull-to-refresh and load-more.
 * initView and onRefresh fetch page 1, onLoadMore advances pageNo, and getData's response either
 * replaces or extends mData, which TiXianAdapter reads. The user id comes from UserInfoStore, and
 * the page size is prePage. Both the success and error handlers read the pageNo field when the
 * callback runs, not the page that was sent with the request.
 */
package com.caldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldelia.adapter.TiXianAdapter;
import com.caldelia.data.UserInfoStore;
import com.caldelia.entity.TiXianModel;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.base.BaseSimpleActivity;
import com.prirario.cn.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TiXianRecordActivity extends BaseSimpleActivity implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener {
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
    TiXianAdapter recycleAdapter;
    Intent intent;
    /**
     * Backing list shared with TiXianAdapter. It is changed in place and then the adapter is
     * notified, so the field must keep pointing at the same list object.
     */
    List<TiXianModel.RecordsBean> mData = new ArrayList<>();
    protected int prePage = 20;
    /**
     * 1-based page index. Page 1 replaces the list, and any higher page appends to it.
     */
    private int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ButterKnife.bind(this);
    }

    @Override
    protected int getResouseId() {
        return R.layout.todaymoney_layout;
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    @Override
    public void initView() {
        layoutTitleBarTitleTv.setText("提现记录");
        LinearLayoutManager recycleManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(recycleManager);
        recycleManager.setOrientation(OrientationHelper.VERTICAL);
        historyRefreshLy.setOnRefreshListener(this);
        recyclerView.setVisibility(View.VISIBLE);
        recycleAdapter = new TiXianAdapter(this, mData);
        recyclerView.setAdapter(recycleAdapter);
        recyclerView.setLoadMoreListener(this);
        historyRefreshLy.setOnRefreshListener(this);
        historyRefreshLy.setVisibility(View.VISIBLE);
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
                // The back icon only closes this screen.
                finish();
                break;
        }
    }


    @Override
    public void onRefresh() {
        pageNo = 1;
        getData();
        // The spinner is cleared as soon as the request is sent. A non-empty first page clears it
        // again when the reply arrives.
        historyRefreshLy.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        // pageNo moves forward before the request, and onError moves it back if that page fails.
        pageNo++;
        getData();
    }

    public void getData() {
        // Sends prePage, which is 20, as the page size, together with the current page and the
        // user id.
        NetWorkManager.getInstance().getService().TiXian_list(prePage, pageNo, UserInfoStore.getInstance().getUser_id())
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<TiXianModel>() {
                    @Override
                    public void onSuccess(TiXianModel data) {
                        // The branch depends on pageNo when the reply arrives. Example: a refresh
                        // sets pageNo to 1 while a page-3 request is pending, so that page-3 reply
                        // takes the replace branch.
                        if (pageNo == 1) {
                            // An empty first page shows the no-data view and hides the list. mData
                            // is left as it was.
                            if (data.getRecords().size() == 0) {
                                noDataLL.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                noDataLL.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                mData.clear();
                                mData.addAll(data.getRecords());
                                recycleAdapter.notifyDataSetChanged();
                                historyRefreshLy.setRefreshing(false);
                                recyclerView.loadMoreFinish(false, true);
                            }
                        } else {
                            if (data.getRecords().size() == 0) {
                                historyRefreshLy.setRefreshing(false);
                                // An empty later page passes false as the second argument, which
                                // ends load-more. pageNo stays at the number of that empty page.
                                recyclerView.loadMoreFinish(false, false);
                            } else {
                                Log.i("数据大小", "==" + data.getRecords().size());
                                mData.addAll(data.getRecords());
                                recycleAdapter.notifyDataSetChanged();
                                historyRefreshLy.setEnabled(true);
                                recyclerView.loadMoreFinish(false, true);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Example: load-more for page 4 fails, so pageNo goes back to 3 and the
                        // next load-more asks for 4 again. A page-1 failure changes nothing.
                        if (pageNo > 1) {
                            pageNo--;
                            recyclerView.loadMoreFinish(false, true);
                        }
                    }
                });

    }
}
