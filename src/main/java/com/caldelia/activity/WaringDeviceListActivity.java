/*
 * Shows a list of devices fetched for the user's current Defend_ID. Tapping a row opens either the
 * warning settings screen or the history screen for that row. initView sets up the recycler and
 * calls getData. getData requests the list, unwraps the result through RxUtil's async transformer
 * and ties the subscription to the activity lifecycle. On success, the rows are copied into mData
 * and a fresh adapter is attached. Its two click listeners read from mData by position, so mData
 * must stay in step with what the adapter shows.
 */
package com.caldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldelia.adapter.WaringDeviceAdapter;
import com.caldelia.data.UserInfoStore;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.WaringDeviceBean;
import com.caldelia.location.util.SpaceItemDecoration;
import com.prirario.cn.R;

import java.util.ArrayList;
import java.util.List;

public class WaringDeviceListActivity extends BaseSimpleActivity {
    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.allredy)
    TextView allredy;
    String search_key = "";
    /**
     * Nothing in this class changes pageNo, so it stays 1 and every response takes the first-page
     * branch in getData.
     */
    private int pageNo = 1;
    WaringDeviceAdapter recycleAdapter;
    Intent intent;
    /**
     * This backing list is shared by reference with each adapter created here. It is cleared and
     * refilled rather than replaced, so the click listeners always index the rows currently shown.
     */
    List<WaringDeviceBean> mData = new ArrayList<>();
    @BindView(R.id.tost)
    TextView tost;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    protected int prePage = 100;
    @BindView(R.id.no_data)
    LinearLayout noDataLL;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests dark status-bar icons. Passing this single flag replaces any other system UI
        // visibility flags already set on the decor view.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        layoutTitleBarTitleTv.setText("告警设备列表");
        // The layout manager and the 10-unit spacing decoration are set once here. Each non-empty
        // response in getData installs another layout manager but adds no further decoration.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new SpaceItemDecoration(10));
        //设置Adapter
        recycleAdapter = new WaringDeviceAdapter(this, mData);
        getData();
    }

    public void getData() {
        NetWorkManager.getInstance().getService().WaringDevice_list(UserInfoStore.getInstance().getDefend_ID())
                .compose(RxUtil.<List<WaringDeviceBean>>handleResultAsync())
                .as(this.<List<WaringDeviceBean>>bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<List<WaringDeviceBean>>() {
                    @Override
                    public void onSuccess(List<WaringDeviceBean> homepageBean) {
                        Log.e("===", "" + homepageBean.size());
                        // An empty first page shows the no-data panel and hides the list, leaving
                        // mData and the current adapter untouched.
                        if (pageNo == 1) {
                            if (homepageBean.size() == 0) {
                                noDataLL.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                noDataLL.setVisibility(View.GONE);
                                // Clearing and refilling keeps the same list object that the
                                // listeners below read from.
                                mData.clear();
                                mData.addAll(homepageBean);
                                recyclerView.setLayoutManager(new LinearLayoutManager(
                                        WaringDeviceListActivity.this));
                                recycleAdapter = new WaringDeviceAdapter(WaringDeviceListActivity.this, mData);
                                recyclerView.setAdapter(recycleAdapter);
                                // The adapter position indexes straight into mData. A row tap
                                // opens WarningSetActivity with that row's OreSensorId and
                                // SensorName under the sensor_id and sensor_name keys that
                                // WarningSetActivity reads.
                                recycleAdapter.setOnItemClickListener(new WaringDeviceAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        Log.e("llx", "预警：" + position);
                                        intent = new Intent(WaringDeviceListActivity.this, WarningSetActivity.class);
                                        intent.putExtra("sensor_id", mData.get(position).getOreSensorId());
                                        intent.putExtra("sensor_name", mData.get(position).getSensorName());
                                        startActivity(intent);
                                    }
                                });
                                // The history action passes SensorId rather than OreSensorId. It
                                // also passes the sensor type, turned into a string by
                                // concatenating it with an empty string; for example, type 3
                                // becomes "3".
                                recycleAdapter.setHistoryClickListener(new WaringDeviceAdapter.HistoryClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        Log.e("llx", "历史数据"+mData.get(position).getOreSensorId() + "---" +
                                                mData.get(position).getOreSiteId() + "---" + mData.get(position).getSensorId()
                                                +"---"+ mData.get(position).getOreSiteNum());
                                        intent = new Intent(WaringDeviceListActivity.this, HistoryDataActivity.class);
                                        intent.putExtra("sensor_id", mData.get(position).getSensorId());
                                        intent.putExtra("sensor_type", mData.get(position).getSensorType() + "");
                                        startActivity(intent);
                                    }
                                });
                                recycleAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                });

    }

    /**
     * allredy is routed to this handler too, but it has no case, so tapping it does nothing.
     */
    @OnClick({R.id.layout_title_bar_back_iv, R.id.allredy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
        }
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    @Override
    public void initData() {

    }

    @Override
    protected int getResouseId() {
        return R.layout.search_result_layout;
    }
}
