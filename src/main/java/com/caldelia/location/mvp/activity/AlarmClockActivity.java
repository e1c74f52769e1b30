/*
 * Shows the alarms stored on the current device in a swipeable list, and lets the user delete one
 * by swiping or open the add screen. Each onResume first checks that GlobalInfo has a device id
 * and that the device reports its wifi state as on, and only then fetches the alarm list. That
 * fetch replaces the contents of listAlarmDate, the list the adapter was given. A swipe-delete
 * sends the request and removes the row locally at once, without waiting for the reply. Every
 * request Call goes into mCalls so that onDestroy can cancel the ones still pending, and an
 * AlarmClockEvent on the event bus redraws the list from the data already held.
 */
package com.caldelia.location.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavador.companionapp.sdk.AppSdk;
import com.quavador.companionapp.sdk.entity.device.AlarmDateBean;
import com.quavador.companionapp.sdk.entity.device.DeviceBasicInfo;
import com.quavador.companionapp.sdk.global.GlobalInfo;
import com.quavador.companionapp.sdk.http.Callback;
import com.caldelia.location.R;
import com.caldelia.location.adapter.AlarmClockAdapter;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.AlarmClockBean;
import com.caldelia.location.bean.AlarmClockEvent;
import com.caldelia.location.util.SystemBarHelper;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 设置闹钟 布局
 **/
public class AlarmClockActivity extends BaseSimpleActivity implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener  {
    List<AlarmClockBean> mData = new ArrayList<>();
    /**
     * Every Call this screen starts is added here; entries build up with each resume and are
     * cancelled and cleared only in onDestroy.
     */
    private List<Call> mCalls = new ArrayList<Call>();

    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    /**
     * list列表
     */
    @BindView(R.id.practice_test_listView)
    SwipeMenuRecyclerView recyclerView;
    /**
     * 刷新
     */
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * 顶层布局
     */
    @BindView(R.id.title_top_ly)
    RelativeLayout titleTopLy;
    @BindView(R.id.layout_title_bar_right_iv)
    ImageView layoutTitleBarRightIv;
    @BindView(R.id.no_data)
    LinearLayout noDataLl;


    private AlarmClockAdapter recycleAdapter;
    Intent intent;
    /**
     * Handed to the adapter in initView and afterwards only changed in place (clear, addAll,
     * remove), never reassigned, with each change followed by an adapter notification.
     */
    private List<AlarmDateBean> listAlarmDate = new ArrayList<>();

    @Override
    protected void initView() {
        //透明状态栏
        SystemBarHelper.immersiveStatusBar(this);
        SystemBarHelper.setHeightAndPadding(this, titleTopLy);
        // Dark status bar icons are only available from API 23 (M), so older devices keep the
        // default light icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //修改状态栏字体颜色
            SystemBarHelper.immersiveStatusBar(this, 0.0F);
            SystemBarHelper.setStatusBarDarkMode(this);
        }
        layoutTitleBarRightIv.setImageResource(R.drawable.nav_icon_add);
        layoutTitleBarTitleTv.setText("设置闹钟");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recycleAdapter = new AlarmClockAdapter(this, listAlarmDate);
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(swipeMenuItemClickListener);
        recyclerView.setAdapter(recycleAdapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Paired with the unregister call in onDestroy; without this registration onCollectSelect
        // never receives AlarmClockEvent posts.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including coming back from AddAlarmClockActivity,
        // so a newly added alarm shows up through this refetch.
        getDeviceBasicInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the pending calls keeps their callbacks from touching this activity's views
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
        for (Call call : mCalls) {
            call.cancel();
        }
        mCalls.clear();
    }


    private void getDeviceBasicInfo() {

        Log.e("alarmclock", " deviceId= " + GlobalInfo.getCurrentDeviceId());
        // With no device id only a toast is shown and no request is sent, so the list keeps
        // whatever it showed before.
        if (GlobalInfo.getCurrentDeviceId() == null) {
            Toast.makeText(AlarmClockActivity.this, "暂无连接设备,请先连接设备", Toast.LENGTH_LONG).show();

        }else {
            Call call = AppSdk.get().getDeviceApiClient().getDeviceBasicInfo(new Callback<DeviceBasicInfo>() {
                @Override
                public void onSuccess(DeviceBasicInfo object) {
                    // A null result does nothing, an offline device gets a toast, and a failure is
                    // ignored; only an online device leads to getAlarmList.
                    if (object != null) {
                        if(object.isWifiState() == false){
                            Toast.makeText(AlarmClockActivity.this, "设备离线,请先连接设备", Toast.LENGTH_LONG).show();
                        }else {
                            getAlarmList();
                        }
                    }
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                }
            });
            // Only a non-null Call is added, so the cancel loop in onDestroy never meets null.
            if (call != null) {
                mCalls.add(call);
            }
        }
    }

    SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // Each row gets a single right-side Delete item, as tall as the row, with its width
            // taken from a dimension resource.
            int width = getResources().getDimensionPixelSize(R.dimen.a_marign_70);
            SwipeMenuItem deletItem = new SwipeMenuItem(AlarmClockActivity.this)
                    .setTextColor(Color.parseColor("#FFFFFF"))
                    .setBackgroundColor(Color.parseColor("#E72E23"))
                    .setText(R.string.delete)
                    .setTextSize(18)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deletItem);
        }
    };

    SwipeMenuItemClickListener swipeMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge bridge) {
            bridge.closeMenu();
            int direction = bridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = bridge.getAdapterPosition(); // RecyclerView的Item的position。
            // The return value is discarded; only the direction and the adapter position are used
            // below.
            bridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            // Only a right menu is created in swipeMenuCreator, so this is the one direction that
            // carries the Delete item.
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                // delAlarm must run before the remove, because it reads the id at adapterPosition.
                // With [A, B] and a swipe on row 0, delAlarm sends A's id and then A is removed;
                // reversing the order would send B's id instead.
                delAlarm(adapterPosition);
                listAlarmDate.remove(adapterPosition);
                recycleAdapter.notifyItemRemoved(adapterPosition);
                // Switches to the no-data view as soon as the last row is deleted, without waiting
                // for a refetch.
                noDataLl.setVisibility(listAlarmDate.size() ==  0 ? View.VISIBLE : View.GONE);
                recyclerView.setVisibility(listAlarmDate.size() ==  0 ? View.GONE : View.VISIBLE);
            }
        }
    };

    /**
     * 获取闹钟列表信息
     */
    private void getAlarmList() {
        Call call = AppSdk.get().getDeviceApiClient().getAlarmList(new Callback<List<AlarmDateBean>>() {
            @Override
            public void onSuccess(List<AlarmDateBean> alarmDateBeans) {
                // A null list leaves the old rows in place, while an empty list clears them and
                // shows the no-data view.
                if(alarmDateBeans != null){
                    listAlarmDate.clear();
                    listAlarmDate.addAll(alarmDateBeans);
                    Log.d("alarmclock", "getAlarmList alarmDateBeans = " + listAlarmDate.size() + "///////" + alarmDateBeans.toString());
                    recycleAdapter.notifyDataSetChanged();
                    recycleAdapter.notifyItemRangeInserted(0, listAlarmDate.size());
                    // Stops any refresh spinner once new data is in; the failure branch below only
                    // logs, so it leaves the spinner as it is.
                    swipeRefreshLayout.setRefreshing(false);
                    noDataLl.setVisibility(listAlarmDate.size() == 0 ? View.VISIBLE : View.GONE);
                    recyclerView.setVisibility(listAlarmDate.size() == 0 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                Log.e("alarmclock", " getAlarmList errCode = " + errCode + " , errMsg = " + errMsg);
            }
        });
        if (call != null) {
            mCalls.add(call);
        }
    }

    /**
     * 删除闹钟
     */
    private void delAlarm(int position) {
        // position must be a valid index into listAlarmDate; this guard only rejects a null or
        // empty list.
        if(listAlarmDate != null && listAlarmDate.size() > 0){
            List<Integer> ids = new ArrayList<>();
            // The API takes a list of ids, so a one-element list deletes a single alarm.
            ids.add(listAlarmDate.get(position).getId());
            Call call = AppSdk.get().getDeviceApiClient().delAlarm(ids, new Callback<Object>() {
                @Override
                public void onSuccess(Object alarmDateBeans) {
                    // The reply is only logged; the row has already been removed locally whether
                    // or not the device accepts the delete.
                    Log.d("删除闹钟", " delAlarm Object = " + alarmDateBeans);
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                    Log.e("删除闹钟", " delAlarm errCode = " + errCode + " , errMsg = " + errMsg);
                }
            });
            if (call != null) {
                mCalls.add(call);
            }
        }else {
            Log.e("还未设置闹钟", " delAlarm errCode = ");
        }
    }

    /**
     * 接收更新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectSelect(AlarmClockEvent event) {
        getData();
    }


    /**
     * 刷新列表显示
     */
    public void getData() {
        // Redraws from listAlarmDate as it stands and syncs the no-data and list visibility with
        // its size.
        recycleAdapter.notifyDataSetChanged();
        recycleAdapter.notifyItemRangeInserted(0, listAlarmDate.size());
        swipeRefreshLayout.setRefreshing(false);
        noDataLl.setVisibility(listAlarmDate.size() == 0 ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(listAlarmDate.size() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected int getResouseId() {
        // Layout resource id supplied to the base class.
        return R.layout.activity_alarm_clock;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind searches the window's decor view, so the layout must already be
        // attached to the window when this runs.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.layout_title_bar_back_iv, R.id.layout_title_bar_right_iv})
    public void onViewClicked(View view) {
        // The back and add icons share this handler, so the view id tells them apart.
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
            case R.id.layout_title_bar_right_iv:
                //添加
                Intent intent = new Intent(this, AddAlarmClockActivity.class);
                // onActivityResult below only calls super, so request code 11 has no effect here.
                startActivityForResult(intent,11);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }
}
