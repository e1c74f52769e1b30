/*
 * Lists the sensors of the type given in the sensorType intent extra. initView sets the title and
 * calls getData. getData asks sensor_type_list for that type with the stored defend ID. A
 * non-empty result is copied into mData and shown through a new SensorAdapter on the ListView
 * field; an empty one shows the no-data view. The back icon finishes the screen through
 * onViewClicked, which the binding class attaches.
 */
package com.caldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldelia.adapter.SensorAdapter;
import com.caldelia.data.UserInfoStore;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.SensorSiteBean;
import com.prirario.cn.R;

import java.util.ArrayList;
import java.util.List;

public class SenSorListActivity extends BaseSimpleActivity {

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
     * Declared as a ListView, so it takes the SensorAdapter through setAdapter directly and needs
     * no layout manager.
     */
    @BindView(R.id.recyclerView)
    ListView recyclerView;
    SensorAdapter recycleAdapter;

    /**
     * Not changed in this class, so every response takes the first-page branch.
     */
    private int pageNo = 1;
    List<SensorSiteBean> mData = new ArrayList<>();
    protected int prePage = 50;
    /**
     * Read from the intent in initView and sent unchanged as the type filter; it is null if the
     * extra is missing.
     */
    String sensorType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // dark status bar icons
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ButterKnife.bind(this);
    }

    @Override
    protected int getResouseId() {
        return R.layout.sensor_list_layout;
    }

    @Override
    public void initView() {
        layoutTitleBarTitleTv.setText("传感器列表");
        sensorType = getIntent().getStringExtra("sensorType");
        getData();
    }

    public void getData() {
        NetWorkManager.getInstance().getService().sensor_type_list( UserInfoStore.getInstance().getDefend_ID(), sensorType).compose(RxUtil.handleResultAsync())
                .as(bindLifecycle()).subscribe(new ErrorHandleSubscriber<List<SensorSiteBean>>() {
            @Override
            public void onSuccess(List<SensorSiteBean> responseBody) {
                if (pageNo == 1) {
                    // An empty list hides the list view and shows the no-data view; any other size
                    // fills the list.
                    if (responseBody.size()==0){
                        noDataLL.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }else{
                        noDataLL.setVisibility(View.GONE);
                        // Clear then addAll, so the adapter's list holds only this response's
                        // sensors.
                        mData.clear();
                        mData.addAll(responseBody);
                        recycleAdapter = new SensorAdapter(SenSorListActivity.this, mData);
                        recyclerView.setAdapter(recycleAdapter);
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
        // Only the back icon has a case; a click on allredy reaches this switch but does nothing.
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
