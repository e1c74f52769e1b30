/*
 * Shows the sensors of one site, whose id, name and location arrive as the oreid, name and
 * location intent extras. initView wires the list and click handlers, then starts two requests: a
 * paged sensor query whose rows fill mData, the list the adapter renders, and a device query whose
 * first device becomes sensor_id and has its fan status fetched. sensor_id is the filter used by
 * refresh, the device picker and the history and detail screens. listSensorId keeps the filter of
 * the rows on screen, so load-more keeps paging the same list. Rows can be swiped to delete their
 * sensor, and most buttons open another screen and pass it the site id.
 */
package com.caldelia.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldelia.adapter.AskListAdapter;
import com.caldelia.adapter.EasyJianCeAdapter;
import com.caldelia.data.UserInfoStore;
import com.caldelia.entity.FengJiStatusEntity;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.DataBean;
import com.caldelia.location.bean.EquipmentBean;
import com.caldelia.location.bean.SensorDataBean;
import com.caldelia.location.publicview.JianCeBottomDialog;
import com.caldelia.location.util.SpaceItemDecoration;
import com.caldelia.location.util.SystemBarHelper;
import com.caldelia.location.util.ToastUtils;
import com.prirario.cn.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both the pull-to-refresh and the load-more listener of its own list, so both gestures
 * end in getData with a different page number.
 */
public class AskListActivity extends BaseSimpleActivity implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener {

    @BindView(R.id.practice_test_listView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)

