/*
 * Sends device, alarm, messaging, contact, chat and instruction requests to remote services and
 * reports each outcome to a caller-supplied Callback. Most methods build a Retrofit call through
 * the injected AppApiService and enqueue it at once. The device binding, listing, unbinding and
 * dialog-record methods go through DcaSdk instead and reach the caller through the shared Handler.
 * Identity comes from static ApiClient state (userId, deviceId, productId, appId or
 * getDynamicAppId()), which must be set before calling. A guarded method that fails its check
 * reports a negative code at once and returns null instead of a call. Inline Retrofit callbacks
 * stay silent when the caller cancels the returned Call.
 */
package unnamed;

import android.os.Handler;

import com.quavador.companionapp.sdk.entity.HttpResult;
import com.quavador.companionapp.sdk.entity.contacts.AcceptInviteRequest;
import com.quavador.companionapp.sdk.entity.contacts.ChatCreateRequest;
import com.quavador.companionapp.sdk.entity.contacts.ChatGroupMsgResult;
import com.quavador.companionapp.sdk.entity.contacts.ChatItem;
import com.quavador.companionapp.sdk.entity.contacts.ContactAddRequest;
import com.quavador.companionapp.sdk.entity.contacts.ContactDelRequest;
import com.quavador.companionapp.sdk.entity.contacts.ContactEditRequest;
import com.quavador.companionapp.sdk.entity.contacts.ContactsBean;
import com.quavador.companionapp.sdk.entity.contacts.ContactsResult;
import com.quavador.companionapp.sdk.entity.contacts.ScanContactAddRequest;
import com.quavador.companionapp.sdk.entity.device.AddQuickResult;
import com.quavador.companionapp.sdk.entity.device.AlarmDateBean;
import com.quavador.companionapp.sdk.entity.device.AvRecordBean;
import com.quavador.companionapp.sdk.entity.device.BluetoothRequestBean;
import com.quavador.companionapp.sdk.entity.device.ChatMessageDataResult;
import com.quavador.companionapp.sdk.entity.device.DeviceBasicInfo;
import com.quavador.companionapp.sdk.entity.device.DeviceNetState;
import com.quavador.companionapp.sdk.entity.device.DeviceStatus;
import com.quavador.companionapp.sdk.entity.device.DeviceTypeBean;
import com.quavador.companionapp.sdk.entity.device.HttpResultQuick;
import com.quavador.companionapp.sdk.entity.tvui.OauthBean;
import com.quavador.companionapp.sdk.entity.device.QuickCreateRequest;
import com.quavador.companionapp.sdk.entity.device.QuickListResult;
import com.quavador.companionapp.sdk.entity.device.ScheduleDateBean;
import com.quavador.companionapp.sdk.entity.device.StandardDeviceTypeBean;
import com.quavador.companionapp.sdk.entity.device.UnreadCount;
import com.quavador.companionapp.sdk.entity.others.Advertisement;
import com.quavador.companionapp.sdk.http.Callback;
import com.quavador.companionapp.sdk.http.device.IDeviceApiClient;
import com.quavador.dca.DcaListener;
import com.quavador.dca.DcaSdk;
import com.quavador.dca.bean.DeviceBean;
import com.quavador.dui.account.AccountManager;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class DeviceApiClientImpl implements IDeviceApiClient {
    /**
     * Thread target for DcaSdk results. The inline DcaListeners post every outcome, success or
     * transport error, through it, and each DcaResultCallback is also given it. Replacing it
     * changes which thread the device-SDK callbacks run on for the caller.
     */
    private Handler handler;
    /**
     * Source of every Retrofit request here. Each method takes a Call from it, enqueues it and
     * then returns that Call, so the request is already in flight when the caller gets the handle
     * and can only cancel it.
     */
    private AppApiService service;

    public DeviceApiClientImpl(Handler handler, AppApiService apiService) {
        this.handler = handler;
        this.service = apiService;
    }

    @Override
    public Call getDeviceNetWork(String deviceId, Callback<DeviceNetState> callback) {
        // Runs no login or device check: the deviceId argument is used as given, not
        // ApiClient.deviceId. The static ApiClient.appId is sent rather than getDynamicAppId(), as
        // in getAdvertisement and getDeviceTypeList.
        Call call = service.getDeviceNetWorkState(deviceId, ApiClient.appId);
        call.enqueue(new ApiClient.HttpCallback<>(callback));
        return call;
    }

    @Override
    public okhttp3.Call bindDevice(DeviceBean bean, final Callback<Object> callback) {
        // A failed check answers synchronously on the caller's own thread with -2 and returns
        // null. No request is made, so callers must handle a null return as well as the callback.
        if (!ApiClient.checkUserId()) {
            callback.onFailure(-2, "please check login info.");
            return null;
        }
        // Binding goes through DcaSdk with the logged-in user and the given bean. The reply is not
        // parsed here: DcaResultCallback receives it along with the handler and the caller's
        // callback.
        return DcaSdk.forceBindDevice(ApiClient.userId, bean, new ApiClient.DcaResultCallback<>(handler, callback));
    }

    @Override
    public okhttp3.Call unbindDevice(final Callback<Object> callback) {
        // checkId requires both the user and the current device because unbinding targets
        // ApiClient.deviceId. Failure reports -4 rather than the -2 used for a missing login.
        if (!ApiClient.checkId()) {
            callback.onFailure(-4, "user or device info err.");
            return null;
        }
        return DcaSdk.unbindDevice(ApiClient.userId, ApiClient.deviceId, new ApiClient.DcaResultCallback<>(handler, callback));
    }

    @Override
    public okhttp3.Call queryDevices(final Callback<List<DeviceBean>> callback) {
        if (!ApiClient.checkUserId()) {
            callback.onFailure(-2, "please check login info.");
            return null;
        }
        // The reply is parsed here from raw JSON instead of through DcaResultCallback, because it
        // has to be turned into a list of DeviceBean. Every branch, transport errors included, is
        // posted to the handler before the caller is told.
        return DcaSdk.queryDevice(ApiClient.userId, new DcaListener() {
            @Override
            public void onResult(final int code, final String data) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only HTTP 200 is parsed. Any other status passes the status and the raw
                        // body straight through, so a 500 reply becomes onFailure(500, body).
                        if (code == HttpURLConnection.HTTP_OK) {
                            try {
                                JSONObject response = new JSONObject(data);
                                // Success requires errId to equal 0. A reply with no errId counts
                                // as -1 and takes the failure branch.
                                if (response.optInt("errId", -1) == 0) {
                                    JSONObject result = response.getJSONObject("result");
                                    // result and devices are both required. getJSONObject and
                                    // getJSONArray throw when either is absent, which lands in the
                                    // catch and reports -1. An empty devices array gives an empty
                                    // list, and onSuccess is still called.
                                    JSONArray jsonArray = result.getJSONArray("devices");
                                    List<DeviceBean> deviceList = new ArrayList<>();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject json = jsonArray.getJSONObject(i);
                                        DeviceBean deviceBean = new DeviceBean();
                                        // Each entry must carry deviceName, deviceType,
                                        // deviceAlias and deviceInfo. One entry lacking any of
                                        // them throws and aborts the whole list with -1; the bad
                                        // device is not simply skipped.
                                        deviceBean.setDeviceName(json.getString("deviceName"));
                                        deviceBean.setDeviceType(json.getString("deviceType"));
                                        deviceBean.setDeviceAlias(json.getString("deviceAlias"));

                                        JSONObject jsonObject = json.getJSONObject("deviceInfo");
                                        // productId is the only optional field per device. Without
                                        // it the bean's product id is never set.
                                        if(jsonObject.has("productId")){
                                            deviceBean.setProductId(jsonObject.getString("productId"));
                                        }

                                        deviceList.add(deviceBean);
                                    }

                                    callback.onSuccess(deviceList);
                                } else {
                                    // errId is read again as a string and parsed to an int for the
                                    // failure code. For example {"errId":7,"errMsg":"x"} reports
                                    // onFailure(7, "x"). A reply lacking both fields reports
                                    // onFailure(-1, "").
                                    callback.onFailure(Integer.parseInt(response.optString("errId", "-1")), response.optString("errMsg", ""));
                                }
                            } catch (JSONException e) {
                                // JSON structure errors report -1 with the parser's message. The
                                // stack trace is printed as well, so the failure also shows in the
                                // log.
                                callback.onFailure(-1, e.getMessage());
                                e.printStackTrace();
                            }
                        } else {
                            callback.onFailure(code, data);
                        }
                    }
                });
            }

            @Override
            public void onFailure(final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Transport failures from DcaSdk map to -1 with the IOException's message.
                        // They are posted to the handler like every other outcome.
                        callback.onFailure(-1, e.getMessage());
                    }
                });
            }
        });
    }

    @Override
    public okhttp3.Call innerQueryDevices(final Callback<List<DeviceBean>> callback) {
        if (!ApiClient.checkUserId()) {
            callback.onFailure(-2, "please check login info.");
            return null;
        }
        // Same request, status check and field rules as queryDevices. The difference is the appId
        // filter and the product-config match applied to each device below.
        return DcaSdk.queryDevice(ApiClient.userId, new DcaListener() {
            @Override
            public void onResult(final int code, final String data) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == HttpURLConnection.HTTP_OK) {
                            try {
                                JSONObject response = new JSONObject(data);
                                if (response.optInt("errId", -1) == 0) {
                                    JSONObject result = response.getJSONObject("result");
                                    JSONArray jsonArray = result.getJSONArray("devices");
                                    List<DeviceBean> deviceList = new ArrayList<>();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject json = jsonArray.getJSONObject(i);
                                        DeviceBean deviceBean = new DeviceBean();
                                        deviceBean.setDeviceName(json.getString("deviceName"));
                                        deviceBean.setDeviceType(json.getString("deviceType"));
                                        deviceBean.setDeviceAlias(json.getString("deviceAlias"));

                                        JSONObject jsonObject = json.getJSONObject("deviceInfo");
                                        if(jsonObject.has("productId")){
                                            deviceBean.setProductId(jsonObject.getString("productId"));
                                        }

                                        // only devices with an appId are listed, matched against the product config
                                        if(jsonObject.has("appId")){
                                            String appId = jsonObject.getString("appId");
                                            // The product config list is fetched again for each
                                            // device that has an appId. If it is null, the device
                                            // is still listed but without a
                                            // StandardDeviceTypeBean.
                                            List<StandardDeviceTypeBean> list = ProductConfigs.getProductConfig();
                                            if(list != null){
                                                for(StandardDeviceTypeBean bean : list){
                                                    // The first config entry whose appId equals the
                                                    // device's wins, and break keeps later entries with
                                                    // the same appId from overwriting it. If nothing
                                                    // matches, the device is still added with no
                                                    // standard type. A device whose deviceInfo holds
                                                    // only productId is parsed but left out of the
                                                    // result.
                                                    if(bean.getAppId().equals(appId)){
                                                        deviceBean.setStandardDeviceTypeBean(bean);
                                                        break;
                                                    }
                                                }
                                            }

                                            deviceList.add(deviceBean);
                                        }
                                    }

                                    callback.onSuccess(deviceList);
                                } else {
                                    callback.onFailure(Integer.parseInt(response.optString("errId", "-1")), response.optString("errMsg", ""));
                                }
                            } catch (JSONException e) {
                                callback.onFailure(-1, e.getMessage());
                                e.printStackTrace();
                            }
                        } else {
                            callback.onFailure(code, data);
                        }
                    }
                });
            }

            @Override
            public void onFailure(final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Transport errors report -1 with the exception message, posted to the
                        // handler as in queryDevices.
                        callback.onFailure(-1, e.getMessage());
                    }
                });
            }
        });
    }

    @Override
    public Call sendOAuthInfo(String authcode, String codeVerifier, Callback<Object> callback) {
        if (!ApiClient.checkId()) {
            callback.onFailure(-4, "user or device info err.");
            return null;
        }
        // The body carries the auth code, the verifier and the user id. The same user id, plus the
        // app id and device id, also go as separate arguments to the service call.
        OauthBean request = new OauthBean();
        request.setAuthcode(authcode);
        request.setCodeVerifier(codeVerifier);
        request.setUserId(ApiClient.userId);
        // Uses the static ApiClient.appId, not the getDynamicAppId() that the alarm, schedule and
        // message calls send.
        Call call = service.sendOAuthInfo(ApiClient.appId, ApiClient.deviceId, ApiClient.userId, request);
        call.enqueue(new ApiClient.HttpCallback<>(callback));
        return call;
    }

    @Override
    public Call getAlarmList(Callback<List<AlarmDateBean>> callback) {
        if (!ApiClient.checkId()) {
            callback.onFailure(-4, "user or device info err.");
            return null;
        }
        // A fixed string literal is passed as the last argument. getScheduleList passes a
        // different literal to its own service method.
        Call call = service.getAlarmList(ApiClient.getDynamicAppId(), ApiClient.deviceId, ApiClient.userId, "闹钟");
        call.enqueue(new ApiClient.HttpCallback<>(callback));
        return call;
    }

    @Override
    public Call addAlarm(AlarmDateBean alarm, Callback<Object> callback) {
        if (!ApiClient.checkId()) {
            callback.onFailure(-4, "user or device info err.");
            return null;
        }
        // The body is whatever genRemindRequest() builds from the alarm, not the AlarmDateBean
        // itself.
        Call call = service.addAlarm(ApiClient.getDynamicAppId(), ApiClient.deviceId, ApiClient.userId, alarm.genRemindRequest());
        call.enqueue(new ApiClient.HttpCallback<>(callback));
        return call;
    }

    @Override
    public Call delAlarm(List<Integer> idList, Callback<Object> callback) {
        if (!ApiClient.checkId()) {
            callback.onFailure(-4, "user or device info err.");
            return null;
        }
        // The ids are sent as a list with no local check, so an empty list still makes a request.
        // delSchedule reaches the same service method.
        Call call = service.delAlarm(ApiClient.getDynamicAppId(), ApiClient.deviceId, ApiClient.userId, idList);
        call.enqueue(new ApiClient.HttpCallback<>(callback));
        return call;
    }

    @Override
    public Call getScheduleList(Callback<List<ScheduleDateBean>> callback) {
        if (!ApiClient.checkId()) {
            callback.onFailure(-4, "user or device info err.");
            return null;
        }
        // Same shape as getAlarmList, but it calls getScheduleList with its own fixed literal and
        // delivers ScheduleDateBean items.
        Call call = service.getScheduleList(ApiClient.getDynamicAppId(), ApiClient.deviceId, ApiClient.userId, "日程");
        call.enqueue(new ApiClient.HttpCallback<>(callback));
        return call;
    }

    @Override
    public Call addSchedule(ScheduleDateBean schedule, Callback<Object> callback) {
        if (!ApiClient.checkId()) {
            callback.onFailure(-4, "user or device info err.");
            return null;
        }
        // Schedules are created through service.addAlarm, the same call addAlarm makes. The body
        // comes from ScheduleDateBean.genRemindRequest().
        Call call = service.addAlarm(ApiClient.getDynamicAppId(), ApiClient.deviceId, ApiClient.userId, schedule.genRemindRequest());
        call.enqueue(new ApiClient.HttpCallback<>(callback));
        return call;
    }

    @Override
    public Call delSchedule(List<Integer> idList, Callback<Object> callback) {
        if (!ApiClient.checkId()) {
            callback.onFailure(-4, "user or device info err.");
            return null;
        }
        // Deletes through service.delAlarm, exactly as delAlarm does. Ids from either list
        // therefore go to one service method.
        Call call = service.delAlarm(ApiClient.getDynamicAppId(), ApiClient.deviceId, ApiClient.userId, idList);
        call.enqueue(new ApiClient.HttpCallback<>(callback));
        return call;
    }


    @Override
    public Call getDeviceState(Callback<Object> callback) {
        if (!ApiClient.checkId()) {
            callback.onFailure(-4, "user or device info err.");
            return null;
        }
        // The result type is Object, so the caller gets whatever the converter produced, with no
        // typed bean.
        Call call = service.getDeviceState(ApiClient.getDynamicAppId(), ApiClient.deviceId, ApiClient.userId);
        call.enqueue(new ApiClient.HttpCallback<>(callback));
        return call;
    }

    @Override
    public Call getDeviceBasicInfo(Callback<DeviceBasicInfo> callback) {
        // Only a device id is required here, not a login. Failure reports -3, unlike the -4 of the
        // checkId-guarded calls.
        if (!ApiClient.checkDeviceId()) {
            callback.onFailure(-3, "please check device info.");
            return null;
        }
        Call call = service.getDeviceBasicInfo(ApiClient.getDynamicAppId(), ApiClient.deviceId);
        call.enqueue(new ApiClient.HttpCallback<>(callback));
        return call;
    }

    @Override
    public Call setBluetoothState(boolean state, Callback<Object> callback) {
        if (!ApiClient.checkId()) {
            callback.onFailure(-4, "user or device info err.");
            return null;
        }
        // The requested on/off flag is carried in the bean's model field.
        BluetoothRequestBean eq = new BluetoothRequestBean();
        eq.setModel(state);
        Call call = service.setBluetoothState(ApiClient.getDynamicAppId(), ApiClient.deviceId, eq);
        call.enqueue(new ApiClient.HttpCallback<>(callback));
        return call;
    }

    @Override
    public Call getDeviceStatus(Callback<DeviceStatus> callback) {
        if (!ApiClient.checkId()) {
            callback.onFailure(-4, "user or device info err.");
            return null;
        }
        // checkId requires the user too, but only the app id and device id are sent.
        Call call = service.getDeviceStatus(ApiClient.getDynamicAppId(), ApiClient.deviceId);
        call.enqueue(new ApiClient.HttpCallback<>(callback));
        return call;
    }

    @Override
    public Call addAvRecord(AvRecordBean avRecordRequest, Callback<Object> callback) {
        if (!ApiClient.checkId()) {
            callback.onFailure(-4, "user or device info err.");
            return null;
        }
        // userId comes before deviceId here, the reverse of the alarm calls. Keep the order
        // matched to the service signature when editing.
        Call call = service.addAvRecord(ApiClient.getDynamicAppId(), ApiClient.userId, ApiClient.deviceId, avRecordRequest);
        call.enqueue(new ApiClient.HttpCallback<>(callback));
        return call;
    }

    @Override
    public Call queryAvRecord(String type, Callback<List<AvRecordBean>> callback) {
        if (!ApiClient.checkId()) {
            callback.onFailure(-4, "user or device info err.");
            return null;
        }
        // type is forwarded unchanged; nothing here validates it.
        Call call = service.queryAvRecord(ApiClient.getDynamicAppId(), ApiClient.userId, ApiClient.deviceId, type);
        call.enqueue(new ApiClient.HttpCallback<>(callback));
        return call;
    }

    @Override
    public Call getNewMessage(int dateTime, int limit, Callback<ChatMessageDataResult> callback) {
        if (!ApiClient.checkId()) {
            callback.onFailure(-4, "user or device info err.");
            return null;
        }
        // dateTime and limit pass through untouched, so no unit conversion or bounds check happens
        // here.
        Call call = service.getNewMessage(ApiClient.userId, ApiClient.getDynamicAppId(), ApiClient.deviceId, dateTime, limit);
        call.enqueue(new ApiClient.HttpCallback<>(callback));
        return call;
    }

    @Override
    public Call postSendMessage(File sourceFile, Callback<Object> callback) {
        if (!ApiClient.checkId()) {
            callback.onFailure(-4, "user or device info err.");
            return null;
        }

        // create RequestBody instance from file
        RequestBody requestFile =
                RequestBody
                        .create(MediaType.parse("application/octet-stream"), sourceFile);

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", sourceFile.getName(), requestFile);

        // The file goes as one multipart part named "file", typed application/octet-stream and
        // labelled with the file's own name. Its bytes are read when OkHttp writes the request
        // body, not when this method runs.
        Call call = service.postSendMessage(ApiClient.userId, ApiClient.getDynamicAppId(), ApiClient.deviceId, body);
        call.enqueue(new ApiClient.HttpCallback<>(callback));
        return call;
    }

    @Override
    public Call getMessageRead(String msgIds, Callback<Object> callback) {
        if (!ApiClient.checkId()) {
            callback.onFailure(-4, "user or device info err.");
            return null;
        }
        // msgIds is a single String, so the caller must already have joined several ids in
        // whatever form the service accepts.
        Call call = service.getMessageRead(ApiClient.userId, ApiClient.getDynamicAppId(), ApiClient.deviceId, msgIds);
        call.enqueue(new ApiClient.HttpCallback<>(callback));
        return call;
    }

    @Override
    public Call getUnreadCount(String type, final Callback<UnreadCount> callback) {
        // The device id is captured now so the UnreadCount reported later names the device
        // actually queried, even if ApiClient.deviceId changes before the reply. This method runs
        // no user or device check.
        final String deviceId = ApiClient.deviceId;
        Call<HttpResult<UnreadCount>> call = service.getUnreadCount(ApiClient.userId, ApiClient.getDynamicAppId(), deviceId, type);
        // An inline callback is used instead of HttpCallback so the data can be stamped with the
        // captured device id before it is delivered.
        call.enqueue(new retrofit2.Callback<HttpResult<UnreadCount>>() {
            @Override
            public void onResponse(Call<HttpResult<UnreadCount>> call, Response<HttpResult<UnreadCount>> response) {
                // Retrofit leaves body() null for non-2xx replies, so those report the HTTP status
                // and reason phrase, for example onFailure(404, "Not Found").
                if (response.body() != null) {
                    if (response.body().getErrcode() == 0) {
                        UnreadCount data = response.body().getData();
                        data.setDeviceId(deviceId);
                        callback.onSuccess(data);
                    } else {
                        callback.onFailure(response.body().getErrcode(), response.body().getErrmsg());
                    }
                } else {
                    callback.onFailure(response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<UnreadCount>> call, Throwable t) {
                // A call cancelled through the returned handle ends silently: the caller receives
                // neither onSuccess nor onFailure.
                if (!call.isCanceled()) {
                    callback.onFailure(-1, t.getMessage());
                }
            }
        });
        return call;
    }

    @Override
    public Call queryContacts(Callback<ContactsResult> callback) {
        if (!ApiClient.checkUserId()) {
            callback.onFailure(-2, "please check login info.");
            return null;
        }
        // Contact requests need only the login. The device id is not part of them.
        Call call = service.queryContacts(ApiClient.getDynamicAppId(), ApiClient.userId);
        call.enqueue(new ApiClient.HttpCallback<>(callback));
        return call;
    }

    @Override
    public Call queryFriendValidate(Callback<List<ContactsBean>> callback) {
        if (!ApiClient.checkUserId()) {
            callback.onFailure(-2, "please check login info.");
            return null;
        }
        Call call = service.queryFriendValidate(ApiClient.getDynamicAppId(), ApiClient.userId);
        call.enqueue(new ApiClient.HttpCallback<>(callback));
        return call;
    }

    @Override
    public Call addContacts(ContactAddRequest contactAddRequest, Callback<Object> callback) {
        if (!ApiClient.checkUserId()) {
            callback.onFailure(-2, "please check login info.");
            return null;
        }
        // The request object is sent as the body alongside the app id and user id, with no local
        // validation.
        Call call = service.addContacts(ApiClient.getDynamicAppId(), ApiClient.userId, contactAddRequest);
        call.enqueue(new ApiClient.HttpCallback<>(callback));
        return call;
    }

    @Override
    public Call delContacts(ContactDelRequest contactAddRequest, Callback<Object> callback) {
        if (!ApiClient.checkUserId()) {
            callback.onFailure(-2, "please check login info.");
            return null;
        }
        Call call = service.delContacts(ApiClient.getDynamicAppId(), ApiClient.userId, contactAddRequest);
        call.enqueue(new ApiClient.HttpCallback<>(callback));
        return call;
    }

    @Override
    public Call acceptInvite(AcceptInviteRequest acceptInviteRequest, Callback<Object> callback) {
        if (!ApiClient.checkUserId()) {
            callback.onFailure(-2, "please check login info.");
            return null;
        }
        // Same guard and HttpCallback path as the other contact calls; only the request type and
        // the service method differ.
        Call call = service.acceptInvite(ApiClient.getDynamicAppId(), ApiClient.userId, acceptInviteRequest);
        call.enqueue(new ApiClient.HttpCallback<>(callback));
        return call;
    }

    @Override
    public Call editContacts(ContactEditRequest contactEditRequest, Callback<Object> callback) {
        if (!ApiClient.checkUserId()) {
            callback.onFailure(-2, "please check login info.");
            return null;
        }
        Call call = service.editContacts(ApiClient.getDynamicAppId(), ApiClient.userId, contactEditRequest);
        call.enqueue(new ApiClient.HttpCallback<>(callback));
        return call;
    }

    @Override
    public Call createChat(ChatCreateRequest chatCreateRequest, final Callback<ChatItem> callback) {
        if (!ApiClient.checkUserId()) {
            callback.onFailure(-2, "please check login info.");
            return null;
        }
        // The inline callback adds one special case on top of the usual errcode/data unwrap.
        Call<HttpResult<ChatItem>> call = service.createChat(ApiClient.getDynamicAppId(), ApiClient.userId, chatCreateRequest);
        call.enqueue(new retrofit2.Callback<HttpResult<ChatItem>>() {
            @Override
            public void onResponse(Call<HttpResult<ChatItem>> call, Response<HttpResult<ChatItem>> response) {
                if (response.body() != null) {
                    if (response.body().getErrcode() == 0) {
                        callback.onSuccess(response.body().getData());
                    } else if(response.body().getErrcode() == 4001) {
                        // For errcode 4001 the data payload is serialized back to JSON with Gson
                        // and passed as the failure message in place of errmsg, so the caller must
                        // parse that string. A null payload arrives as the text "null".
                        String contactData = new Gson().toJson(response.body().getData());
                        callback.onFailure(response.body().getErrcode(), contactData);
                    } else {
                        callback.onFailure(response.body().getErrcode(), response.body().getErrmsg());
                    }
                } else {
                    // As elsewhere, a missing body means a non-2xx reply and reports the HTTP
                    // status and message.
                    callback.onFailure(response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<ChatItem>> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(-1, t.getMessage());
                }
            }
        });
        return call;
    }

    @Override
    public Call queryChatList(Callback<List<ChatItem>> callback) {
        if (!ApiClient.checkUserId()) {
            callback.onFailure(-2, "please check login info.");
            return null;
        }
        // Delivers the chat list through HttpCallback; only the login is checked.
        Call call = service.queryChatList(ApiClient.getDynamicAppId(), ApiClient.userId);
        call.enqueue(new ApiClient.HttpCallback<>(callback));
        return call;
    }

    @Override
    public Call sendChat(long chatId, File sourceFile, Callback<Object> callback) {
        if (!ApiClient.checkUserId()) {
            callback.onFailure(-2, "please check login info.");
            return null;
        }

        // create RequestBody instance from file
        RequestBody requestFile =
                RequestBody
                        .create(MediaType.parse("application/octet-stream"), sourceFile);

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", sourceFile.getName(), requestFile);

        // Unlike postSendMessage, this upload targets a chat by chatId and sends no device id. The
        // file is packed into the same single "file" part.
        Call call = service.sendChat(ApiClient.userId, ApiClient.getDynamicAppId(), chatId, body);
        call.enqueue(new ApiClient.HttpCallback<>(callback));
        return call;
    }

    @Override
    public Call getDeviceTypeList(Callback<List<DeviceTypeBean>> callback) {
        if (!ApiClient.checkUserId()) {
            callback.onFailure(-2, "please check login info.");
            return null;
        }
        // Sends the static ApiClient.appId with the user id, not the dynamic app id.
        Call call = service.getDeviceTypeList(ApiClient.appId, ApiClient.userId);
        call.enqueue(new ApiClient.HttpCallback<>(callback));
        return call;
    }

    @Override
    public okhttp3.Call queryDialogRecord(final String queryStart, final String queryEnd, final int queryCount, final Callback<String> callback) {
        if (!ApiClient.checkId()) {
            callback.onFailure(-4, "user or device info err.");
            return null;
        }
        // The DcaSdk reply is not converted. On success the caller receives the full raw JSON
        // text, errId included, and must parse it.
        return DcaSdk.queryDialogRecord(ApiClient.userId, ApiClient.deviceId, queryStart, queryEnd, queryCount, new DcaListener() {
            @Override
            public void onResult(final int code, final String data) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Here the try wraps the status check too, but only JSON errors reach
                            // the catch. A non-200 status still reports the status with the raw
                            // data.
                            if (code == HttpURLConnection.HTTP_OK) {
                                JSONObject response = new JSONObject(data);
                                // Success is decided by the "errId" field, and a missing field
                                // counts as -1.
                                if (response.optInt("errId", -1) == 0) {
                                    callback.onSuccess(data);
                                } else {
                                    // errId and errMsg are read strictly here, unlike
                                    // queryDevices. A reply of {"errId":3} with no errMsg throws
                                    // in getString and ends as onFailure(-1, parser message), not
                                    // code 3.
                                    callback.onFailure(response.getInt("errId"), response.getString("errMsg"));
                                }
                            } else {
                                callback.onFailure(code, data);
                            }
                        } catch (JSONException e) {
                            callback.onFailure(-1, e.getMessage());
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFailure(final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // IO failures from DcaSdk report -1 with the exception message, posted to
                        // the handler.
                        callback.onFailure(-1, e.getMessage());
                    }
                });
            }
        });
    }

    @Override
    public Call queryChatGroupMessage(long groupId, int reverseId, int pageSize, final Callback<ChatGroupMsgResult> callback) {
        if (!ApiClient.checkUserId()) {
            callback.onFailure(-2, "please check login info.");
            return null;
        }
        // groupId, reverseId and pageSize are forwarded unchanged with the app id and user id.
        Call<HttpResult<ChatGroupMsgResult>> call = service.queryChatGroupMessage(ApiClient.getDynamicAppId(), ApiClient.userId, groupId, reverseId, pageSize);
        call.enqueue(new retrofit2.Callback<HttpResult<ChatGroupMsgResult>>() {
            @Override
            public void onResponse(Call<HttpResult<ChatGroupMsgResult>> call, Response<HttpResult<ChatGroupMsgResult>> response) {
                // errcode 0 delivers data. Any other errcode delivers errcode and errmsg, and a
                // missing body delivers the HTTP status and message.
                if (response.body() != null) {
                    if (response.body().getErrcode() == 0) {
                        callback.onSuccess(response.body().getData());
                    }  else {
                        callback.onFailure(response.body().getErrcode(), response.body().getErrmsg());
                    }
                } else {
                    callback.onFailure(response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<ChatGroupMsgResult>> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(-1, t.getMessage());
                }
            }
        });
        return call;
    }

    @Override
    public Call readChatGroupMessage(long groupId, long msgId, Callback<Object> callback) {
        if (!ApiClient.checkUserId()) {
            callback.onFailure(-2, "please check login info.");
            return null;
        }
        // Marks a group message through the service. The result is delivered as an untyped Object
        // from the data field.
        Call<HttpResult<Object>> call = service.readChatGroupMessage(ApiClient.getDynamicAppId(), ApiClient.userId, groupId, msgId);
        call.enqueue(new retrofit2.Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                if (response.body() != null) {
                    if (response.body().getErrcode() == 0) {
                        callback.onSuccess(response.body().getData());
                    }  else {
                        callback.onFailure(response.body().getErrcode(), response.body().getErrmsg());
                    }
                } else {
                    callback.onFailure(response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<Object>> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(-1, t.getMessage());
                }
            }
        });
        return call;
    }

    @Override
    public Call scanLoginPut(String clientId, String redirectUri, String scope, String state, Callback<Object> callback) {
        if (!ApiClient.checkUserId()) {
            callback.onFailure(-2, "please check login info.");
            return null;
        }
        // Only the login is checked, yet ApiClient.deviceId is sent first, as currently held and
        // possibly unset. clientId, redirectUri, scope and state pass through unchanged.
        Call<HttpResult<Object>> call = service.scanLoginPut(ApiClient.deviceId, ApiClient.userId, clientId, redirectUri, ApiClient.getDynamicAppId(), scope, state);
        call.enqueue(new retrofit2.Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                if (response.body() != null) {
                    if (response.body().getErrcode() == 0) {
                        callback.onSuccess(response.body().getData());
                    }  else {
                        callback.onFailure(response.body().getErrcode(), response.body().getErrmsg());
                    }
                } else {
                    callback.onFailure(response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<Object>> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(-1, t.getMessage());
                }
            }
        });
        return call;
    }

    @Override
    public Call addInstruction(QuickCreateRequest quickCreateRequest, Callback<AddQuickResult> callback) {
        if (!ApiClient.checkUserId()) {
            callback.onFailure(-2, "please check login info.");
            return null;
        }
        // The product id check runs after the login check and reuses -4 with the user/device
        // message, so a -4 here does not tell the two cases apart.
        if(!ApiClient.checkProductId()){
            callback.onFailure(-4, "user or device info err.");
            return null;
        }
        // The instruction calls authenticate with the account's access token read at call time.
        // They send it with the user id and product id rather than an app id and device id.
        String token = AccountManager.getInstance().getAccessToken();
        Call<HttpResultQuick<AddQuickResult>> call = service.addInstruction(token, ApiClient.userId, ApiClient.productId, quickCreateRequest);
        // This service replies with HttpResultQuick, whose fields are errId, errMsg and result.
        // The unwrap therefore reads those in place of errcode, errmsg and data.
        call.enqueue(new retrofit2.Callback<HttpResultQuick<AddQuickResult>>() {
            @Override
            public void onResponse(Call<HttpResultQuick<AddQuickResult>> call, Response<HttpResultQuick<AddQuickResult>> response) {
                if (response.body() != null) {
                    if (response.body().getErrId() == 0) {
                        callback.onSuccess(response.body().getResult());
                    }  else {
                        callback.onFailure(response.body().getErrId(), response.body().getErrMsg());
                    }
                } else {
                    callback.onFailure(response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<HttpResultQuick<AddQuickResult>> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(-1, t.getMessage());
                }
            }
        });
        return call;
    }

    @Override
    public Call deleteInstruction(String idList, Callback<Object> callback) {
        if (!ApiClient.checkUserId()) {
            callback.onFailure(-2, "please check login info.");
            return null;
        }
        if(!ApiClient.checkProductId()){
            callback.onFailure(-4, "user or device info err.");
            return null;
        }
        String token = AccountManager.getInstance().getAccessToken();
        // idList is one String sent as given, with the product id after it in this signature.
        Call<HttpResultQuick<Object>> call = service.deleteInstruction(token, ApiClient.userId, idList, ApiClient.productId);
        call.enqueue(new retrofit2.Callback<HttpResultQuick<Object>>() {
            @Override
            public void onResponse(Call<HttpResultQuick<Object>> call, Response<HttpResultQuick<Object>> response) {
                if (response.body() != null) {
                    if (response.body().getErrId() == 0) {
                        callback.onSuccess(response.body().getResult());
                    }  else {
                        callback.onFailure(response.body().getErrId(), response.body().getErrMsg());
                    }
                } else {
                    callback.onFailure(response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<HttpResultQuick<Object>> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(-1, t.getMessage());
                }
            }
        });
        return call;
    }

    @Override
    public Call updateInstruction(String idList, QuickCreateRequest quickCreateRequest, Callback<Object> callback) {
        if (!ApiClient.checkUserId()) {
            callback.onFailure(-2, "please check login info.");
            return null;
        }
        if(!ApiClient.checkProductId()){
            callback.onFailure(-4, "user or device info err.");
            return null;
        }
        String token = AccountManager.getInstance().getAccessToken();
        // Sends the same id string and product id as deleteInstruction, plus the new request body.
        Call<HttpResultQuick<Object>> call = service.updateInstruction(token, ApiClient.userId, idList, ApiClient.productId, quickCreateRequest);
        call.enqueue(new retrofit2.Callback<HttpResultQuick<Object>>() {
            @Override
            public void onResponse(Call<HttpResultQuick<Object>> call, Response<HttpResultQuick<Object>> response) {
                if (response.body() != null) {
                    if (response.body().getErrId() == 0) {
                        callback.onSuccess(response.body().getResult());
                    }  else {
                        callback.onFailure(response.body().getErrId(), response.body().getErrMsg());
                    }
                } else {
                    callback.onFailure(response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<HttpResultQuick<Object>> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(-1, t.getMessage());
                }
            }
        });
        return call;
    }

    @Override
    public Call getInstruction(Callback<List<QuickListResult>> callback) {
        if (!ApiClient.checkUserId()) {
            callback.onFailure(-2, "please check login info.");
            return null;
        }
        if(!ApiClient.checkProductId()){
            callback.onFailure(-4, "user or device info err.");
            return null;
        }
        String token = AccountManager.getInstance().getAccessToken();
        // On errId 0 the caller receives the result list. Any other errId reports errId and
        // errMsg, and a missing body reports the HTTP status.
        Call<HttpResultQuick<List<QuickListResult>>> call = service.getInstruction(token, ApiClient.userId, ApiClient.productId);
        call.enqueue(new retrofit2.Callback<HttpResultQuick<List<QuickListResult>>>() {
            @Override
            public void onResponse(Call<HttpResultQuick<List<QuickListResult>>> call, Response<HttpResultQuick<List<QuickListResult>>> response) {
                if (response.body() != null) {
                    if (response.body().getErrId() == 0) {
                        callback.onSuccess(response.body().getResult());
                    }  else {
                        callback.onFailure(response.body().getErrId(), response.body().getErrMsg());
                    }
                } else {
                    callback.onFailure(response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<HttpResultQuick<List<QuickListResult>>> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(-1, t.getMessage());
                }
            }
        });
        return call;
    }

    /**
     * Results use the same errcode/data handling as readChatGroupMessage. A call cancelled by the
     * caller ends silently.
     */
    @Override
    public Call updateImToken(Callback<Object> callback) {
        if (!ApiClient.checkUserId()) {
            callback.onFailure(-2, "please check login info.");
            return null;
        }
        // Only the dynamic app id and user id are sent, so no device needs to be selected.
        Call<HttpResult<Object>> call = service.updateImToken(ApiClient.getDynamicAppId(), ApiClient.userId);
        call.enqueue(new retrofit2.Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                if (response.body() != null) {
                    if (response.body().getErrcode() == 0) {
                        callback.onSuccess(response.body().getData());
                    }  else {
                        callback.onFailure(response.body().getErrcode(), response.body().getErrmsg());
                    }
                } else {
                    callback.onFailure(response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<Object>> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(-1, t.getMessage());
                }
            }
        });
        return call;
    }

    @Override
    public Call familyCreateCode(Callback<Object> callback) {
        if (!ApiClient.checkUserId()) {
            callback.onFailure(-2, "please check login info.");
            return null;
        }
        // Only the login is checked, but ApiClient.deviceId is sent as currently held.
        Call<HttpResult<Object>> call = service.familyCreateCode(ApiClient.userId, ApiClient.getDynamicAppId(), ApiClient.deviceId);
        call.enqueue(new retrofit2.Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                if (response.body() != null) {
                    if (response.body().getErrcode() == 0) {
                        callback.onSuccess(response.body().getData());
                    }  else {
                        callback.onFailure(response.body().getErrcode(), response.body().getErrmsg());
                    }
                } else {
                    callback.onFailure(response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<Object>> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(-1, t.getMessage());
                }
            }
        });
        return call;
    }

    @Override
    public Call scanAddContact(ScanContactAddRequest request, Callback<Object> callback) {
        if (!ApiClient.checkUserId()) {
            callback.onFailure(-2, "please check login info.");
            return null;
        }
        // The request body sits between the user id and the app id in this signature; the device
        // id is sent unchecked.
        Call call = service.scanAddContact(ApiClient.userId, request, ApiClient.getDynamicAppId(), ApiClient.deviceId);
        call.enqueue(new ApiClient.HttpCallback<>(callback));
        return call;
    }

    @Override
    public Call getAdvertisement(Callback<Advertisement> callback) {
        // No guard runs and only the static appId is sent, so this can be called before any login
        // or device is set.
        Call call = service.getAdvertisement(ApiClient.appId);
        call.enqueue(new ApiClient.HttpCallback<>(callback));
        return call;
    }

    @Override
    public Call unbindByApp(Callback<Object> callback) {
        if(!ApiClient.checkUserId()){
            callback.onFailure(-2, "please check login info.");
            return null;
        }
        // This unbind goes over HTTP through the service, unlike unbindDevice, which uses DcaSdk.
        // Only the login is checked, and the current deviceId is sent as held.
        Call call = service.unbindByApp(ApiClient.userId, ApiClient.getDynamicAppId(), ApiClient.deviceId);
        call.enqueue(new ApiClient.HttpCallback<>(callback));
        return call;
    }
}
