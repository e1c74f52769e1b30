/*
 * Shows one question thread as a chat list. The id from the launching intent's "mat_id" extra is
 * sent to the ask_list_detail request, and the reply is flattened into ChatList rows: first the
 * question's text and photos as "SendOut" rows, then each reply's text and photos as "Receive"
 * rows. initView sets up the status bar, the title and the RecyclerView, then makes the first
 * request; pull-to-refresh repeats that request. The adapter holds the same list field, so getData
 * clears and refills that list in place before notifying the adapter. Tapping a row that has an
 * image opens EnlargeImageDetailActivity with that image's URL.
 */
package com.caldelia.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldelia.adapter.AskListAdapter;
import com.caldelia.adapter.Ask_Detail_List_Adapter;
import com.caldelia.entity.Ask_ListBean;
import com.caldelia.entity.Ask_detail_ListBean;
import com.caldelia.entity.ChatList;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.util.SystemBarHelper;
import com.prirario.cn.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Registered as the SwipeRefreshLayout listener in initView. It also implements the load-more
 * callback of the list widget.
 */
public class AskListDetailActivity extends BaseSimpleActivity
        implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener {

    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout historyRefreshLy;
    @BindView(R.id.practice_test_listView)
    RecyclerView recyclerView;
    @BindView(R.id.title_top_ly)
    RelativeLayout titleTopLy;
    private AskListAdapter recycleAdapter;
    List<Ask_ListBean.DataBean> mData = new ArrayList<>();
    Intent intent;
    Dialog dialog;
    private Ask_Detail_List_Adapter chatListAdapter;
    protected int prePage = 20;
    /**
     * Reset to 1 by initView and onRefresh and increased by onLoadMore. onError reads it to decide
     * which swipe-refresh state to restore.
     */
    private int pageNo = 1;
    private ChatList chatList;
    /**
     * Rows shown by chatListAdapter. The adapter was given this same instance, so the list must be
     * changed in place and never replaced.
     */
    private List<ChatList> list = new ArrayList<>();
    /**
     * Must hold a decimal integer string. getData parses it with Integer.valueOf, which throws
     * NumberFormatException on null or non-numeric text.
     */
    String mat_id = "";
    /**
     * One builder is reused for every row that getData builds.
     */
    private ChatList.Builder builder = new ChatList.Builder();

    @Override
    protected int getResouseId() {
        return R.layout.ask_list_detail_layout;
    }

    @Override
    protected void initView() {
        SystemBarHelper.immersiveStatusBar(this);
        SystemBarHelper.setHeightAndPadding(this, titleTopLy);
        // Only on API 23 and later is the status bar also switched to dark mode.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            SystemBarHelper.immersiveStatusBar(this, 0f);
            SystemBarHelper.setStatusBarDarkMode(this);
        }


        layoutTitleBarTitleTv.setText("提问");
        mat_id = getIntent().getStringExtra("mat_id");
        Log.i("当前id","=="+mat_id);


        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter gets the shared list, so later changes to it show up after a notify call.
        chatListAdapter = new Ask_Detail_List_Adapter(this, list, 1);

        recyclerView.setAdapter(chatListAdapter);
        // A swipe gesture now calls onRefresh, which reloads from the first page.
        historyRefreshLy.setOnRefreshListener(this);
        recyclerView.setVisibility(View.VISIBLE);
        pageNo = 1;
        getData();

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        pageNo++;
        // Disables pull-to-refresh while more rows load, so a refresh cannot start at the same
        // time. onError turns it back on.
        historyRefreshLy.setEnabled(false);

        getData();
    }

    public void getData() {
        // The request sends only mat_id, so each call fetches the whole thread whatever pageNo
        // holds.
        NetWorkManager.getInstance().getService()
                .ask_list_detail(Integer.valueOf(mat_id))
                .compose(RxUtil.<Ask_detail_ListBean>handleResultAsync())
                .as(this.<Ask_detail_ListBean>bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<Ask_detail_ListBean>() {
                    @Override
                    public void onSuccess(Ask_detail_ListBean data) {
                        Log.i("当前数据大小","=="+data.getTitle());
                        // Cleared first, so a refresh replaces the rows instead of appending a
                        // second copy.
                        list.clear();
                        // create_time is in seconds
                        Long type = Long.valueOf(data.getCreate_time());
                        // Multiplies by 1000 to get milliseconds, so a value of 90 becomes 90000
                        // ms. SimpleDateFormat then formats it in the device's default time zone.
                        String times = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(type * 1000L));

                        // The first row is always the question's title, sent as outgoing text.
                        chatList = builder.Types("SendOut").MultipleOptions("Text").Time(times).Content(data.getTitle()).build();
                        list.add(chatList);
                        if (data.getPhotos().size() > 0) {
                            for (int i = 0; i < data.getPhotos().size(); i++) {
                                // Question photos whose full URL is an empty string are skipped,
                                // so they add no image row.
                                if (!data.getPhotos().get(i).getFull().equals("")) {
                                    chatList = builder.Types("SendOut").MultipleOptions("Image").Time(times).Images(data.getPhotos().get(i).getFull()).build();
                                    list.add(chatList);
                                }
                            }
                        }
                        // For each reply, a text row comes first, followed by one image row per
                        // photo. All of them use that reply's own timestamp.
                        if (data.getContents().size() > 0) {
                            for (int i = 0; i < data.getContents().size(); i++) {
                                Long types = Long.valueOf(data.getContents().get(i).getCreate_time());
                                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(types * 1000L));

                                chatList = builder.Types("Receive").MultipleOptions("Text").Time(time).Content(data.getContents().get(i).getContent()).build();
                                list.add(chatList);
                                if(data.getContents().get(i).getPhotos().size()>0){
                                    for (int j = 0; j <data.getContents().get(i).getPhotos().size() ; j++) {
                                        chatList = builder.Types("Receive").MultipleOptions("Image").Time(time).Images(data.getContents().get(i).getPhotos().get(j).getFull()).build();
                                        list.add(chatList);
                                    }
                                }
                            }
                        }


                        // Called only after the list is fully rebuilt, so the adapter redraws once
                        // with the final rows.
                        chatListAdapter.notifyDataSetChanged();

                        // The click listener is installed again after every successful load.
                        chatListAdapter.setItemClickListener(new Ask_Detail_List_Adapter.MyItemClickListener() {


                            //消息
                            @Override
                            public void onItemChatHead(View view, int i) {
                                Log.i("消息==","111111=="+i);
                            }


                            @Override
                            public void onItemChatVoice(View view, int i) {


                            }

                            @Override
                            public void onItemChatImage(View view, int i) {
                                // i is a position in list, and only rows with a non-empty image
                                // string open the enlarged image screen.
                                if (!list.get(i).getImages().equals("")) {
                                    intent = new Intent(AskListDetailActivity.this, EnlargeImageDetailActivity.class);
                                    intent.putExtra("imgurl", list.get(i).getImages());
                                    startActivity(intent);
                                }

                            }

                            @Override
                            public void onItemChatPlayer(View view, int i) {

                                Log.i("image", "222222");

                            }

                        });
                        // Stops the refresh spinner once the new rows are in place.
                        historyRefreshLy.setRefreshing(false);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // If the first page fails, the spinner is stopped. On a later page, the
                        // swipe that onLoadMore disabled is turned back on.
                        if (pageNo == 1) {
                            historyRefreshLy.setRefreshing(false);
                        } else {
                            historyRefreshLy.setEnabled(true);
                        }


                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields marked @BindView stay null until this call returns, so any code that uses them
        // must run after it.
        ButterKnife.bind(this);
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    @OnClick({R.id.layout_title_bar_back_iv})
    public void onViewClicked(View view) {

        // Only the back button is wired to this method, and it closes the screen.
        if (view.getId() == R.id.layout_title_bar_back_iv) {
            finish();
        }

    }
}