    SwipeRefreshLayout historyRefreshLy;
    @BindView(R.id.no_data)
    LinearLayout noDataLL;
    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.add_device)
    RelativeLayout mAddDevice;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.data_defend)
    TextView mDataDefend;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.addres)
    TextView mAddres;
    @BindView(R.id.device_name)
    TextView mDevicename;
    @BindView(R.id.wind)
    TextView mWind;
    @BindView(R.id.yujing_set)
    TextView mYujingSet;
    @BindView(R.id.change_dushu)
    TextView change_dushu;
     @BindView(R.id.scan_code)
    ImageView scancode;
    /**
     * Devices of the site as returned by getDeviceList, replaced only when that response is
     * non-empty; the device picker in onViewClicked indexes into it by position.
     */
    List<EquipmentBean> devicelistmData = new ArrayList<EquipmentBean>();

    Dialog dialog;
    private AskListAdapter recycleAdapter;
    Intent intent;
    /**
     * The list handed to the adapter in initView; it is cleared, appended to and removed from in
     * place and never reassigned, and each change is followed by notifyDataSetChanged.
     */
    List<SensorDataBean.RowsBean> mData = new ArrayList<>();
    String ore_id = "";
    String ore_name = "";
    String ore_site = "";
    String zhuji_id = "";
    @BindView(R.id.title_top_ly)
    RelativeLayout titleTopLy;

    /**
     * Gives each row one right-side delete item whose width comes from a dimension resource, so it
     * follows screen density.
     */
    SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.a_marign_70);
            // 高度 -1 即 MATCH_PARENT
            rightMenu.addMenuItem(new SwipeMenuItem(AskListActivity.this).setTextColor(Color.parseColor("#FFFFFF"))
                    .setBackgroundColor(Color.parseColor("#E72E23")).setText("删除设备").setTextSize(18)
                    .setWidth(width).setHeight(-1));
        }
    };

    SwipeMenuItemClickListener swipeMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            // The row is captured before the request and dropped only once the delete succeeds.
            final int adapterPosition = menuBridge.getAdapterPosition();
            menuBridge.getPosition();
            // -1 为右侧菜单
            if (direction == -1) {
                Log.e("llx", "历史数据" + adapterPosition);
                final SensorDataBean.RowsBean row = mData.get(adapterPosition);
                // The request sends the row's ore sensor id, not its sensor id. It is bound to the
                // activity lifecycle, and a failure only reaches the base subscriber's error
                // handling, so the row stays in the list.
                NetWorkManager.getInstance().getService().dele_device(row.getOreSensorId())
                        .compose(RxUtil.<DataBean>handleResultAsync())
                        .as(AskListActivity.this.<DataBean>bindLifecycle())
                        .subscribe(new ErrorHandleSubscriber<DataBean>() {
                            @Override
                            public void onSuccess(DataBean dataBean) {
                                ToastUtils.showToast(AskListActivity.this, "删除成功");
                                // Removing the captured object instead of the index means rows
                                // appended by a load-more while the request ran cannot shift a
                                // different row into the deleted position.
                                mData.remove(row);
                                recycleAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        });
            }
        }
    };

    @Override
    protected int getResouseId() {
        return R.layout.activity_punch_card_list;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        SystemBarHelper.immersiveStatusBar(this);
        SystemBarHelper.setHeightAndPadding(this, titleTopLy);
        // The dark status-bar setting is applied only from API 23, the first level where a light
        // status bar with dark icons is supported.
        if (Build.VERSION.SDK_INT >= 23) {
            SystemBarHelper.immersiveStatusBar(this, 0);
            SystemBarHelper.setStatusBarDarkMode(this);
        }
        ore_id = getIntent().getStringExtra("oreid");
        ore_name = getIntent().getStringExtra("name");
        ore_site = getIntent().getStringExtra("location");
        layoutTitleBarTitleTv.setText(ore_name);
        mName.setText(ore_name);
        mAddres.setText(ore_site);
        // sensor_id is read when the click happens. By then it may be the first device set by
        // getDeviceList or the one chosen in the picker, rather than the initial "suoyou".
        findViewById(R.id.detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AskListActivity.this, FengJiStatusActivity.class);
                intent.putExtra("sensor_id",sensor_id);
                startActivity(intent);
            }
        });
        //设置布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new SpaceItemDecoration(30));
        recycleAdapter = new AskListAdapter(this, mData);

        // User type "1" loses the edit, add-device and data-maintenance entries, and type "2"
        // gains the warning, direction and scan entries. Any other type keeps the layout's default
        // visibility.
        if (UserInfoStore.getInstance().getUserType().equals("1")) {
            edit.setVisibility(View.GONE);
            mAddDevice.setVisibility(View.GONE);
            mDataDefend.setVisibility(View.GONE);
        }


        if (UserInfoStore.getInstance().getUserType().equals("2")) {
            mYujingSet.setVisibility(View.VISIBLE);
            change_dushu.setVisibility(View.VISIBLE);
            scancode.setVisibility(View.VISIBLE);
        }

        
        // Stable ids must be set before setAdapter, because RecyclerView refuses to change this
        // once the adapter has registered observers.
        recycleAdapter.setHasStableIds(true);

        // 为mRecyclerView设置适配器
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(swipeMenuItemClickListener);
        recyclerView.setAdapter(recycleAdapter);
        historyRefreshLy.setOnRefreshListener(this);
        // The default footer triggers onLoadMore when the list is scrolled to its end; the footer
        // state is then driven by the loadMoreFinish calls in getData.
        recyclerView.useDefaultLoadMore();
        recyclerView.setLoadMoreListener(this);

        // A tap on the row body opens the warning settings for that row, passing its ore sensor id
        // and name.
        recycleAdapter.setOnItemClickListener(new AskListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.e("llx","预警："+position);
                intent = new Intent(AskListActivity.this, WarningSetActivity.class);
                intent.putExtra("sensor_id", mData.get(position).getOreSensorId());
                intent.putExtra("sensor_name", mData.get(position).getSensorName());
                startActivity(intent);
            }
        });

        recycleAdapter.setHistoryClickListener(new AskListAdapter.HistoryClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.e("llx","历史数据"+ mData.get(position).getSensorId()+"==="+ mData.get(position).getSensorType());

                // Both branches start HistoryDataActivity with the row's sensor id and type. This
                // listener is replaced when getData shows a non-empty first page.
                if(mData.get(position).getSensorType().equals("10")){
                    intent = new Intent(AskListActivity.this, HistoryDataActivity.class);
                    intent.putExtra("sensor_id",mData.get(position).getSensorId());
                    intent.putExtra("sensor_type",mData.get(position).getSensorType());
                    startActivity(intent);
                }else {
                    intent = new Intent(AskListActivity.this, HistoryDataActivity.class);
                    intent.putExtra("sensor_id",mData.get(position).getSensorId());
                    intent.putExtra("sensor_type",mData.get(position).getSensorType());
                    startActivity(intent);
                }

            }
        });

        recycleAdapter.notifyDataSetChanged();

        //二维码扫描
        scancode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                boolean hasCameraPermission;
                // Only the current grant is checked; no permission request is made, so without the
                // camera permission a tap just shows a toast.
                hasCameraPermission = getPackageManager().checkPermission(Manifest.permission.CAMERA, getPackageName()) == PackageManager.PERMISSION_GRANTED;
                if (hasCameraPermission) {
                    //扫描二维码
                    Intent intent = new Intent(AskListActivity.this, ScanCodeActivity.class);
                    intent.putExtra("oreid", ore_id);
                    startActivity(intent);
                } else {
                    com.blankj.utilcode.util.ToastUtils.showShort("请授权允许打开摄像头权限");
                }


            }

        });
        // The first load uses the initial filter "suoyou" because getDeviceList has not answered
        // yet. Its later change of sensor_id does not reload the list.
        pageNo = 1;
        getData(sensor_id);
        getDeviceList(ore_id);
    }

    /**
     * 获取设备列表
     */
    public void getDeviceList(String oreid) {
        // Loads the site's devices for the title-bar picker and uses the first device to pick
        // sensor_id and show its fan status.
        NetWorkManager.getInstance().getService().All_Device_list(oreid).
                compose(RxUtil.<List<EquipmentBean>>handleResultAsync()).
                as(this.<List<EquipmentBean>>bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<List<EquipmentBean>>() {
                    @Override
                    public void onSuccess(List<EquipmentBean> de) {
                        Log.e("数组==123..---", de.size() + "");
                        // With no devices the title shows the unbound label, and the fan panel is
                        // hidden only while sensor_id is still the "suoyou" filter.
                        if (de.size() == 0) {
                            layoutTitleBarRightTv.setText("未绑定设备");
                            if(sensor_id.equals("suoyou")){
                                fengjiview.setVisibility(View.GONE);
                            }
                        } else {
                            fengjiview.setVisibility(View.VISIBLE);
                            // Overwrites sensor_id with the first device's sensor id. Refresh, the
                            // detail button and history then use it, but the rows already shown
                            // are not reloaded.
                            sensor_id = de.get(0).getSensorId();
                            getFengJiStaus(sensor_id);
                            devicelistmData.clear();
                            devicelistmData.addAll(de);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
    }

    /**
     * One-based page number: onLoadMore advances it, refresh, the picker and initView reset it to
     * 1, and a failed load-more steps it back.
     */
    private int pageNo = 1;

    @Override
    public void onRefresh() {
        // The spinner is stopped right away instead of when the response arrives, and the reload
        // uses sensor_id, which may differ from the filter of the rows on screen.
        pageNo = 1;
        getData(sensor_id);
        historyRefreshLy.setRefreshing(false);
    }

    /**
     * Page size sent with every sensor query; the picker resets it to 20.
     */
    protected int prePage = 20;

    @Override
    public void onLoadMore() {
        // Uses listSensorId, so the next page belongs to the list on screen even if sensor_id has
        // changed since.
        pageNo++;
        getData(listSensorId);
    }

    /**
     * The filter the shown rows were loaded with, so load-more asks for the next page of the same
     * list.
     */
    String listSensorId = "suoyou";

    /**
     * Current sensor filter, "suoyou" until a device is loaded or picked.
     */
    String sensor_id = "suoyou";
    @BindView(R.id.fengjiview)
    RelativeLayout fengjiview;
    @BindView(R.id.fjstaus)
    TextView staus;
    public void getFengJiStaus(String s) {
        NetWorkManager.getInstance().getService().getFengJi_status(s).
                compose(RxUtil.<FengJiStatusEntity>handleResultAsync()).
                as(this.<FengJiStatusEntity>bindLifecycle()).
                subscribe(new ErrorHandleSubscriber<FengJiStatusEntity>() {
                    @Override
                    public void onSuccess(FengJiStatusEntity status) {
                        // Codes 1 and 2 both show running in green and 3 shows stopped in red; any
                        // other code leaves the previous text and color.
                        if (status.getOperatingStatus()==1){
                            staus.setText("运行中");
                            staus.setTextColor(Color.parseColor("#83d383"));
                        }if (status.getOperatingStatus()==2){
                            staus.setText("运行中");
                            staus.setTextColor(Color.parseColor("#83d383"));
                        }if (status.getOperatingStatus()==3){
                            staus.setText("停止");
                            staus.setTextColor(Color.RED);
                        }




                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        // String.valueOf shows "null" when the error has no message, instead of
                        // throwing.
                        staus.setText(String.valueOf(error.getMessage()));
                        staus.setTextColor(Color.RED);
                    }
                });
    }
    public void getData(String sensor_id) {


        // The page is captured so the callback knows which page it answers. For example, if a
        // refresh resets pageNo to 1 while page 3 is loading, the page-3 response is still
        // appended rather than treated as a first page.
        final int page = pageNo;
        NetWorkManager.getInstance().getService().findOreSensorsBySiteId(page, prePage, ore_id, sensor_id)
                .compose(RxUtil.<SensorDataBean>handleResultAsync()).as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<SensorDataBean>() {
                    @Override
                    public void onSuccess(SensorDataBean dataBean) {

                        if (page == 1) {
                            // Only a successful first page records its filter, so load-more keeps
                            // using the filter of the rows actually shown.
                            listSensorId = sensor_id;
                            // An empty first page swaps the list for the no-data view but leaves
                            // mData and the load-more footer as they were.
                            if (dataBean.getRows().size() == 0) {
                                noDataLL.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                mWind.setText("风量:"+dataBean.getAirFlaw());

                                noDataLL.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                Log.i("当前数据大小", "==" + dataBean.getRows().size());
                                mData.clear();
                                mData.addAll(dataBean.getRows());
                                // The adapter built in initView shows mData and keeps its warning
                                // listener; the history click listener is attached to it again here.
                                recycleAdapter.setHistoryClickListener(new AskListAdapter.HistoryClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        Log.e("llx","历史数据"+ mData.get(position).getSensorId()+"==="+ mData.get(position).getSensorType());
                                        intent = new Intent(AskListActivity.this, HistoryDataActivity.class);
                                        intent.putExtra("sensor_id",mData.get(position).getSensorId());
                                        intent.putExtra("sensor_type",mData.get(position).getSensorType());
                                        startActivity(intent);

                                    }
                                });
                                recycleAdapter.notifyDataSetChanged();
                                historyRefreshLy.setRefreshing(false);
                                // A full first page keeps load-more enabled (second argument
                                // true), even when it returned fewer than prePage rows.
                                recyclerView.loadMoreFinish(false, true);
                            }
                        } else {
                            if (dataBean.getRows().size() == 0) {
                                historyRefreshLy.setRefreshing(false);
                                // An empty later page passes false as the second argument, which
                                // marks the list as exhausted so the footer stops asking for
                                // pages.
                                recyclerView.loadMoreFinish(false, false);

                            } else {
                                Log.i("数据大小", "==" + dataBean.getRows().size());
                                mData.addAll(dataBean.getRows());
                                recycleAdapter.notifyDataSetChanged();
                                historyRefreshLy.setEnabled(true);
                                recyclerView.loadMoreFinish(false, true);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed later page steps pageNo back so the next scroll retries it. For
                        // example, if page 3 fails, pageNo becomes 2 and the next onLoadMore
                        // requests 3 again; a failed first page changes nothing.
                        if (page > 1) {
                            pageNo = page - 1;
                            recyclerView.loadMoreFinish(false, true);
                        }
                    }
                });
    }


    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler below to this activity's views after
        // the base onCreate has run.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.layout_title_bar_back_iv, R.id.edit, R.id.history_data, R.id.layout_title_bar_right_tv, R.id.data_defend, R.id.add_device, R.id.change_dushu,R.id.yujing_set})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
            case R.id.edit:
                this.intent = new Intent(this, EditLocationActivity.class);
                this.intent.putExtra("oreid",ore_id);
                startActivity(this.intent);
                break;

            case R.id.history_data:
                this.intent = new Intent(this, HistoryDataActivity.class);
                this.intent.putExtra("sensor_id",sensor_id);
                startActivity(this.intent);
                break;

            case R.id.layout_title_bar_right_tv:
                // The picker only opens once getDeviceList has filled devicelistmData; until then
                // a tap shows a toast.
                if (devicelistmData.size() == 0) {
                    ToastUtils.showToast(this, "暂无设备可选择");
                } else {
                    final JianCeBottomDialog playListBottomAnimDialog = new JianCeBottomDialog(this);
                    playListBottomAnimDialog.setData(devicelistmData,-1);
                    playListBottomAnimDialog.show();
                    playListBottomAnimDialog.musicAdapter.setOnItemClickListener(new EasyJianCeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View itemView, final int position) {
                            Log.e("歌名==",devicelistmData.get(position).getEquipmentName() + "第几个==" + position);
                            layoutTitleBarRightTv.setText(devicelistmData.get(position).getEquipmentName());
                            // Picking a device restarts paging from page 1 with the default page
                            // size. The device's sensor id becomes the new filter for refresh,
                            // detail and history.
                            pageNo = 1;
                            prePage = 20;
                            sensor_id = devicelistmData.get(position).getSensorId();
                            getData(devicelistmData.get(position).getSensorId());
                            playListBottomAnimDialog.dismiss();
                        }


                    });
                }

                break;


            case R.id.data_defend:
                this.intent = new Intent(this, DataDefendActivity.class);
                this.intent.putExtra("oreid",ore_id);
                startActivity(this.intent);
                break;

            case R.id.add_device:
                this.intent = new Intent(this, OpenBluetoothActivity.class);
                this.intent.putExtra("oreid",ore_id);
                startActivity(this.intent);
                break;

            case R.id.change_dushu:
                this.intent = new Intent(this, FengxiangActivity.class);
                this.intent.putExtra("oreSiteId",ore_id);
                startActivity(this.intent);
                break;

             case R.id.yujing_set:
                //预警设置页面
                this.intent = new Intent(this, UpdateRatioActivity.class);
                this.intent.putExtra("oreid",ore_id);
                startActivity(this.intent);
                break;
            default:
                break;
        }
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Any system font scale other than 1.0 is overwritten with default settings, so text keeps
        // its designed size. Each call checks again, and after a reset the check finds 1.0 and
        // skips the update.
        if (res.getConfiguration().fontScale != 1.0F) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//重置
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

}
