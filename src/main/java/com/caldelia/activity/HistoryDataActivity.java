package com.caldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldelia.adapter.HistoryAdapter;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.HistroyDataBean;
import com.prirario.cn.R;

import java.util.ArrayList;
import java.util.List;

/**
 * History rows of one sensor, chosen by the "sensor_id" and "sensor_type" String extras (from
 * AskListActivity, SenSorListActivity's SensorAdapter and WaringDeviceListActivity). Shows the
 * latest page of prePage rows in HistoryAdapter, or the no-data view when there are none.
 */
public class HistoryDataActivity extends BaseSimpleActivity {

    String sensor_id = "";
    String sensor_type = "";
    RecyclerView recyclerView;
    LinearLayout noDataLL;
    HistoryAdapter recycleAdapter;
    List<HistroyDataBean.RowsBean> mData = new ArrayList<>();
    private int pageNo = 1;
    protected int prePage = 100;

    @Override
    protected int getResouseId() {
        return R.layout.search_result_layout;
    }

    @Override
    protected void initView() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ((TextView) findViewById(R.id.layout_title_bar_title_tv)).setText("历史数据");
        findViewById(R.id.layout_title_bar_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sensor_id = getIntent().getStringExtra("sensor_id");
        sensor_type = getIntent().getStringExtra("sensor_type");
        noDataLL = findViewById(R.id.no_data);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recycleAdapter = new HistoryAdapter(this, mData);
        recyclerView.setAdapter(recycleAdapter);
        getData();
    }

    public void getData() {
        NetWorkManager.getInstance().getService().history_data(pageNo, prePage, sensor_id, sensor_type)
                .compose(RxUtil.<HistroyDataBean>handleResultAsync())
                .as(this.<HistroyDataBean>bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<HistroyDataBean>() {
                    @Override
                    public void onSuccess(HistroyDataBean bean) {
                        mData.clear();
                        if (bean.getRows() != null) {
                            mData.addAll(bean.getRows());
                        }
                        noDataLL.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
                        recyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
                        recycleAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }
}
