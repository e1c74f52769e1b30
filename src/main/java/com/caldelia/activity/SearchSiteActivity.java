/*
 * Shows the ore sites that match a search key passed in the launching intent. initView reads the
 * key and calls getData, which requests page pageNo of prePage rows for the stored defend ID. A
 * first-page result fills mData and a new MessageAdapter. Tapping a row opens AskListActivity with
 * that site's id, name and location. The back icon finishes the screen through onViewClicked,
 * which the binding class attaches.
 */
package com.caldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldelia.data.UserInfoStore;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.adapter.MessageAdapter;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.OreSiteListBean;
import com.prirario.cn.R;

import java.util.ArrayList;
import java.util.List;

public class SearchSiteActivity extends BaseSimpleActivity {

    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.allredy)
    TextView allredy;
    @BindView(R.id.tost)
    TextView tost;
    @BindView(R.id.no_data)
     LinearLayout noDataLL;
    Intent intent;
    /**
     * Replaced in initView by the intent extra, which is null when the extra is missing; it is
     * passed to the request unchanged.
     */
    String search_key = "";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    MessageAdapter recycleAdapter;

    /**
     * Read but not changed in this class, so every response takes the first-page branch.
     */
    private int pageNo = 1;
    List<OreSiteListBean.RowsBean> mData = new ArrayList<>();
    /**
     * Page size sent with each request.
     */
    protected int prePage = 50;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // dark status bar icons
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ButterKnife.bind(this);
    }

    @Override
    protected int getResouseId() {
        return R.layout.search_result_layout;
    }

    @Override
    public void initView() {
        layoutTitleBarTitleTv.setText("搜索结果");
        search_key = getIntent().getStringExtra("search_key");
        getData(search_key);


    }
    public void getData(String search_key) {
        NetWorkManager.getInstance().getService().search_OreSite_list(pageNo, prePage, UserInfoStore.getInstance().getDefend_ID(), search_key).compose(RxUtil.handleResultAsync())
                .as(bindLifecycle()).subscribe(new ErrorHandleSubscriber<OreSiteListBean>() {
            @Override
            public void onSuccess(OreSiteListBean responseBody) {
                if (pageNo == 1) {
                    // Only a null row list shows the no-data view; an empty but non-null list goes
                    // to the else branch and shows an empty list.
                    if (responseBody.getRows()==null){
                        noDataLL.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);

                    }else{
                        noDataLL.setVisibility(View.GONE);
                        // mData is cleared and then refilled so it holds exactly this response;
                        // the adapter gets this same list, so a row's pos indexes straight into
                        // mData.
                        mData.clear();
                        mData.addAll(responseBody.getRows());
                        // The layout manager, adapter and row listener are all created again on
                        // each first-page success.
                        recyclerView.setLayoutManager(new LinearLayoutManager(SearchSiteActivity.this));
                        recycleAdapter = new MessageAdapter(SearchSiteActivity.this, mData);
                        recyclerView.setAdapter(recycleAdapter);
                        recycleAdapter.setOnItemClickListener(new MessageAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int pos) {
                                Intent intent = new Intent(SearchSiteActivity.this, AskListActivity.class);
                                // The site's id, name and location go to AskListActivity under the
                                // keys oreid, name and location.
                                intent.putExtra("oreid",mData.get(pos).getOreSiteId());
                                intent.putExtra("name",mData.get(pos).getName());
                                intent.putExtra("location",mData.get(pos).getSite());
                                startActivity(intent);
                            }
                        });
                        recycleAdapter.notifyDataSetChanged();
                    }


                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });
    }
    @OnClick({R.id.layout_title_bar_back_iv, R.id.allredy})
    public void onViewClicked(View view) {
        // Only the back icon has a case; a click on allredy reaches this switch but matches
        // nothing.
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }
}
