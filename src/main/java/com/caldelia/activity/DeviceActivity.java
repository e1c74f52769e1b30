/*
 * Runs a screen of buttons. Each button sends one request through AppSdk's device or media-control
 * client and shows the result in a single status TextView. onCreate puts the account's user id and
 * a fixed device id into GlobalInfo, then routes every button to onClick, which calls one request
 * method. getDeviceNetWork replaces that device id and keeps the reported network state, which
 * getOAuth reads later to choose its client id. getAlarmList and getScheduleList fill the caches
 * that delAlarm and delSchedule read, so a fetch must succeed before a delete can act. Each
 * returned call is kept in one of two lists, by its type, so that onDestroy can cancel it.
 */
package com.caldelia.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.quavador.companionapp.sdk.AppSdk;
import com.quavador.companionapp.sdk.entity.device.AlarmDateBean;
import com.quavador.companionapp.sdk.entity.device.ChatMessageDataResult;
import com.quavador.companionapp.sdk.entity.device.DeviceBasicInfo;
import com.quavador.companionapp.sdk.entity.device.DeviceNetState;
import com.quavador.companionapp.sdk.entity.device.ScheduleDateBean;
import com.quavador.companionapp.sdk.entity.music.Volume;
import com.quavador.companionapp.sdk.global.GlobalInfo;
import com.quavador.companionapp.sdk.http.Callback;
import com.quavador.dca.bean.DeviceBean;
import com.quavador.dui.account.AccountManager;
import com.quavador.dui.account.OAuthCodeListener;
import com.quavador.dui.account.OAuthManager;
import com.caldelia.location.mvp.LoginSP;
import com.prirario.cn.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * One listener instance serves every button; onClick tells them apart by view id, so a new button
 * needs both a registration in onCreate and a case in the switch.
 */
