/*
 * Declares the HTTP endpoints of the user account flow as a Retrofit interface. Retrofit builds
 * the implementation, and each method returns a Call that runs only when executed or enqueued.
 * Relative paths resolve against the base URL of the Retrofit instance, while absolute URLs
 * override it. Endpoints on relative paths wrap results in HttpResultUser, those on the absolute
 * app host use HttpResult, and the two WeChat OAuth endpoints return their beans unwrapped.
 */
package unnamed;

import com.quavador.companionapp.sdk.entity.HttpResult;
import com.quavador.companionapp.sdk.entity.HttpResultUser;
import com.quavador.companionapp.sdk.entity.user.AboutUsBean;
import com.quavador.companionapp.sdk.entity.user.AddBabyInfoRequest;
import com.quavador.companionapp.sdk.entity.user.ImageUploadBean;
import com.quavador.companionapp.sdk.entity.user.QueryDeviceByUserIdRequest;
import com.quavador.companionapp.sdk.entity.user.UpgradeDataBean;
import com.quavador.companionapp.sdk.entity.user.User;
import com.quavador.companionapp.sdk.entity.user.UserFeedbackRequest;
import com.quavador.companionapp.sdk.entity.user.UserForgetPassword;
import com.quavador.companionapp.sdk.entity.user.UserInfo;
import com.quavador.companionapp.sdk.entity.user.UserLoginBean;
import com.quavador.companionapp.sdk.entity.user.UserRegisterRequest;
import com.quavador.companionapp.sdk.entity.user.UserSetPassword;
import com.quavador.companionapp.sdk.entity.user.UserUpdateHeadRequest;
import com.quavador.companionapp.sdk.entity.user.UserUpdateNameRequest;
import com.quavador.companionapp.sdk.entity.user.UserUpdateSexRequest;
import com.quavador.companionapp.sdk.entity.user.UserVerifyBean;
import com.quavador.companionapp.sdk.entity.user.WeChatCorrelateRequest;
import com.quavador.companionapp.sdk.entity.user.WeChatLoginBean;
import com.quavador.companionapp.sdk.entity.user.WeChatVerifyBean;
import com.quavador.companionapp.sdk.entity.user.WeiXinTokenBean;
import com.quavador.companionapp.sdk.entity.user.WeiXinUserBean;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface UserApi {

    /**
     * Sends the correlate request as the body and returns the linked User inside HttpResultUser.
     */
    @POST("/internal/external/mobileApp/wechat2login/correlate")
    Call<HttpResultUser<User>> correlate(@Body WeChatCorrelateRequest request);

    @GET("https://app.companion.example/mobile-app/api/app/user/load")
    Call<HttpResult<AboutUsBean>> getAboutUs(@Query("app_id") String appId);

    /**
     * Shares its path with getWeChatVerifyCode; only the body type differs, so the server sees the
     * same endpoint either way.
     */
    @POST("/internal/external/mobileApp/verifyCode")
    Call<HttpResultUser<Object>> getVerifyCode(@Body UserVerifyBean request);

    /**
     * All three values go in the query string; deviceType is an int and is written as its decimal
     * text.
     */
    @GET("https://app.companion.example/mobile-app/api/app/versionUpgrade")
    Call<HttpResult<UpgradeDataBean>> getVersionUpgrade(@Query("app_id") String appId, @Query("version") String version, @Query("deviceType") int deviceType);

    @POST("/internal/external/mobileApp/verifyCode")
    Call<HttpResultUser<Object>> getWeChatVerifyCode(@Body WeChatVerifyBean request);

    /**
     * Performs the token exchange against the WeChat OAuth endpoint; the response is mapped
     * straight to WeiXinTokenBean with no wrapper.
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    Call<WeiXinTokenBean> getWeiXinToken(@Query("appid") String appId, @Query("secret") String secret, @Query("code") String code, @Query("grant_type") String grantType);

    /**
     * Takes an access token and an open id and maps the reply directly to WeiXinUserBean.
     */
    @GET("https://api.weixin.qq.com/sns/userinfo")
    Call<WeiXinUserBean> getWeiXinUser(@Query("access_token") String accessToken, @Query("openid") String openId);

    @POST("/internal/external/mobileApp2login")
    Call<HttpResultUser<User>> login(@Body UserLoginBean request);

    /**
     * Identifiers travel as query parameters while the baby info goes in the body; queryBabyInfo
     * reads the same type back using the same three identifiers.
     */
    @POST("https://app.companion.example/mobile-app/api/app/babyInfo/addInfo")
    Call<HttpResult<Object>> addBabyInfo(@Query("device_id") String deviceId, @Query("user_id") String userId,
                                         @Query("app_id") String appId, @Body AddBabyInfoRequest addBabyInfoRequest);

    @GET("https://app.companion.example/mobile-app/api/app/babyInfo/queryBabyInfo")
    Call<HttpResult<AddBabyInfoRequest>> queryBabyInfo(@Query("device_id") String deviceId,
                                                       @Query("user_id") String userId, @Query("app_id") String appId);

    /**
     * Returns a list of device entries wrapped in HttpResult.
     */
    @GET("https://app.companion.example/mobile-app/api/app/user/queryDeviceByUserId")
    Call<HttpResult<List<QueryDeviceByUserIdRequest>>> queryDeviceByUserId(
            @Query("user_id") String userId, @Query("app_id") String appId);

    /**
     * The userOpenId argument is sent under the user_id query key, as in register and the update
     * and feedback calls.
     */
    @GET("https://app.companion.example/mobile-app/api/app/user/queryUserByOpenId")
    Call<HttpResult<UserInfo>> queryUserInfo(@Query("app_id") String appId, @Query("user_id") String userOpenId);

    @POST("https://app.companion.example/mobile-app/api/app/user/register")
    Call<HttpResult<UserInfo>> register(@Query("app_id") String appId, @Query("user_id") String userOpenId, @Body UserRegisterRequest request);

    /**
     * The only PUT in this interface; its result carries an untyped Object payload.
     */
    @PUT("/internal/external/mobileApp/password/set")
    Call<HttpResultUser<Object>> setPassword(@Body UserSetPassword request);

    @POST("https://app.companion.example/mobile-app/api/app/user/updHead")
    Call<HttpResult<Object>> updateHead(@Query("app_id") String appId, @Query("user_id") String userOpenId, @Body UserUpdateHeadRequest request);

    @POST("https://app.companion.example/mobile-app/api/app/user/updName")
    Call<HttpResult<Object>> updateName(@Query("app_id") String appId, @Query("user_id") String userOpenId, @Body UserUpdateNameRequest request);

    @POST("https://app.companion.example/mobile-app/api/app/user/updSex")
    Call<HttpResult<Object>> updateSex(@Query("app_id") String appId, @Query("user_id") String userOpenId, @Body UserUpdateSexRequest request);

    @POST("https://app.companion.example/mobile-app/api/app/user/feedback/save")
    Call<HttpResult<Object>> uploadFeedback(@Query("app_id") String appId, @Query("user_id") String userOpenId, @Body UserFeedbackRequest request);

    @Multipart
    @POST("https://app.companion.example/mobile-app/api/app/image/upload")
    Call<HttpResult<ImageUploadBean>> uploadFile(@Query("app_id") String appId, @Part MultipartBody.Part file);

    /**
     * Posts a forgotten-password request and returns a User inside HttpResultUser.
     */
    @POST("/internal/external/mobileApp/forgot/password")
    Call<HttpResultUser<User>> validateCode(@Body UserForgetPassword request);

    /**
     * WeChat login returns the same User wrapper as login.
     */
    @POST("/internal/external/mobileApp/wechat2login")
    Call<HttpResultUser<User>> weChatLogin(@Body WeChatLoginBean request);

}
