/*
 * Shows a paged message list with pull-to-refresh and load-more, and opens a detail screen when an
 * item is tapped. onRefresh() and onLoadMore() only adjust pageNo and then call getData().
 * getData() fetches page pageNo with prePage items, then replaces the list for page 1 or appends
 * to it for later pages. The adapter shares mData, so the list is changed in place and the adapter
 * is notified. While a later page loads, swipe refresh is disabled so a pull cannot start in the
 * middle of that load.
 */
package com.caldelia.location.mvp.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldelia.entity.MessageListEntity;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.adapter.MessageAdapter;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.util.SystemBarHelper;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterActivity extends BaseSimpleActivity implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener {

    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout historyRefreshLy;
    @BindView(R.id.practice_test_listView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.no_data)
    LinearLayout noDataLL;
    @BindView(R.id.title_top_ly)
    RelativeLayout titleTopLy;
    Intent intent;
    Dialog dialog;
    /**
     * Passed to the adapter by reference, so it must be changed in place and never reassigned.
     */
    List<MessageListEntity.DataBean> mData = new ArrayList<>();
    private MessageAdapter recycleAdapter;
    private boolean isRefresh = false;
    /**
     * Page index starting at 1; page 1 means a fresh load that replaces the list.
     */
    private int pageNo = 1;
    /**
     * Page size sent with every request.
     */
    protected int prePage = 20;

    @Override
    protected int getResouseId() {
        return R.layout.activity_message;
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    @Override
    protected void initView() {

        SystemBarHelper.immersiveStatusBar(this);
        SystemBarHelper.setHeightAndPadding(this, titleTopLy);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            SystemBarHelper.immersiveStatusBar(this, 0f);
            SystemBarHelper.setStatusBarDarkMode(this);
        }

        layoutTitleBarTitleTv.setText("消息中心");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        historyRefreshLy.setOnRefreshListener(this);

        // Load-more triggers onLoadMore(), which moves pageNo forward before fetching.
        recyclerView.useDefaultLoadMore();
        recyclerView.setLoadMoreListener(this);
        recycleAdapter = new MessageAdapter(this, mData);
        recyclerView.setAdapter(recycleAdapter);
    }


    @Override
    public void onRefresh() {
        pageNo = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        pageNo = pageNo + 1;
        getData();

    }

    @Override
    protected void initData() {
        getData();
    }

    public void getData() {
        // Page 1 shows the refresh spinner. Later pages instead disable pulling, so a refresh
        // cannot reset pageNo while that page is loading.
        if (pageNo == 1) {
            historyRefreshLy.setRefreshing(true);
        } else {
            historyRefreshLy.setEnabled(false);
        }

        NetWorkManager.getInstance().getService()
                .get_Message_List(pageNo, prePage)
                .compose(RxUtil.handleResultAsync())
                .as(MessageCenterActivity.this.bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<MessageListEntity>() {
                    @Override
                    public void onSuccess(MessageListEntity entity) {
                        // A null data list restores the refresh control and ends load-more without
                        // changing mData or the empty view.
                        if (entity.getData() == null) {
                            if (pageNo == 1) {
                                historyRefreshLy.setRefreshing(false);
                            } else {
                                historyRefreshLy.setEnabled(true);
                            }
                            // The second argument is true only while current_page differs from
                            // last_page: page 2 of 5 passes true, and page 5 of 5 passes false.
                            recyclerView.loadMoreFinish(false, entity.getCurrent_page() == entity.getLast_page() ? false : true);
                            return;
                        }
                        Log.e("消息===123", entity.getData().size() + "");
                        if (pageNo == 1) {
                            // Page 1 replaces the whole list, then shows the empty view only if
                            // the reply held no items.
                            mData.clear();
                            mData.addAll(entity.getData());
                            recycleAdapter.notifyDataSetChanged();
                            historyRefreshLy.setRefreshing(false);
                            if (mData.size() == 0) {
                                noDataLL.setVisibility(View.VISIBLE);
                            } else {
                                noDataLL.setVisibility(View.GONE);
                            }
                        } else {
                            historyRefreshLy.setEnabled(true);
                            mData.addAll(entity.getData());
                            recycleAdapter.notifyDataSetChanged();

                        }

                        // Set again after every successful reply. It reads mData at click time, so
                        // positions match the current list.
                        recycleAdapter.setOnItemClickListener(new MessageAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Log.e("1213==", mData.get(position).getId() + "");
                                Intent intent = new Intent(MessageCenterActivity.this, MessageDetailActivity.class);
                                // The id is sent as a String under "data_id".
                                intent.putExtra("data_id", String.valueOf( mData.get(position).getId()));
                                startActivity(intent);
                            }
                        });

                        recyclerView.loadMoreFinish(false, entity.getCurrent_page() == entity.getLast_page() ? false : true);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A failed page 1 only stops the spinner, and the old list stays on
                        // screen.
                        if (pageNo == 1) {
                            historyRefreshLy.setRefreshing(false);
                        } else {
                            historyRefreshLy.setEnabled(true);
                            // Rolls pageNo back so the next load-more retries the same page: a
                            // failed page 3 leaves pageNo at 2, and onLoadMore raises it to 3
                            // again.
                            pageNo = pageNo - 1;
                            // Reports more data as available so load-more stays open for the
                            // retry.
                            recyclerView.loadMoreFinish(false, true);
                        }
                    }
                });
    }

    @OnClick({R.id.layout_title_bar_back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
            default:
                break;
        }
    }
}
