/*
 * Declares the device-side requests of the SDK: device listing, binding and state, alarms,
 * schedules, audio-video records, contacts and chats, family-code and QR-code flows,
 * advertisement, assistant dialog records, unread counts and instructions. Each method takes a
 * Callback that receives either the typed result or an error code with a message, and returns a
 * Call handle for the request. Most methods return retrofit2.Call, but queryDevices,
 * innerQueryDevices, bindDevice, unbindDevice and queryDialogRecord return okhttp3.Call, so a
 * caller that keeps the handle must use the matching type. Only getDeviceNetWork, sendOAuthInfo
 * and queryDialogRecord take a device id as an argument.
 */
package com.quavador.companionapp.sdk.http.device;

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
import com.quavador.companionapp.sdk.entity.device.ChatMessageDataResult;
import com.quavador.companionapp.sdk.entity.device.DeviceBasicInfo;
import com.quavador.companionapp.sdk.entity.device.DeviceNetState;
import com.quavador.companionapp.sdk.entity.device.DeviceStatus;
import com.quavador.companionapp.sdk.entity.device.DeviceTypeBean;
import com.quavador.companionapp.sdk.entity.device.QuickCreateRequest;
import com.quavador.companionapp.sdk.entity.device.QuickListResult;
import com.quavador.companionapp.sdk.entity.device.ScheduleDateBean;
import com.quavador.companionapp.sdk.entity.device.UnreadCount;
import com.quavador.companionapp.sdk.entity.others.Advertisement;
import com.quavador.companionapp.sdk.http.Callback;
import com.quavador.dca.bean.DeviceBean;

import java.io.File;
import java.util.List;

import retrofit2.Call;

/**
 * 设备接口管理类
 */

public interface IDeviceApiClient {

    /**
     * 查询设备列表
     */
    okhttp3.Call queryDevices(Callback<List<DeviceBean>> callback);

    /**
     * 查询设备类型列表
     */
    Call getDeviceTypeList(Callback<List<DeviceTypeBean>> callback);

    /**
     * 查询设备基本信息
     */
    Call getDeviceBasicInfo(Callback<DeviceBasicInfo> callback);

    /**
     * 内部版查询设备
     */
    okhttp3.Call innerQueryDevices(Callback<List<DeviceBean>> callback);

    /**
     * 绑定设备
     */
    okhttp3.Call bindDevice(DeviceBean deviceBean, Callback<Object> callback);

    /**
     * 解绑设备
     */
    okhttp3.Call unbindDevice(Callback<Object> callback);

    /**
     * 获取设备联网状态
     *
     * @param deviceId 设备id
     */
    Call getDeviceNetWork(final String deviceId, Callback<DeviceNetState> callback);

    /**
     * The result arrives as an untyped Object, unlike getDeviceStatus below, which delivers a
     * DeviceStatus.
     */
    Call getDeviceState(Callback<Object> callback);

    /**
     * Takes no token argument, and the callback's Object result has no declared type.
     */
    Call updateImToken(Callback<Object> callback);

    /**
     * A second unbind request beside unbindDevice; this one returns a retrofit2.Call, while
     * unbindDevice returns an okhttp3.Call.
     */
    Call unbindByApp(Callback<Object> callback);

    /**
     * Sends a client id together with a device id; the result is untyped.
     */
    Call sendOAuthInfo(String clientId, String deviceId, Callback<Object> callback);

    /**
     * Delivers the alarms as AlarmDateBean entries, the same type that addAlarm takes as its body.
     */
    Call getAlarmList(Callback<List<AlarmDateBean>> callback);

    Call addAlarm(AlarmDateBean body, Callback<Object> callback);

    /**
     * The body is a list of Integer values rather than AlarmDateBean objects, so several values go
     * in one call; delSchedule uses the same shape.
     */
    Call delAlarm(List<Integer> body, Callback<Object> callback);

    /**
     * Schedules follow the same list, add and delete pattern as alarms, with ScheduleDateBean in
     * place of AlarmDateBean.
     */
    Call getScheduleList(Callback<List<ScheduleDateBean>> callback);

