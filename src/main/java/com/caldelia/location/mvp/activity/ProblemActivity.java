/*
 * Shows a paged, pull-to-refresh list of question items, opens a detail screen for a tapped item,
 * and offers dial-support and feedback shortcuts. Loading is driven by the inherited page and
 * prePage counters. The activity registers itself as both the swipe-refresh listener and the
 * adapter's load-more listener. getData requests one page, then either replaces the list (page 1)
 * or appends to it. Each getData call also refetches the support phone number into service_phone,
 * which the dial shortcut reads at click time.
 */
package com.caldelia.location.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.adapter.ProblemAdapter;
import com.caldelia.location.base.BaseListSimpleActivity;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.ProblemBean;
import com.caldelia.location.bean.QuestionEntity;
import com.caldelia.location.util.SystemBarHelper;

public class ProblemActivity extends BaseListSimpleActivity {
    @BindView(R.id.practice_test_listView)
    RecyclerView recyclerView;


    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout historyRefreshLy ;
    Intent intent;
    @BindView(R.id.title_top_ly)
    RelativeLayout titleTopLy;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;


    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.ll_suggest)
    LinearLayout llSuggest;
    /**
     * Empty until the phone request succeeds, so tapping the service row before then opens the
     * dialer with just "tel:" and no number.
     */
    String service_phone = "";
    private ProblemAdapter recycleAdapter;

    @Override
    protected int getResouseId() {
        return R.layout.activity_problem;
    }

    @Override
    protected void initView() {
        SystemBarHelper.immersiveStatusBar(this);
        SystemBarHelper.setHeightAndPadding(this, titleTopLy);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            SystemBarHelper.immersiveStatusBar(this, 0.0F);
            SystemBarHelper.setStatusBarDarkMode(this);
        }
        layoutTitleBarTitleTv.setText("常见问题");
        LinearLayoutManager manager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        recycleAdapter =new ProblemAdapter(R.layout.item_problem);
        recyclerView.setAdapter(recycleAdapter);
        // Inflated against the list's parent only to get layout parameters, since attach is false.
        // The adapter shows this view in place of rows when its data is empty.
        View viewTop = getLayoutInflater().inflate(R.layout.recycler_view_no_data, (ViewGroup) recyclerView.getParent(), false);

        recycleAdapter.setEmptyView(viewTop);

        // The activity is the refresh listener, so a pull gesture calls its onRefresh.
        historyRefreshLy.setOnRefreshListener(this);

        // The adapter calls back into this activity when this RecyclerView is scrolled to its end.
        recycleAdapter.setOnLoadMoreListener(this, recyclerView);

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                 // The item is read from the adapter at the touched position. The null check
                 // covers a position that no longer maps to data.
                 final ProblemBean bean = (ProblemBean)adapter.getItem(i);
                if(bean == null){
                    return;
                }
                Intent intent = new Intent(ProblemActivity.this, ProblemDetailActivity.class);
                // The extra keys "content" and "title" must match the keys ProblemDetailActivity
                // reads.
                intent.putExtra("content",bean.getContent());
                intent.putExtra("title",bean.getTitle());
                startActivity(intent);


            }
        });



    }

    @Override
    protected void initData() {
        // Starts the first load through the same onRefresh that a pull-to-refresh gesture
        // triggers.
        onRefresh();

    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    @Override
    public void getData() {
        // A first-page load shows the spinner. A later page instead disables pull-to-refresh, so a
        // refresh cannot start while more rows are loading. Every completion path below undoes the
        // matching change.
        if (page == 1) {
            historyRefreshLy.setRefreshing(true);
        }else {
            historyRefreshLy.setEnabled(false);
        }

        // as(bindLifecycle()) ties the subscription to the activity's lifecycle, and
        // ErrorHandleSubscriber adds the base class's error handling before onError below.
        NetWorkManager.getInstance().getService().
                question(page,prePage)
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new BaseSimpleActivity.ErrorHandleSubscriber<QuestionEntity>(){

                    @Override
                    public void onSuccess(QuestionEntity data) {
                        // When data is null, the spinner and refresh-enabled state are reset
                        // and load-more is ended.
                        if (data.getData() == null) {
                            if (page == 1) {
                                historyRefreshLy.setRefreshing(false);
                            }else {
                                historyRefreshLy.setEnabled(true);
                                recycleAdapter.loadMoreEnd(true);
                            }
                            return;
                        }

                        // Page 1 replaces all rows, so a refresh drops previously appended pages.
                        // Later pages append and release the load-more footer.
                        if (page == 1) {
                            recycleAdapter.setNewData(data.getData());
                            historyRefreshLy.setRefreshing(false);
                        }else {

                            historyRefreshLy.setEnabled(true);

                            recycleAdapter.addData(data.getData());
                            recycleAdapter.loadMoreComplete();
                        }
                        // A short page means there is no more data. With prePage 10 and 7 items
                        // returned, 7 < 10 ends load-more; exactly 10 keeps it open, and the next
                        // scroll asks for another page. This check also runs for page 1.
                        if (data.getData().size() < prePage) {
                            recycleAdapter.loadMoreEnd(true);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (page == 1) {
                            historyRefreshLy.setRefreshing(false);
                        }else {

                            historyRefreshLy.setEnabled(true);

                            // loadMoreFail keeps the current rows and lets the user retry the same
                            // page.
                            recycleAdapter.loadMoreFail();
                        }


                    }
                });

        // Runs alongside the list request on every getData call, including load-more pages, so the
        // number is fetched again each time.
        NetWorkManager.getInstance().getService().
                service_phone("")
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new BaseSimpleActivity.ErrorHandleSubscriber<String>(){

                    @Override
                    public void onSuccess(final String data) {
                        Log.e("电话===",data);

                        // A null result leaves the previously stored number in place.
                        if (data == null) {

                            return;
                        }
                        service_phone = data;

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);


                    }
                });



    }


    @OnClick({R.id.layout_title_bar_back_iv, R.id.ll_service, R.id.ll_suggest})
    public void onViewClicked(View view) {
        // The three ids match the @OnClick list, so no other view reaches this switch.
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
            case R.id.ll_service:
                // ACTION_DIAL only opens the dialer with the number filled in; it does not place
                // the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + service_phone)));
                break;
            case R.id.ll_suggest:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
        }
    }
}
