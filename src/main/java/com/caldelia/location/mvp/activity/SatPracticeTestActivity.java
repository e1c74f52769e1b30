/*
 * Shows a paged, pull-to-refresh list of TrueQuestionBean items fetched through
 * CommentModel.get_true_quewtion. initView reads the type from the launching intent, and for type
 * "1" also the catid. It then sets the title, wires up the list and requests page 1. onRefresh and
 * onLoadMore then call getData with pageNo, testType and catid. The isRefresh and pageNo fields
 * are shared between these callers and the asynchronous callback, which uses them to choose
 * between replacing and appending mData and to undo a failed page step.
 */
package com.caldelia.location.mvp.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldelia.location.R;
import com.caldelia.location.adapter.SatPractieAdapter;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.TrueQuestionBean;
import com.caldelia.location.mvp.model.CallBack;
import com.caldelia.location.mvp.model.CommentModel;
import com.caldelia.location.util.Constant;
import com.caldelia.location.util.Helper;
import com.caldelia.location.util.SpaceItemDecoration;
import com.caldelia.location.util.SystemBarHelper;
import com.caldelia.location.util.ToastUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SatPracticeTestActivity extends BaseSimpleActivity implements SwipeRefreshLayout.OnRefreshListener,
        SwipeMenuRecyclerView.LoadMoreListener{

    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout historyRefreshLy;
    @BindView(R.id.practice_test_listView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.title_top_ly)
    RelativeLayout titleTopLy;

    /**
     * Given to the adapter when it is built; the callback clears or extends this list and then
     * calls notifyDataSetChanged so the rows follow it.
     */
    List<TrueQuestionBean> mData = new ArrayList<>();
    private SatPractieAdapter recycleAdapter;
    Dialog dialog;
    Intent intent;
    /**
     * Read once in initView from the "type" extra and passed unchanged to every request.
     */
    String testType="";
    /**
     * Starts as Constant.adutst and is replaced by the "catid" extra only when the type is "1";
     * every other type sends this default.
     */
    String catid=Constant.adutst;

    @Override
    protected void initData() {

    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    @Override
    protected int getResouseId() {
        return R.layout.activity_sat_practice_test;
    }

    /**
     * Set before each getData call: true for the first load and pull-to-refresh, false for
     * load-more. The callback reads it when the response arrives to decide whether to clear mData
     * and stop the spinner, and whether a failure rolls pageNo back.
     */
    private boolean isRefresh = false;
    /**
     * One-based number of the page being requested; load-more increments it before the request is
     * sent.
     */
    private int pageNo = 1;

    @Override
    protected void initView() {
        SystemBarHelper.immersiveStatusBar(this);
        SystemBarHelper.setHeightAndPadding(this, titleTopLy);
        if (Build.VERSION.SDK_INT >= 23) {// Android 6.0才能用这个方法
            SystemBarHelper.immersiveStatusBar(this, 0.0f);
            SystemBarHelper.setStatusBarDarkMode(this);//黑色字体
        }

        // The launching intent must carry a "type" extra, since equals is called on the value
        // directly.
        testType=getIntent().getStringExtra("type");
        // Only types "1" and "30" set a title; any other type keeps the layout's own text.
        if (testType.equals("1")){
            layoutTitleBarTitleTv.setText("真题模考");
            catid=getIntent().getStringExtra("catid");
        }
        if (testType.equals("30")){
            layoutTitleBarTitleTv.setText("巩固模考");
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(manager);
        manager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.addItemDecoration(new SpaceItemDecoration(30));
        recycleAdapter = new SatPractieAdapter(this, mData);
        recyclerView.setAdapter(recycleAdapter);
        historyRefreshLy.setOnRefreshListener(this);  // 刷新监听。
        // Enables the library's default load-more footer; reaching the end of the list then calls
        // onLoadMore on this activity.
        recyclerView.useDefaultLoadMore();
        recyclerView.setLoadMoreListener(this);
        // The first load counts as a refresh, so the spinner shows and mData is replaced rather
        // than appended to.
        isRefresh = true;
        getData(pageNo,testType,catid);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always restarts at page 1 and replaces the list.
        pageNo = 1;
        isRefresh = true;
        getData(pageNo,testType,catid);
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page before requesting it. If that request fails, onFailure decrements
        // pageNo again, so a failed load-more after page 1 leaves pageNo at 1 and the next attempt
        // asks for page 2 again.
        pageNo++;
        isRefresh = false;
        getData(pageNo,testType,catid);
    }
    public void getData(int pageNumber, String type,String category){
        // Only refreshes show the swipe spinner; load-more relies on the list footer instead.
        if (isRefresh){
            historyRefreshLy.setRefreshing(true);
        }
        CommentModel.getInstant().get_true_quewtion(pageNumber, type,category, new CallBack() {
            @Override
            public void onSuccess(Object data, boolean needLogin, String message) {
                // needLogin is handed to Helper.gotoLogin before the list is examined.
                Helper.gotoLogin(needLogin);
                // Unchecked cast of the model's result; a null list is handled below the same way
                // as an empty one.
                List<TrueQuestionBean> list = (List<TrueQuestionBean>) data;
                System.out.println("真题模考数组大小==="+(list == null ? 0 : list.size()));
                // unbind sets the bound views to null, so a response that arrives after that
                // returns here without touching them.
                if(SatPracticeTestActivity.this.historyRefreshLy == null){
                    return;
                }

                // On a refresh the old rows are dropped only now, after the response, so the
                // previous list stays visible while loading.
                if(isRefresh) {
                    pageNo = 1;
                    historyRefreshLy.setRefreshing(false);
                    mData.clear();
                }

                if (null != list && list.size() != 0) {
                    mData.addAll(list);
                    recycleAdapter.notifyDataSetChanged();
                    // A non-empty page reports that data arrived and keeps load-more enabled for
                    // the next page.
                    recyclerView.loadMoreFinish(false, true);
                    recycleAdapter.setOnItemClickListener(new SatPractieAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                        }
                    });
                } else {
                    // A null or empty response passes true as the first loadMoreFinish argument.
                    // The all-loaded toast appears only past page 1, for example on an empty page
                    // 3 after two full pages.
                    if (pageNo == 1) {
                        recyclerView.loadMoreFinish(true, true);
                        recycleAdapter.notifyDataSetChanged();
                    } else {
                        recyclerView.loadMoreFinish(true, true);
                        recycleAdapter.notifyDataSetChanged();
                        ToastUtils.showToast(SatPracticeTestActivity.this, "已加载全部数据");
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                // Every failure stops the spinner; the null checks cover views already cleared by
                // unbind.
                if (historyRefreshLy != null) historyRefreshLy.setRefreshing(false);
                // Only a failed load-more undoes the page increment and reopens the footer; a
                // failed refresh leaves pageNo at 1 and mData unchanged.
                if (!isRefresh) {
                    pageNo--;
                    if (recyclerView != null) recyclerView.loadMoreFinish(false, true);
                }
                if (dialog != null) {
                    dialog.cancel();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the @OnClick handler through
        // SatPracticeTestActivity_ViewBinding once super.onCreate has run.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.layout_title_bar_back_iv, R.id.layout_title_bar_title_tv})
    public void onViewClicked(View view) {
        // The back icon closes the screen; a click on the title is received but does nothing.
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
            case R.id.layout_title_bar_title_tv:
                break;
        }
    }
}
