/*
 * Declares a Retrofit endpoint interface in which each method maps to one HTTP request built from
 * its annotations, and each returns a Call that sends nothing until it is executed or enqueued.
 * Most endpoints use the mobile-app API, pass app, user and device ids as query parameters, and
 * wrap replies in HttpResult. The instruction endpoints instead use absolute URLs, a per-call
 * Authorization header and the HttpResultQuick wrapper. The methods share no state, and nothing
 * here requires them to be called in any order.
 */
package unnamed;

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
import com.quavador.companionapp.sdk.entity.device.RemindRequestBean;
import com.quavador.companionapp.sdk.entity.device.ScheduleDateBean;
import com.quavador.companionapp.sdk.entity.device.UnreadCount;
import com.quavador.companionapp.sdk.entity.others.Advertisement;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface AppApiService {

    /**
     * The path has no leading slash, so Retrofit resolves it against the full base URL, including
     * any path segment. The slash-prefixed paths resolve from the host root instead, so the two
     * styles reach the same endpoint only when the base URL has no path beyond the host.
     */
    @GET("mobile-app/api/app/account/advertisement")
    Call<HttpResult<Advertisement>> getAdvertisement(@Query("app_id") String appId);

    /**
     * The reply is declared as a generic List, and Retrofit passes this full parameterized type to
     * the converter, so the elements are decoded as DeviceTypeBean.
     */
    @GET("/mobile-app/api/app/account/device/list")
    Call<HttpResult<List<DeviceTypeBean>>> getDeviceTypeList(@Query("app_id") String appId,
                                                             @Query("user_id") String userId);

    /**
     * page and count are primitive ints, so they are always sent, zero included; for example,
     * page=2 and count=20 add page=2&count=20 to the query string. Whether pages start at 0 or 1
     * is not fixed here.
     */
    @GET("/mobile-app/api/device/message/list")
    Call<HttpResult<ChatMessageDataResult>> getNewMessage(@Query("user_id") String userId,
                                                          @Query("app_id") String appId,
                                                          @Query("device_id") String deviceId,
                                                          @Query("page") int page,
                                                          @Query("count") int count);

    /**
     * Unlike the other device message calls, this one also sends acc_id, and passing null for it
     * drops that parameter from the URL.
     */
    @GET("/mobile-app/api/device/unread/count")
    Call<HttpResult<UnreadCount>> getUnreadCount(@Query("user_id") String userId,
                                                 @Query("app_id") String appId,
                                                 @Query("device_id") String deviceId,
                                                 @Query("acc_id") String accId);

    /**
     * A POST that keeps the two ids in the query string and sends the BluetoothRequestBean as the
     * body through the configured converter. The reply payload is typed only as Object.
     */
    @POST("/mobile-app/api/device/openBluetooth")
    Call<HttpResult<Object>> setBluetoothState(@Query("app_id")String appId,
                                                @Query("device_id") String deviceId,
                                                @Body BluetoothRequestBean requestBean);

    /**
     * The payload is typed as Object, so callers must inspect it themselves. getDeviceStatus, by
     * contrast, binds its reply to DeviceStatus.
     */
    @GET("/mobile-app/api/device/box/deviceState")
    Call<HttpResult<Object>> getDeviceState(@Query("app_id")String appId,
                                            @Query("device_id") String deviceId,
                                            @Query("user_id")String userId);

    /**
     * chat_id travels here as a String, whereas the family chat calls further down take chat_id as
     * a long.
     */
    @GET("/mobile-app/api/device/message/read")
    Call<HttpResult<Object>> getMessageRead(@Query("user_id") String userId,
                                            @Query("app_id") String appId,
                                            @Query("device_id") String deviceId,
                                            @Query("chat_id") String chatId);

    /**
     * 发送文字和语音消息
     * */
    @Multipart
    @POST("/mobile-app/api/device/message/save")
    Call<HttpResult<Object>> postSendMessage(@Query("user_id") String userId,
                                             @Query("app_id") String appId,
                                             @Query("device_id") String deviceId,
                                             @Part MultipartBody.Part body);

    /**
     * This path also has no leading slash, so it depends on the base URL in the same way as
     * getAdvertisement.
     */
    @GET("mobile-app/api/device/basicInfo")
    Call<HttpResult<DeviceBasicInfo>> getDeviceBasicInfo(@Query("app_id")String appId,
                                                         @Query("device_id") String deviceId);

    /**
     * 获取设备的状态(在线&离线)
     * @param appId 当前APPid
     * @param deviceId 当前设备id
     * */
    @GET("/mobile-app/api/device/status/get")
    Call<HttpResult<DeviceStatus>> getDeviceStatus(@Query("app_id") String appId,
                                                   @Query("device_id")String deviceId);

    /**
     * Identifies the user with a uid parameter instead of the user_id used elsewhere, and sends no
     * device id. The v2 segment is part of the literal path.
     */
    @GET("/mobile-app/api/device/network/v2")
    Call<HttpResult<DeviceNetState>> getDeviceNetWorkState(@Query("uid") String uid,
                                     @Query("app_id")String appId);

    /**
     * The RemindRequestBean goes in the body through the converter, while all three ids stay in
     * the query string.
     */
    @POST("/mobile-app/api/dui_remind/save")
    Call<HttpResult<Object>> addAlarm(@Query("app_id")String appId,
                                      @Query("device_id")String deviceId,
                                      @Query("user_id")String userId,
                                      @Body RemindRequestBean requestBean);

    /**
     * Shares its path and query names with getScheduleList. The visible difference is the element
     * type used to decode the reply, so the value passed as object is the only way a caller varies
     * the request.
     */
    @GET("/mobile-app/api/dui_remind/list")
    Call<HttpResult<List<AlarmDateBean>>> getAlarmList(@Query("app_id")String appId,
                                                       @Query("device_id")String deviceId,
                                                       @Query("user_id")String userId,
                                                        @Query("object") String type);

    /**
     * The ids to delete are sent as the request body, a List of Integer serialized by the
     * converter, not as query parameters. An empty list still sends a request.
     */
    @POST("/mobile-app/api/dui_remind/del")
    Call<HttpResult<Object>> delAlarm(@Query("app_id")String appId,
                                      @Query("device_id")String deviceId,
                                      @Query("user_id")String userId,
                                      @Body List<Integer> list);

    /**
     * Builds exactly the same request as getAlarmList but decodes the reply elements as
     * ScheduleDateBean.
     */
    @GET("/mobile-app/api/dui_remind/list")
    Call<HttpResult<List<ScheduleDateBean>>> getScheduleList(@Query("app_id") String appId,
                                                             @Query("device_id") String deviceId,
                                                             @Query("user_id") String userId,
                                                             @Query("object") String object);

    /**
     * The OauthBean travels in the body while the ids stay in the query.
     */
    @POST("/mobile-app/api/dca/deviceAuth")
    Call<HttpResult<Object>> sendOAuthInfo(@Query("app_id") String appId,
                                           @Query("device_id") String deviceId,
                                           @Query("user_id") String userId, @Body OauthBean authRequest);

    /**
     * 解绑
     * */
    @GET("/mobile-app/api/device/unbind")
    Call<HttpResult<Object>> unbindByApp(@Query("user_id")String userId,
                                         @Query("app_id") String appId,
                                         @Query("device_id")String deviceId);

    /**
     * 获取通讯录
     * */
    @GET("/mobile-app/api/family/list")
    Call<HttpResult<ContactsResult>> queryContacts(@Query("app_id")String appId,
                                                    @Query("user_id")String userId);

    /**
     * 新增联系人
     */
    @POST("mobile-app/api/family/save")
    @Headers("Auth-token:YOUR_AUTH_TOKEN")
    Call<HttpResult<Object>> addContacts(@Query("app_id") String appId,
                                         @Query("user_id") String userId,
                                         @Body ContactAddRequest contactAddRequest);

    /**
     * 删除联系人
     */
    @POST("mobile-app/api/family/del")
    Call<HttpResult<Object>> delContacts(@Query("app_id") String appId,
                                         @Query("user_id") String userId,
                                         @Body ContactDelRequest contactDelRequest);

    /**
     * 编辑联系人
     */
    @POST("mobile-app/api/family/edit")
    Call<HttpResult<Object>> editContacts(@Query("app_id") String appId,
                                          @Query("user_id") String userId,
                                          @Body ContactEditRequest contactEditRequest);

    /**
     * 扫描二维码添加联系人
     */
    @POST("/mobile-app/api/family/scan/save")
    @Headers("Auth-token:YOUR_AUTH_TOKEN")
    Call<HttpResult<Object>> scanAddContact(@Query("user_id") String userId,
                                            @Body ScanContactAddRequest scanContactAddRequest,
                                            @Query("app_id") String appId,
                                            @Query("device_id") String deviceId);

    /**
     * 查询所有的好友验证列表
     */
    @GET("/mobile-app/api/family/validate/list")
    Call<HttpResult<List<ContactsBean>>> queryFriendValidate(@Query("app_id") String appId,
                                                             @Query("user_id") String userId);

    /**
     * 接受好友请求
     */
    @POST("/mobile-app/api/family/agree")
    Call<HttpResult<Object>> acceptInvite(@Query("app_id") String appId,
                                          @Query("user_id") String userId,
                                          @Body AcceptInviteRequest acceptInviteRequest);

    /**
     * 通话后生成的记录
     */
    @POST("/mobile-app/api/im/call")
    Call<HttpResult<Object>> addAvRecord(@Query("app_id") String appId,
                                         @Query("user_id") String userId,
                                         @Query("device_id") String deviceId,
                                         @Body AvRecordBean avRecordBean);

    /**
     * 创建家庭码
     * */
    @POST("/mobile-app/api/family/create/code")
    Call<HttpResult<Object>> familyCreateCode(@Query("user_id") String userId,
                                              @Query("app_id") String appId,
                                              @Query("device_id") String deviceId);

    /**
     * 获取家庭联系人通话列表
     * */
    @GET("/mobile-app/api/im/list")
    Call<HttpResult<List<AvRecordBean>>> queryAvRecord(@Query("app_id") String appId,
                                                       @Query("user_id") String userId,
                                                       @Query("device_id") String deviceId,
                                                       @Query("acc_id") String accId);

    /**
     * All seven values, including the authorization code, the code verifier and both tokens,
     * travel as query parameters of a GET, so they are part of the request URL. Any of them passed
     * as null is omitted.
     */
    @GET("/mobile-app/api/scanLogin/put")
    Call<HttpResult<Object>> scanLoginPut(@Query("device_id") String deviceId,
                                          @Query("user_id") String userId,
                                          @Query("auth_code") String authCode,
                                          @Query("code_verifier") String code_verifier,
                                          @Query("app_id") String appId,
                                          @Query("access_token") String accessToken,
                                          @Query("refresh_token") String refreshToken);

    /**
     * 查询所有会话列表
     */
    @GET("mobile-app/api/family/chat/list")
    Call<HttpResult<List<ChatItem>>> queryChatList(@Query("app_id") String appId,
                                                   @Query("user_id") String userId);

    /**
     * 分页获取会话中的消息
     */
    @GET("mobile-app/api/family/chat/group/message")
    Call<HttpResult<ChatGroupMsgResult>> queryChatGroupMessage(@Query("app_id") String appId,
                                                               @Query("user_id") String userId,
                                                               @Query("chat_id") long chatId,
                                                               @Query("page") int page,
                                                               @Query("count") int count);

    /**
     * 创建会话
     */
    @POST("mobile-app/api/family/chat/create")
    Call<HttpResult<ChatItem>> createChat(@Query("app_id") String appId,
                                          @Query("user_id") String userId,
                                          @Body ChatCreateRequest chatCreateRequest);

    /**
     * 发送消息
     */
    @Multipart
    @POST("/mobile-app/api/family/chat/send")
    Call<HttpResult<Object>> sendChat(@Query("user_id") String userId,
                                      @Query("app_id") String appId,
                                      @Query("chat_id") long chatId,
                                      @Part MultipartBody.Part body);

    /**
     * 阅读会话中的所有消息（标记为已读）
     */
    @GET("/mobile-app/api/family/chat/group/read")
    Call<HttpResult<Object>> readChatGroupMessage(@Query("app_id") String appId,
                                                  @Query("user_id") String userId,
                                                  @Query("chat_id") long chatId,
                                                  @Query("record_id") long recordId);


    /**
     * The annotation holds an absolute URL, which Retrofit uses in place of the base URL. The
     * token string is sent unchanged as the Authorization header, so any scheme prefix must
     * already be included in it. Query names here are camelCase, unlike the snake_case used by the
     * mobile-app calls.
     */
    @POST("https://api.example/dcas/v1/instruction")
    Call<HttpResultQuick<AddQuickResult>> addInstruction(@Header("Authorization") String token,
                                                         @Query("userId") String userId,
                                                         @Query("productId") String productId,
                                                         @Body QuickCreateRequest quickCreateRequest);

    /**
     * A GET to the same URL as addInstruction. Replies use HttpResultQuick, so code written for
     * HttpResult cannot handle them without change.
     */
    @GET("https://api.example/dcas/v1/instruction")
    Call<HttpResultQuick<List<QuickListResult>>> getInstruction(@Header("Authorization") String token,
                                                                @Query("userId") String userId,
                                                                @Query("productId") String productId);

    /**
     * A PUT to the same URL, in which instructionId in the query selects the target and the body
     * reuses the QuickCreateRequest type used for creation.
     */
    @PUT("https://api.example/dcas/v1/instruction")
    Call<HttpResultQuick<Object>> updateInstruction(@Header("Authorization") String token,
                                                    @Query("userId") String userId,
                                                    @Query("instructionId") String instructionId,
                                                    @Query("productId") String productId,
                                                    @Body QuickCreateRequest quickCreateRequest);

    /**
     * A DELETE with no body; the target is chosen only through the query parameters, together with
     * the Authorization header.
     */
    @DELETE("https://api.example/dcas/v1/instruction")
    Call<HttpResultQuick<Object>> deleteInstruction(@Header("Authorization") String token,
                                                         @Query("userId") String userId,
                                                         @Query("instructionId") String instructionId,
                                                         @Query("productId") String productId);

    /**
     * The imToken argument is sent under the query name register_id, and no user or device id is
     * included in this request.
     */
    @GET("/mobile-app/api/app/user/im/update")
    Call<HttpResult<Object>> updateImToken(@Query("app_id") String appId,
                                   @Query("register_id") String imToken);

}