    Call addSchedule(ScheduleDateBean body, Callback<Object> callback);

    Call delSchedule(List<Integer> body, Callback<Object> callback);

    /**
     * Filters by a family code string and delivers AvRecordBean entries, the type that addAvRecord
     * takes.
     */
    Call queryAvRecord(String familyCode, Callback<List<AvRecordBean>> callback);

    Call addAvRecord(AvRecordBean avRecordBean, Callback<Object> callback);

    Call getDeviceStatus(Callback<DeviceStatus> callback);
    /**
     * The boolean is the state to set; the result is untyped.
     */
    Call setBluetoothState(boolean state, Callback<Object> callback);


    /**
     * Delivers a ContactsResult wrapper, whereas queryFriendValidate delivers a plain list of
     * ContactsBean.
     */
    Call queryContacts(Callback<ContactsResult> callback);

    /**
     * Sends the message as a File with no recipient argument; sendChat below also takes an id
     * alongside its File.
     */
    Call postSendMessage(File file, Callback<Object> callback);
    Call queryChatList(Callback<List<ChatItem>> callback);

    /**
     * Pages by a last id and a limit rather than by page number, unlike queryChatGroupMessage,
     * which takes page and pageSize.
     */
    Call getNewMessage(int lastId, int limit, Callback<ChatMessageDataResult> callback);

    /**
     * Takes the id as a String, whereas readChatGroupMessage takes long ids.
     */
    Call getMessageRead(String id, Callback<Object> callback);
    /**
     * Adding, deleting and editing contacts each take their own request type, and all three
     * deliver an untyped result.
     */
    Call addContacts(ContactAddRequest contactAddRequest, Callback<Object> callback);
    Call delContacts(ContactDelRequest contactDelRequest, Callback<Object> callback);
    Call editContacts(ContactEditRequest contactEditRequest, Callback<Object> callback);

    /** 亲情码生成接口 */
    Call familyCreateCode(Callback<Object> callback);

    /** 二维码登录 */
    Call scanLoginPut(String sceneId, String action, String code, String userId, Callback<Object> callback);

    /** 二维码添加亲情联系人接口 */
    Call scanAddContact(ScanContactAddRequest scanContactAddRequest, Callback<Object> callback);

    /** 好友验证 */
    Call queryFriendValidate(Callback<List<ContactsBean>> callback);

    /**
     * Takes an AcceptInviteRequest; the result is untyped.
     */
    Call acceptInvite(AcceptInviteRequest acceptInviteRequest, Callback<Object> callback);

    /** 创建群聊 */
    Call createChat(ChatCreateRequest chatCreateRequest, Callback<ChatItem> callback);

    /** 发送群聊消息 */
    Call sendChat(long schemeId, File file, Callback<Object> callback);

    /** 群聊消息列表查询 */
    Call queryChatGroupMessage(long groupId, int page, int pageSize, Callback<ChatGroupMsgResult> callback);

    /** 群聊消息已读标记 */
    Call readChatGroupMessage(long groupId, long messageId, Callback<Object> callback);

    Call getAdvertisement(final Callback<Advertisement> callback);

    /**
     * 小助手记录接口
     *
     * @param sessionId 通道
     * @param deviceId  设备id
     * @param limit     条数
     */
    okhttp3.Call queryDialogRecord(String sessionId, String deviceId, int limit, Callback<String> callback);

    /**
     * The count is selected by a message source string and arrives as an UnreadCount.
     */
    Call getUnreadCount(String messageSource, Callback<UnreadCount> callback);
    /**
     * Delivers an AddQuickResult; updateInstruction reuses the same QuickCreateRequest type,
     * together with the instruction id.
     */
    Call addInstruction(QuickCreateRequest quickCreateRequest, Callback<AddQuickResult> callback);
    Call getInstruction(Callback<List<QuickListResult>> callback);
    /**
     * Instructions are identified by a String id for both delete and update.
     */
    Call deleteInstruction(String instructionId, Callback<Object> callback);
    Call updateInstruction(String instructionId, QuickCreateRequest quickCreateRequest, Callback<Object> callback);
}