public class DeviceActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "DeviceActivity";

    /**
     * The only on-screen output. Every request writes its result here, so the text shows whichever
     * request finished last, not the one that was clicked last.
     */
    private TextView textView;
    /**
     * Stays null until getDeviceNetWork succeeds with a non-null result. getOAuth reads it only to
     * pick a client id, and falls back to GlobalInfo when it is null.
     */
    private DeviceNetState mDeviceNetState;

    /** 设备绑定、查询、解绑的请求 **/
    private List<Call> mCallList = new ArrayList<>();
    /**
     * Public and static, so one value is shared by every instance of this activity. bindDevice,
     * modifyDeviceName and queryDialogRecord send it as the product id.
     */
    public static String productId = "YOUR_PRODUCT_ID";

    /**
     * Holds the Retrofit calls returned by the SDK, as opposed to the OkHttp calls kept in
     * mCallList. Entries are never removed when a request finishes, so the list grows with each
     * click until onDestroy cancels what is left.
     */
    private List<retrofit2.Call> mCalls = new ArrayList<>();
    /**
     * Filled by getAlarmList and read by delAlarm, which removes only the first entry. It starts
     * empty, so delAlarm reports no alarms until a fetch succeeds.
     */
    private List<AlarmDateBean> listAlarmDate = new ArrayList<>();
    /**
     * Filled by getScheduleList and read by delSchedule. Unlike the alarm cache, it is emptied
     * before each successful fetch stores its result.
     */
    private List<ScheduleDateBean> listScheduleDate = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before setContentView, because the activity's window is set up
        // there.
        super.onCreate(savedInstanceState);
        // The layout must contain the status view and every button id registered below, or
        // findViewById returns null and the setOnClickListener call throws.
        setContentView(R.layout.activity_device);

        // Concatenating with an empty string turns the account's user id into the text form that
        // GlobalInfo stores. getOAuth later sends this value when it requests an auth code.
        GlobalInfo.setCurrentUserId(""+ AccountManager.getInstance().getUserId());
        // A fixed starting device id. addAlarm and addSchedule read it through GlobalInfo until a
        // successful getDeviceNetWork replaces it with the id the device reports.
        GlobalInfo.setCurrentDeviceId("00000000100220181120704f08000ea2");

        // Looked up once and reused by every callback, so callbacks never repeat the lookup.
        textView = findViewById(R.id.device_status);

        //设备
        findViewById(R.id.get_device_network).setOnClickListener(this);
        findViewById(R.id.bind_device).setOnClickListener(this);
        findViewById(R.id.query_devices).setOnClickListener(this);
        findViewById(R.id.unbind_device).setOnClickListener(this);
        findViewById(R.id.modify_device).setOnClickListener(this);
        findViewById(R.id.btn_device_status).setOnClickListener(this);
        findViewById(R.id.ble_control).setOnClickListener(this);

        //控制音量
        findViewById(R.id.set_volume).setOnClickListener(this);
        findViewById(R.id.get_volume).setOnClickListener(this);

        //闹钟
        findViewById(R.id.btn_get_alarm_list).setOnClickListener(this);
        findViewById(R.id.btn_add_alarm).setOnClickListener(this);
        findViewById(R.id.btn_del_alarm).setOnClickListener(this);

        //日程
        findViewById(R.id.btn_get_schedule_list).setOnClickListener(this);
        findViewById(R.id.btn_add_schedule).setOnClickListener(this);
        findViewById(R.id.btn_del_schedule).setOnClickListener(this);

        //留言
        findViewById(R.id.btn_get_new_message).setOnClickListener(this);
        findViewById(R.id.post_send_message).setOnClickListener(this);
        findViewById(R.id.get_Message_Read).setOnClickListener(this);

        //对话记录
        findViewById(R.id.dialogue_records).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Ids that have no case here fall through without doing anything. Each case sends exactly
        // one request and does not wait for it.
        switch (view.getId()){

            case R.id.get_device_network: //获取设备的网络状态
                getDeviceNetWork();
                break;

            case R.id.bind_device: //绑定设备
                bindDevice();
                break;

            case R.id.query_devices: //查询所有已绑定设备
                queryDevices();
                break;

            case R.id.unbind_device: //解绑设备
                unbindDevice();
                break;

            case R.id.modify_device: //修改设备名称
                modifyDeviceName();
                break;
            case R.id.ble_control: // 进行蓝牙操作
                // The button always passes true, so this screen can only send the "on" state. The
                // setBluetoothState method itself accepts either value.
                setBluetoothState(true);
                break;
            case R.id.btn_device_status: //获取设备基本信息
                getDeviceBasicInfo();
                break;

            case R.id.set_volume: //控制音量
                setVolume();
                break;

            case R.id.get_volume: //获取音量
                getVolume();
                break;

            case R.id.btn_get_alarm_list:// 获取闹钟列表
                getAlarmList();
                break;

            case R.id.btn_add_alarm: //给设备添加闹钟
                addAlarm();
                break;
            case R.id.btn_del_alarm: //删除设备上的闹钟
                delAlarm();
                break;
            case R.id.btn_get_schedule_list: // 获取日程列表
                getScheduleList();
                break;
            case R.id.btn_add_schedule: // 给设备添加日程
                addSchedule();
                break;
            case R.id.btn_del_schedule: // 给设备删除日程
                delSchedule();
                break;
            case R.id.btn_get_new_message: // 获取留言
                // Asks for the first page, using a page size of 30 messages.
                getNewMessage(1, 30);
                break;
            case R.id.post_send_message: // 发送留言
                postSendMessage();
                break;
            case R.id.get_Message_Read: // 留言设置成已阅读状态
                getMessageRead();
                break;

            case R.id.dialogue_records: //对话记录
                queryDialogRecord();
                break;
            }

    }

    /**
     * 获取设备的网络状态
     */
    private void getDeviceNetWork(){
        // The uid joins the user id and the current time in milliseconds with an underscore. For
        // example, user 42 at millisecond 12345 gives "42_12345", so every click produces a
        // different uid.
        String uid = AccountManager.getInstance().getUserId() + "_" + String.valueOf(System.currentTimeMillis());
        Log.d(TAG, "getDeviceNetWork  uid = " + uid);
        // On success the result is cached, the device id is pushed to GlobalInfo and LoginSP, and
        // the text is shown. On failure only the error is shown.
        retrofit2.Call deviceNetWork = AppSdk.get().getDeviceApiClient().getDeviceNetWork(uid, new Callback<DeviceNetState>() {
            @Override
            public void onSuccess(DeviceNetState deviceNetState) {
                // A null success result changes nothing: the cached state, the device id and the
                // status text all keep their previous values.
                if(deviceNetState!=null){
                    mDeviceNetState = deviceNetState;
                    Log.d(TAG, "repeateGetDeviceNetwork \n " +
                            "getProductId = " + deviceNetState.getProductId() + " , " +
                            "isNetworkConnected = " + deviceNetState.isNetworkConnected() + " , " +
                            "deviceId = " + deviceNetState.getDeviceId());
                    // Later alarm and schedule requests now target the device reported here
                    // instead of the fixed id set in onCreate; the player screens read it from
                    // LoginSP.
                    GlobalInfo.setCurrentDeviceId(deviceNetState.getDeviceId());
                    LoginSP.getInstance().setDevice_id(deviceNetState.getDeviceId());
                    textView.setText(deviceNetState.toString());
                }
            }

            @Override
            public void onFailure(int i, String s) {
                // On failure the cached state and the device id are left unchanged, so later
                // requests still target the previous device.
                textView.setText("onFailure errCod : " + i + " , errMsg : " + s);
            }
        });
        // Only calls that are not null are stored, so onDestroy can iterate over the list without
        // finding null entries from this method.
        if(deviceNetWork != null){
            mCalls.add(deviceNetWork);
        }
    }


    /**--------------------------------------------- 绑定设备--------------------------------------------------------**/
    /**
     * 获取授权码
     */
    public void getOAuth(){
        // Starts a chain: get an auth code, upload it with this verifier, then bind the device.
        // The verifier is generated fresh on each call.
        String codeVerifier = OAuthManager.getInstance().genCodeVerifier();
        Log.i(TAG, "getOAuth  codeVerifier = " + codeVerifier);
        // Only the challenge derived from the verifier goes out with the auth-code request. The
        // plain verifier stays local until sendOAuthInfo sends it together with the code.
        String codeChallenge = OAuthManager.getInstance().genCodeChallenge(codeVerifier);
        // The listener is registered before requestAuthCode is called, so a result that arrives
        // right away still has somewhere to go. The lambda captures this call's verifier.
        OAuthManager.getInstance().setOAuthListener(new OAuthCodeListener() {
            @Override
            public void onError(String errCod) {
                // On error the chain stops here: nothing is uploaded, nothing is bound, and the
                // status text is not updated.
                Log.i(TAG, "getOAuth  errCode = " + errCod);

            }

            @Override
            public void onSuccess(String authCode) {
                Log.i(TAG, "getOAuth  authCode = " + authCode);
                // Passes the code and the verifier generated above, which must belong to the same
                // request, to the upload step.
                sendOAuthInfo(authCode, codeVerifier);
            }
        });
        // Uses the client id the device reported, if getDeviceNetWork has succeeded and that id is
        // not empty. Otherwise it uses GlobalInfo.clientid. Run the network-state request first to
        // get the device's own id.
        String clientid = mDeviceNetState != null && !TextUtils.isEmpty(mDeviceNetState.getClientId())?mDeviceNetState.getClientId():GlobalInfo.clientid;
        // Uses the user id set in onCreate and the redirect URI from GlobalInfo. The result comes
        // back through the listener registered above.
        OAuthManager.getInstance().requestAuthCode(GlobalInfo.getCurrentUserId(), codeChallenge, GlobalInfo.redirectUri, clientid);
    }

    /**
     * 上传获取的授权码和codeVerifier，成功后绑定设备
     *
     * @param authCode
     * @param codeVerifier
     */
    public void sendOAuthInfo(String authCode,String codeVerifier){
        // Runs once OAuthManager delivers an auth code. It uploads the code and its verifier, and
        // only a successful upload goes on to bindDevice.
        retrofit2.Call sendOAuthInfo = AppSdk.get().getDeviceApiClient().sendOAuthInfo(authCode, codeVerifier, new Callback<Object>() {
            @Override
            public void onSuccess(Object o) {
                Log.i(TAG, "sendOAuthInfo  o = " + o);
                // Binding starts only after the upload succeeds. If the upload fails, the error is
                // only logged and the status text stays as it was.
                bindDevice();
            }

            @Override
            public void onFailure(int i, String s) {
                Log.i(TAG, "sendOAuthInfo  errCode = " + i + " , errMsg = " + s);
            }
        });
        if(sendOAuthInfo != null){
            mCalls.add(sendOAuthInfo);
        }
    }


    /**
     * 绑定设备
     */
    private void bindDevice(){
        // Describes the device to bind: a fixed device name, the shared productId, and a display
        // alias and type. modifyDeviceName sends the same fields but a different alias.
        DeviceBean bean = new DeviceBean();
        bean.setDeviceName("0000000010022018112000e04ce93465");
        bean.setProductId(productId);
        bean.setDeviceAlias("测试");
        bean.setDeviceType("带屏音箱");
        // This client method returns an OkHttp call, not a Retrofit one, so the call goes into
        // mCallList.
        Call call = AppSdk.get().getDeviceApiClient().bindDevice(bean, new Callback<Object>() {
            @Override
            public void onSuccess(Object o) {
                Log.i(TAG, "bindDevice  o = " + o);
                textView.setText("绑定设备成功");
            }

            @Override
            public void onFailure(int i, String s) {
                Log.i(TAG, "bindDevice  errCode = " + i + " , errMsg = " + s);
                textView.setText("onFailure errCod : " + i + " , errMsg : " + s);
            }
        });

        if(call !=null){
            mCallList.add(call);
        }
    }
    /**--------------------------------------------- 绑定设备--------------------------------------------------------**/

    /**
     * 查询所有已绑定智能设备
     */
    private void queryDevices(){
        // Lists the devices bound to the current account. The result is shown through the list's
        // toString.
        Call call = AppSdk.get().getDeviceApiClient().queryDevices(new Callback<List<DeviceBean>>() {
            @Override
            public void onSuccess(List<DeviceBean> deviceBeans) {
                Log.i(TAG, "queryDevices success ");
                // A null result and an empty list both show the "no device bound" message. Only a
                // non-empty list is printed.
                if(deviceBeans!=null && deviceBeans.size()>0){
                    textView.setText(deviceBeans.toString());
                }else{
                    textView.setText("您还未绑定设备");
                }
            }

            @Override
            public void onFailure(int i, String s) {
                Log.e(TAG, "onFailure errCod : " + i + " , errMsg : " + s);
                textView.setText("onFailure errCod : " + i + " , errMsg : " + s);
            }
        });
        if(call != null){
            mCallList.add(call);
        }
    }

    /**
     * 解绑设备
     */
    private void unbindDevice(){
        // Takes no device argument. Which device is unbound is not chosen in this method.
        Call call = AppSdk.get().getDeviceApiClient().unbindDevice(new Callback<Object>() {
            @Override
            public void onSuccess(Object o) {
                Log.d(TAG, "unbindDevice o = " + o);
                textView.setText("解绑成功");
            }

            @Override
            public void onFailure(int i, String s) {
                Log.e(TAG, "unbindDevice errCode = " + i + " , errMsg = " + s);
                textView.setText("onFailure errCod : " + i + " , errMsg : " + s);
            }
        });
        if(call != null){
            mCallList.add(call);
        }
    }

    /**
     * 修改设备名称：通过 bindDevice 传入新的 deviceAlias
     */
    private void modifyDeviceName(){
        // Renames the device by sending bindDevice again with the same device name and product id
        // and a new alias.
        DeviceBean bean = new DeviceBean();
        bean.setDeviceName("0000000010022018112000e04ce93465");
        bean.setProductId(productId);
        bean.setDeviceAlias("测试——修改设备名称");
        bean.setDeviceType("带屏音箱");
        // Since this is the same bind request, success shows the same bind-success text and logs
        // the same tags as bindDevice.
        Call call = AppSdk.get().getDeviceApiClient().bindDevice(bean, new Callback<Object>() {
            @Override
            public void onSuccess(Object o) {
                Log.i(TAG, "bindDevice  o = " + o);
                textView.setText("绑定设备成功");
            }

            @Override
            public void onFailure(int i, String s) {
                Log.i(TAG, "bindDevice  errCode = " + i + " , errMsg = " + s);
                textView.setText("onFailure errCod : " + i + " , errMsg : " + s);
            }
        });
        if(call !=null){
            mCallList.add(call);
        }

    }


    /**
     * 控制蓝牙
     */
    public void setBluetoothState(boolean isOpen){
       // Sends the requested state to the device and stores the Retrofit call for cancelling in
       // onDestroy.
       retrofit2.Call call = AppSdk.get().getDeviceApiClient().setBluetoothState(isOpen, new Callback<Object>() {
            @Override
            public void onSuccess(Object o) {
                Log.d(TAG,"setBluetoothState o = " + o);
                textView.setText("蓝牙操作成功 ");
            }

            @Override
            public void onFailure(int i, String s) {
                Log.d(TAG, "setBluetoothState errCode = " + i + " , errMsg = " + s);
                textView.setText("onFailure errCod : " + i + " , errMsg : " + s);
            }
        });
        if(call != null){
            mCalls.add(call);
        }

    }

    private void getDeviceBasicInfo(){
        // Fetches the device's basic info. A null success result leaves the status text unchanged.
        retrofit2.Call deviceBasicInfo = AppSdk.get().getDeviceApiClient().getDeviceBasicInfo(new Callback<DeviceBasicInfo>() {
            @Override
            public void onSuccess(DeviceBasicInfo deviceBasicInfo) {
                if(deviceBasicInfo!=null){

                    textView.setText(deviceBasicInfo.toString());
                }
            }

            @Override
            public void onFailure(int i, String s) {
                textView.setText("onFailure errCod : " + i + " , errMsg : " + s);
            }
        });
        if(deviceBasicInfo != null){
            mCalls.add(deviceBasicInfo);
        }
    }

    /**--------------------获取音量-----------------------------------**/
    /**
     * 获取音量
     */
    private void getVolume(){
        // Reads the current volume through the media-control client instead of the device client.
        retrofit2.Call volume = AppSdk.get().getMediaCtrlApiClient().getVolume(new Callback<Volume>() {
            @Override
            public void onSuccess(Volume volume) {
                Log.e(TAG, "getVolume volume = " + volume.getVolume());
                // The volume number is turned into text before setText, because an int argument
                // would be treated as a resource id.
                textView.setText(""+volume.getVolume());
            }

            @Override
            public void onFailure(int i, String s) {
                Log.e(TAG, "getVolume errCode = " + i + " , errMsg = " + s);
                textView.setText("onFailure errCod : " + i + " , errMsg : " + s);
            }
        });
        if(volume != null){
            mCalls.add(volume);
        }
    }
    /**--------------------获取音量-----------------------------------**/


    /**--------------------控制音量-----------------------------------**/
    /**
     * 设置音量为 10
     */
    private void setVolume(){
        // Always requests a volume of 10. The callback is a raw Callback, so the success value
        // arrives as a plain Object.
        retrofit2.Call call = AppSdk.get().getMediaCtrlApiClient().setVolume(10, new Callback() {
            @Override
            public void onSuccess(Object o) {
                Log.e(TAG, "setVolume o = " + o);
                textView.setText("设置成功");
            }

            @Override
            public void onFailure(int i, String s) {
                Log.e(TAG, "setVolume errCode = " + i + " , errMsg = " + s);
                textView.setText("onFailure errCod : " + i + " , errMsg : " + s);
            }
        });
        if(call != null){
            mCalls.add(call);
        }
    }
    /**--------------------控制音量-----------------------------------**/


    /**-------------------------------- 闹钟 获取设备闹钟列表--------------------------------**/
    private void getAlarmList(){
        // Fetches the device's alarms, and fills the cache that delAlarm depends on.
        retrofit2.Call alarmList = AppSdk.get().getDeviceApiClient().getAlarmList(new Callback<List<AlarmDateBean>>() {
            @Override
            public void onSuccess(List<AlarmDateBean> alarmDateBeans) {
                if(alarmDateBeans!=null){
                    // Replaces the cache only when the result is not null. A null success keeps
                    // the previous alarms, so delAlarm may still act on them.
                    listAlarmDate = alarmDateBeans;
                    Log.d(TAG, "getAlarmList alarmDateBeans = " + alarmDateBeans.toString());
                    textView.setText("onSuccess = " + alarmDateBeans.toString());
                }
            }

            @Override
            public void onFailure(int i, String s) {
                Log.e(TAG, " getAlarmList errCode = " + i + " , errMsg = " + s);
                textView.setText("onFailure errCod : " + i + " , errMsg : " + s);
            }
        });
        if(alarmList != null){
            mCalls.add(alarmList);
        }
    }

    /**-------------------------------- 闹钟 获取设备闹钟列表--------------------------------**/



    /**-------------------------------- 设备 添加闹钟--------------------------------**/
    private void addAlarm() {
        // Builds one alarm from fixed fields. Its device id comes from GlobalInfo, so it follows
        // the most recent successful getDeviceNetWork.
        AlarmDateBean alarmDateBean = new AlarmDateBean();
        alarmDateBean.setObject("闹钟");
        alarmDateBean.setDate("20190522");
        // Read at click time, so the alarm targets whichever device id GlobalInfo holds at that
        // moment.
        alarmDateBean.setDeviceId(GlobalInfo.getCurrentDeviceId());
        alarmDateBean.setTime("15:21:00");
        alarmDateBean.setRepeat("w1w2");
        Log.d(TAG, " alarmDateBean = " + alarmDateBean.toString());
        retrofit2.Call call = AppSdk.get().getDeviceApiClient().addAlarm(alarmDateBean, new Callback<Object>() {
            @Override
            public void onSuccess(Object object) {
                Log.d(TAG, " addAlarm Object = " + object);
                textView.setText("添加闹钟成功");
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                Log.e(TAG, " addAlarm errCode = " + errCode + " , errMsg = " + errMsg);
                textView.setText("onFailure errCod : " + errCode + " , errMsg : " + errMsg);
            }
        });

        if(call != null){
            mCalls.add(call);
        }

    }
    /**-------------------------------- 设备 添加闹钟--------------------------------**/

    /**-------------------------------- 删除设备上的闹钟--------------------------------**/
    private void delAlarm() {
        // With no cached alarms, whether none were fetched or the fetch returned an empty list, no
        // request is sent and a message is shown instead.
        if (listAlarmDate != null && listAlarmDate.size() > 0){
            List<Integer> alarmId = new ArrayList<>();
            // Deletes only the first cached alarm. The cache is not changed here, so clicking
            // again sends the same id until getAlarmList runs again.
            alarmId.add(listAlarmDate.get(0).getId());
            retrofit2.Call call = AppSdk.get().getDeviceApiClient().delAlarm(alarmId, new Callback<Object>() {
                @Override
                public void onSuccess(Object object) {
                    Log.d(TAG," delAlarm Object = "+object);
                    textView.setText("onSuccess ");
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                    Log.e(TAG, " delAlarm errCode = " + errCode + " , errMsg = " + errMsg);
                    textView.setText("onFailure errCod : " + errCode + " , errMsg : " + errMsg);
                }
            });
            if(call != null){
                mCalls.add(call);
            }
        }else {
            textView.setText("还未设置闹钟");
        }
    }
    /**-------------------------------- 删除设备上的闹钟--------------------------------**/

    /**-------------------------------- 设备 获取日程列表--------------------------------**/
    private void getScheduleList() {
        // Fetches the device's schedules, and fills the cache that delSchedule depends on.
        retrofit2.Call scheduleList = AppSdk.get().getDeviceApiClient().getScheduleList(new Callback<List<ScheduleDateBean>>() {
            @Override
            public void onSuccess(List<ScheduleDateBean> scheduleDateBeans) {
                // Empties the old cache first. If the result is then null, the cache stays empty
                // and delSchedule reports no schedules, unlike the alarm cache.
                if (listScheduleDate.size() > 0){
                    listScheduleDate.clear();
                }
                if (scheduleDateBeans != null){
                    Log.d(TAG,"getScheduleList scheduleDateBeans = "+scheduleDateBeans.toString());
                    textView.setText("onSuccess =  " + scheduleDateBeans.toString());
                    // Keeps the returned list itself as the cache, so the next fetch's clear()
                    // acts on this list.
                    listScheduleDate = scheduleDateBeans;
                }

            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                Log.e(TAG, "getScheduleList errCode = " + errCode + " , errMsg = " + errMsg);
                textView.setText("onFailure errCod : " + errCode + " , errMsg : " + errMsg);
            }
        });
        if(scheduleList != null){
            mCalls.add(scheduleList);
        }
    }
    /**-------------------------------- 设备 获取日程列表--------------------------------**/



    /**-------------------------------- 设备 添加日程提醒--------------------------------**/
    private void addSchedule() {
        // Builds one schedule entry from fixed fields. Its device id comes from GlobalInfo in the
        // same way as addAlarm.
        ScheduleDateBean scheduleDateBean = new ScheduleDateBean();
        scheduleDateBean.setObject("日程");
        scheduleDateBean.setDate("20191122");
        // Uses the device id current at click time, so calling getDeviceNetWork beforehand changes
        // which device receives the schedule.
        scheduleDateBean.setDeviceId(GlobalInfo.getCurrentDeviceId());
        scheduleDateBean.setTime("11:05:00");
        scheduleDateBean.setRepeat("");
        scheduleDateBean.setEvent("提醒我吃饭");
        Log.d(TAG, "addSchedule scheduleDateBean = " + scheduleDateBean.toString());
        retrofit2.Call call = AppSdk.get().getDeviceApiClient().addSchedule(scheduleDateBean, new Callback<Object>() {
            @Override
            public void onSuccess(Object object) {
                Log.d(TAG,"addSchedule object = " + object);
                textView.setText("增加提醒成功");
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                Log.d(TAG,"addSchedule errCode = " + errCode + " , errMsg = " + errMsg);
                textView.setText("onFailure errCod : " + errCode + " , errMsg : " + errMsg);
            }
        });

        if(call != null){
            mCalls.add(call);
        }
    }
    /**-------------------------------- 设备 添加日程提醒--------------------------------**/

    /**-------------------------------- 设备 删除日程--------------------------------**/
    private void delSchedule() {

        // Like delAlarm, it sends nothing when the cache is empty and shows a message instead.
        if (listScheduleDate != null && listScheduleDate.size() > 0){
            List<Integer> scheduleId = new ArrayList<>();
            // Only the first cached schedule's id is sent. The cache is left as it is after the
            // request.
            scheduleId.add(listScheduleDate.get(0).getId());
            retrofit2.Call call = AppSdk.get().getDeviceApiClient().delSchedule(scheduleId, new Callback<Object>() {
                @Override
                public void onSuccess(Object o) {
                    Log.d(TAG,"delSchedule  o = " + o);
                    textView.setText("onSuccess ");
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                    Log.e(TAG, "delSchedule errCode = " + errCode + " , errMsg = " + errMsg);
                    textView.setText("onFailure errCod : " + errCode + " , errMsg : " + errMsg);
                }
            });
            if(call != null){
                mCalls.add(call);
            }
        }else {
            textView.setText("还未设置日程提醒");
        }

    }
    /**-------------------------------- 设备 删除日程--------------------------------**/

    /**-------------------------------- 消息 获取留言--------------------------------**/
    private void getNewMessage(int pageIndex, int pageSize) {
        // Fetches one page of messages using the page number and size supplied by onClick. A null
        // success result leaves the text unchanged.
        retrofit2.Call newMessage = AppSdk.get().getDeviceApiClient().getNewMessage(pageIndex, pageSize, new Callback<ChatMessageDataResult>() {
            @Override
            public void onSuccess(ChatMessageDataResult chatMessageDataResult) {
                if(chatMessageDataResult!=null){
                    Log.d(TAG, "getNewMessage data = " + chatMessageDataResult.toString());
                    textView.setText(chatMessageDataResult.toString());
                }
            }

            @Override
            public void onFailure(int i, String s) {
                Log.e(TAG, "getNewMessage onFailure = " + i + " ,errMsg = " + s);
                textView.setText("onFailure errCod : " + i + " , errMsg : " + s);
            }
        });
        if(newMessage != null){
            mCalls.add(newMessage);
        }
    }
    /**-------------------------------- 消息 获取留言--------------------------------**/

    /**-------------------------------- 消息 发送留言--------------------------------**/
    private void postSendMessage() {
        File file = new File("");
        // Uploads the given File as a message. Success shows the upload text, and failure shows
        // the error code and message.
        retrofit2.Call call = AppSdk.get().getDeviceApiClient().postSendMessage(file, new Callback<Object>() {
            @Override
            public void onSuccess(Object object) {
                Log.d(TAG, "postSendMessage = " + object);
                textView.setText("留言上传成功");
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                textView.setText("onFailure errCod : " + errCode + " , errMsg : " + errMsg);
            }
        });

        if(call != null){
            mCalls.add(call);
        }
    }
    /**-------------------------------- 消息 发送留言--------------------------------**/


    /**-------------------------------- 消息 留言设置成已阅读状态--------------------------------**/
    private void getMessageRead() {
        // The returned call is stored so onDestroy can cancel this request.
        retrofit2.Call call = AppSdk.get().getDeviceApiClient().getMessageRead("1", new Callback<Object>() {
            // Success only logs the result and sets a fixed text. The response body is not shown.
            @Override
            public void onSuccess(Object o) {
                Log.d(TAG,"getMessageRead o = " + o);
                textView.setText("onSuccess");
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                textView.setText("onFailure errCod : " + errCode + " , errMsg : " + errMsg);
            }
        });
        if(call != null){
            mCalls.add(call);
        }
    }
    /**-------------------------------- 消息 留言设置成已阅读状态--------------------------------**/


    /**-------------------------------- 查询对话记录--------------------------------**/
    private void queryDialogRecord() {

        // The result is only logged and the status text is not updated. The returned call is
        // stored so onDestroy can cancel it.
        Call call = AppSdk.get().getDeviceApiClient().queryDialogRecord(productId, "", 10, new Callback<String>() {
            // Only logs the record text. The status view keeps whatever an earlier request put
            // there.
            @Override
            public void onSuccess(String s) {
                Log.d(TAG,"onSuccess : " + s);
            }

            @Override
            public void onFailure(int i, String s) {
                Log.d(TAG,"onFailure i: " + i + " s : " +s );
            }
        });
        // This method also returns an OkHttp call, so the call joins mCallList, not mCalls.
        if(call != null){
            mCallList.add(call);
        }
    }
    /**-------------------------------- 查询对话记录--------------------------------**/


    @Override
    protected void onDestroy() {
        // Cancelling stops the pending requests from finishing after the activity is gone.
        super.onDestroy();
        // Every stored OkHttp call is cancelled, including ones that already finished. The adding
        // methods kept null calls out of this list.
        for (Call call : mCallList) {
            call.cancel();
        }

        // The null and size checks skip the loop when no Retrofit request was ever sent.
        if(mCalls!=null && mCalls.size()>0){
            for (retrofit2.Call call : mCalls) {
                // Skips any call that is already cancelled. Calls that have finished are still
                // cancelled here.
                if(call!=null && !call.isCanceled()){
                    call.cancel();
                }
            }
        }
    }
}
