/*
 * Shows a shop owner's dashboard: four earnings figures, fetched on every resume, and a paged list
 * of the shop's service items with pull-to-refresh and load-more. initView and onRefresh fetch
 * page 1, and onLoadMore advances pageNo; all three go through getData, whose response either
 * replaces or extends mData, the list the adapter reads. The earnings response also stores
 * shopCheckState, which the scan and add-item buttons check before they navigate. Two back presses
 * within two seconds end the process, and a Handler clears the armed flag after the delay.
 */
package com.caldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.caldelia.adapter.FuWuAdapter;
import com.caldelia.data.UserInfoStore;
import com.caldelia.entity.ChatList;
import com.caldelia.entity.FuwuModel;
import com.caldelia.entity.ShopMoneyModel;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.mvp.activity.PersonDataActivity;
import com.caldelia.location.util.SpaceItemDecoration;
import com.prirario.cn.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ShopMainActivity extends BaseSimpleActivity implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener {
    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_right_iv)
    ImageView title_bar_right;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout historyRefreshLy;
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.no_data)
    LinearLayout noDataLL;
    @BindView(R.id.yue)
    TextView yue;
    @BindView(R.id.leiji)
    TextView leiji;
    @BindView(R.id.today_number)
    TextView today_number;
    @BindView(R.id.today_money)
    TextView today_money;
    private List<ChatList> list = new ArrayList<>();
    /**
     * Holds the most recently created instance. It is assigned in onCreate and never cleared in
     * this class.
     */
    public static ShopMainActivity inatance;

    FuWuAdapter recycleAdapter;
    /**
     * Backing list shared with FuWuAdapter. getData changes it in place and then notifies the
     * adapter, so the field must keep pointing at the same list object.
     */
    List<FuwuModel.RecordsBean> mData = new ArrayList<>();
    protected int prePage = 20;
    /**
     * 1-based page index. Page 1 replaces the list, and any higher page appends to it. onSuccess
     * uses the value that was sent with the request, not this field when the response arrives.
     */
    private int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for dark status-bar icons over a light background. This call replaces any other
        // system UI flags already set on the decor view.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ButterKnife.bind(this);
        inatance = this;
    }

    @Override
    protected int getResouseId() {
        return R.layout.shop_main_layout;
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    Intent intent;

    @Override
    public void initView() {
        layoutTitleBarTitleTv.setText("我的门店");
        title_bar_right.setImageDrawable(getResources().getDrawable(R.mipmap.scode));
        // The back icon is swapped for a profile icon, and onViewClicked opens PersonDataActivity
        // for it instead of finishing.
        layoutTitleBarBackIv.setImageDrawable(getResources().getDrawable(R.mipmap.center_p));
        LinearLayoutManager recycleManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(recycleManager);
        recycleManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.addItemDecoration(new SpaceItemDecoration(10));
        // The adapter is given mData itself, so later clear/addAll calls in getData show up after
        // notifyDataSetChanged.
        recycleAdapter = new FuWuAdapter(this, mData);
        recyclerView.setAdapter(recycleAdapter);
        recyclerView.setLoadMoreListener(this);
        historyRefreshLy.setOnRefreshListener(this);
        recyclerView.setVisibility(View.VISIBLE);
        historyRefreshLy.setOnRefreshListener(this);
        historyRefreshLy.setVisibility(View.VISIBLE);
        // Resets to the first page before the initial fetch, so the first response takes the
        // replace branch.
        pageNo = 1;
        getData();
    }


    @Override
    public void initData() {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so the four figures and shopCheckState are current again
        // after returning from any screen opened from here.
        NetWorkManager.getInstance().getService().shop_money(UserInfoStore.getInstance().getDefend_ID())
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<ShopMoneyModel>() {
                    @Override
                    public void onSuccess(ShopMoneyModel data) {
                        yue.setText(data.getBalance());
                        leiji.setText(data.getAllSum());
                        today_number.setText(data.getToDaySales());
                        today_money.setText(data.getToDaySum());
                        // Cached for the button handlers. A value of 0 also shows the
                        // pending-review toast on each resume.
                        shopCheckState = data.getShopCheckState();
                        if (shopCheckState == 0) {
                            ToastUtils.showShort("您的店铺还未审核,请等待审核通过");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Review state from the last shop_money response. It starts at 0, so a tap on scan or add-item
     * before the first response arrives shows the 0-state toast. Only 0 and 2 produce warnings;
     * any other value passes silently.
     */
    int shopCheckState = 0;

    @OnClick({R.id.layout_title_bar_back_iv, R.id.addroject, R.id.layout_title_bar_right_iv, R.id.today_money, R.id.leiji, R.id.yue, R.id.today_number})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.leiji:
                intent = new Intent(this, AllIncomeActivity.class);
                startActivity(intent);
                break;
            case R.id.today_money:
                intent = new Intent(this, TodayMoneyActivity.class);
                startActivity(intent);
                break;
            case R.id.yue:
                intent = new Intent(this, YUeActivity.class);
                startActivity(intent);
                break;
            case R.id.today_number:
                intent = new Intent(this, TodayOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_title_bar_back_iv:
                intent = new Intent(this, PersonDataActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_title_bar_right_iv:
                // These toasts only warn. The scanner activity starts in every state, after any
                // toast.
                if (shopCheckState == 0) {
                    ToastUtils.showShort("您的店铺还未审核,请等待审核通过");
                }
                if (shopCheckState == 2) {
                    ToastUtils.showShort("您的店铺未审核通过,请重新上传资料");
                }
                startActivity(new Intent(this, ScanCodeActivity.class));
                break;
            case R.id.addroject:
                if (shopCheckState == 0) {
                    ToastUtils.showShort("您的店铺还未审核,请等待审核通过");
                }
                if (shopCheckState == 2) {
                    ToastUtils.showShort("您的店铺未审核通过,请重新上传资料");
                }
                // This local intent shadows the field. The res_type extra is always "VM" on this
                // path.
                Intent intent = new Intent(this, AddProjectActivity.class);
                intent.putExtra("res_type", "VM");
                startActivity(intent);
                break;
        }
    }


    @Override
    public void onRefresh() {
        pageNo = 1;
        getData();
        // The spinner is cleared right after the request is sent, not when it completes. The
        // page-1 success branch clears it again.
        historyRefreshLy.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        // pageNo moves forward before the request. onError moves it back if that page fails, so
        // the same page is asked for again.
        pageNo++;
        getData();
    }

    public void getData() {
        // Example: load-more sends page 2, then a refresh sets pageNo to 1 before the reply
        // arrives. The page-2 reply still takes the append branch because page is 2.
        final int page = pageNo;
        // Asks for 20 items per page for the shop id held in UserInfoStore.
        NetWorkManager.getInstance().getService().fuwu_list(UserInfoStore.getInstance().getDefend_ID(), 20, pageNo)
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<FuwuModel>() {
                    @Override
                    public void onSuccess(FuwuModel data) {
                        if (page == 1) {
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
                                // Set again on every non-empty first page. It reads mData at click
                                // time, so rows appended later are covered too. Each value except
                                // the image is turned into a String by "" + concatenation.
                                recycleAdapter.setOnItemClickListener(new FuWuAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        Intent intent = new Intent(ShopMainActivity.this, EditProjectActivity.class);
                                        intent.putExtra("service_id", "" + mData.get(position).getServiceTypeId());
                                        intent.putExtra("serviceItemId", "" + mData.get(position).getServiceItemId());
                                        intent.putExtra("number", "" + mData.get(position).getLimitedPurchaseQuantity());
                                        intent.putExtra("m_price", "" + mData.get(position).getMarketPrice());
                                        intent.putExtra("m_name", "" + mData.get(position).getServiceItemName());
                                        intent.putExtra("m_sjprice", "" + mData.get(position).getActualPrice());
                                        intent.putExtra("is_ptyh", "" + mData.get(position).getUniversalTicket());
                                        intent.putExtra("is_sjyh", "" + mData.get(position).getNonUniversalTicket());
                                        intent.putExtra("store_id", "" + mData.get(position).getStoreId());
                                        intent.putExtra("img_url", mData.get(position).getImage());
                                        startActivity(intent);

                                    }
                                });
                                historyRefreshLy.setRefreshing(false);
                                // Ends the load-more state with the second argument true, so
                                // scrolling can ask for another page.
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
                        // Rolls back only if no newer request has moved pageNo since. Example:
                        // page 3 fails while pageNo is still 3, so pageNo becomes 2 and the next
                        // load-more asks for 3 again. A page-1 failure changes nothing.
                        if (page > 1 && pageNo == page) {
                            pageNo--;
                            recyclerView.loadMoreFinish(false, true);
                        }
                    }
                });

    }

    boolean isExit;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 判断是否是返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            // For the back key super is skipped, so the default back handling does not run and
            // exit() alone decides what happens.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    public void exit() {
        // The first press arms the flag and shows a toast. A second press before the Handler
        // resets the flag calls System.exit(0), which ends the whole process, not just this
        // activity.
        if (!isExit) {
            isExit = true; // 准备退出
            Toast.makeText(getApplicationContext(), "再按一次，退出应用", Toast.LENGTH_SHORT).show();
            mHandler.sendEmptyMessageDelayed(0, 2000); // 如果2秒钟内没有按下返回键，则启动定时器取消掉刚才执行的任务
        } else {
            System.exit(0); // 否则退出程序
        }
    }

    /**
     * Created during construction, so it runs on the constructing thread's looper. Any message it
     * receives disarms exit, which happens 2000 ms after the first press.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false; // 取消退出
        }
    };
}
