/*
 * Shows a paged list of punch-card records with pull-to-refresh, load-more at the bottom,
 * swipe-to-delete on each row and a clear-all action in the title bar. All loading goes through
 * getData, which requests page pageNo along with prePage. Page 1 replaces mData and any later page
 * is appended to it, after which the adapter and the load-more footer are updated. pageNo is the
 * shared state: refresh, delete and clear-all reset it to 1, load-more increments it, and a failed
 * later page decrements it. Pull-to-refresh is disabled while a later page loads, and load-more is
 * refused while a refresh runs, which keeps the two from overlapping.
 */
package com.caldelia.location.mvp.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.adapter.PunchCardAdapter;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.PunchCard;
import com.caldelia.location.bean.PunchCardEntity;
import com.caldelia.location.util.SystemBarHelper;
import com.caldelia.location.util.ToastUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PunchCardListActivity extends BaseSimpleActivity implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener {
    /**
     * Adapter built over mData in initView. mData is changed in place and each change is followed
     * by notifyDataSetChanged.
     */
    private PunchCardAdapter recycleAdapter;
    /**
     * Rows currently shown, in response order across all loaded pages. A row's position here is
     * used to find its id when it is deleted.
     */
    List<PunchCard> mData = new ArrayList<>();
    /**
     * Passed to the list request alongside pageNo on every call.
     */
    protected int prePage = 20;
    /**
     * Next page to request. A value of 1 means the response replaces the list, and anything higher
     * appends to it.
     */
    private int pageNo = 1;
    @BindView(R.id.practice_test_listView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.title_top_ly)
    RelativeLayout titleTopLy;
    @BindView(R.id.no_data)
    LinearLayout noDataLL;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout historyRefreshLy;
    Intent intent;
    Dialog dialog;

    @Override
    protected int getResouseId() {
        return R.layout.activity_punch_card_list;
    }

    @Override
    protected void initView() {
        SystemBarHelper.immersiveStatusBar(this);
        SystemBarHelper.setHeightAndPadding(this, titleTopLy);
        // The title bar is padded for the immersive status bar. On API 23 and up, the status bar
        // is also switched via setStatusBarDarkMode.
        if (Build.VERSION.SDK_INT >= 23) {
            SystemBarHelper.immersiveStatusBar(this, 0f);
            SystemBarHelper.setStatusBarDarkMode(this);
        }
        // The right-hand text is the clear-all trigger handled in onViewClicked.
        layoutTitleBarTitleTv.setText("历史记录");
        layoutTitleBarRightTv.setText("清空");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleAdapter = new PunchCardAdapter(this, mData);
        // The menu creator and the item listener are field initializers, so they already exist
        // when initView installs them.
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(swipeMenuItemClickListener);
        recyclerView.setAdapter(recycleAdapter);
        historyRefreshLy.setOnRefreshListener(this);
        // Installs the library's default footer, whose state loadMoreFinish updates after each
        // page.
        recyclerView.useDefaultLoadMore();
        recyclerView.setLoadMoreListener(this);
        recycleAdapter.notifyDataSetChanged();
        // Starts from the first page so the first response replaces mData.
        pageNo = 1;
        getData();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1. The spinner is stopped in getData's callbacks.
        pageNo = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // While a refresh is running, the footer is closed with more pages still reported and no
        // page is requested.
        if (historyRefreshLy.isRefreshing()) {
            recyclerView.loadMoreFinish(false, true);
            return;
        }
        pageNo++;
        // Pull-to-refresh stays disabled until this page returns. Success or error on a later page
        // re-enables it.
        historyRefreshLy.setEnabled(false);
        getData();
    }


    /**
     * Requests page pageNo and routes the result by reading pageNo again inside the callbacks, so
     * that value decides whether the response replaces or appends.
     */
    public void getData() {
        // The request passes through RxUtil.handleResultAsync and this activity's bindLifecycle
        // before subscribing. ErrorHandleSubscriber splits the outcome into onSuccess and onError.
        NetWorkManager.getInstance().getService().clock(pageNo, prePage).compose(RxUtil.handleResultAsync()).as(this.bindLifecycle()).subscribe(new ErrorHandleSubscriber<PunchCardEntity>() {
            @Override
            public void onSuccess(final PunchCardEntity entity) {
                // A null data list only resets the spinner, pull-to-refresh and the footer.
                if (entity.getData() == null) {
                    if (pageNo == 1) {
                        historyRefreshLy.setRefreshing(false);
                    } else {
                        historyRefreshLy.setEnabled(true);
                    }
                    // hasMore is true whenever current_page differs from last_page. For example,
                    // page 2 of 5 keeps the footer ready to load, while page 5 of 5 marks the end.
                    recyclerView.loadMoreFinish(false, entity.getCurrent_page() != entity.getLast_page());
                    return;
                }
                // An empty first page shows the no-data view. A non-empty one hides it.
                if (pageNo == 1) {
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
                    // Later pages are appended after the rows already shown.
                    historyRefreshLy.setEnabled(true);
                    mData.addAll(entity.getData());
                    recycleAdapter.notifyDataSetChanged();
                    historyRefreshLy.setEnabled(true);
                }
                // The footer gets the same hasMore rule as the null-data branch.
                recyclerView.loadMoreFinish(false, entity.getCurrent_page() != entity.getLast_page());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed first page only stops the spinner and leaves the old rows in place.
                if (pageNo == 1) {

                    historyRefreshLy.setRefreshing(false);
                } else {
                    historyRefreshLy.setEnabled(true);
                    // Rolling back pageNo makes the next load-more ask for the same page again.
                    // For example, if page 3 fails, pageNo returns to 2 and the next scroll
                    // requests 3.
                    pageNo--;
                    // The footer still reports more pages, so the user can retry by scrolling.
                    recyclerView.loadMoreFinish(false, true);
                }
            }
        });

    }

    /**
     * 一个菜单创建器，就是几个item：
     */
    SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        // Each row gets one right-side delete item, a_marign_70 wide and as tall as the row. The
        // position argument is not used, so every row gets the same menu.
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            int width = getResources().getDimensionPixelSize(R.dimen.a_marign_70);
            // 1. MATCH_PARENT 自适应高度，保持和Item一样高;
            // 2. 指定具体的高，比如80;
            // 3. WRAP_CONTENT，自身高度，不推荐;
            SwipeMenuItem deleteItem = new SwipeMenuItem(PunchCardListActivity.this)
                    .setTextColor(Color.parseColor("#FFFFFF"))
                    .setBackgroundColor(Color.parseColor("#E72E23"))
                    .setText(R.string.delete)
                    .setTextSize(18)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // 各种文字和图标属性设置。

            rightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧菜单。
        }
    };
    /**
     * RecyclerView的Item的Menu点击监听。
     */
    SwipeMenuItemClickListener swipeMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
            menuBridge.closeMenu();

            // 左侧还是右侧菜单：
            int direction = menuBridge.getDirection();
            // RecyclerView的Item的position。
            int adapterPosition = menuBridge.getAdapterPosition();
            // 菜单在RecyclerView的Item中的Position。
            menuBridge.getPosition();
            // Only right-side items act. The record id is read from mData at the adapter position,
            // so mData must still match the adapter's rows when the item is tapped.
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                NetWorkManager.getInstance().getService().clock_del(mData.get(adapterPosition).getId()).compose(RxUtil.handleResultAsync()).as(PunchCardListActivity.this.bindLifecycle()).subscribe(new ErrorHandleSubscriber<String>() {
                    @Override
                    public void onSuccess(String entity) {
                        // After a delete the whole list reloads from page 1 instead of removing
                        // the row locally, which drops any later pages until they are scrolled to
                        // again.
                        pageNo = 1;
                        getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The failure is shown to the user as the exception's toString text.
                        ToastUtils.showToast(PunchCardListActivity.this, e.toString());
                    }
                });

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate. It fills the @BindView fields and connects the
        // @OnClick IDs to onViewClicked.
        ButterKnife.bind(this);
    }

    /**
     * Receives clicks from the back icon and the right-hand title text, and chooses the action by
     * the tapped view's ID.
     */
    @OnClick({R.id.layout_title_bar_back_iv, R.id.layout_title_bar_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
            case R.id.layout_title_bar_right_tv:
                // Clear-all asks for confirmation first. Nothing is sent unless the positive
                // button is pressed.
                new AlertDialog.Builder(this).setIcon(R.mipmap.logo).setTitle("操作提示").setMessage("是否清空").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The clear-all request is sent with argument 0. On success the list
                        // reloads from page 1, the same as after a single delete.
                        NetWorkManager.getInstance().getService().clock_dels(0).compose(RxUtil.handleResultAsync()).as(PunchCardListActivity.this.bindLifecycle()).subscribe(new ErrorHandleSubscriber<String>() {
                            @Override
                            public void onSuccess(String entity) {
                                pageNo = 1;
                                getData();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ToastUtils.showToast(PunchCardListActivity.this, e.toString());
                            }
                        });
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel only closes the dialog.
                        dialog.dismiss();
                    }
                }).create().show();
                break;
        }
    }
}
