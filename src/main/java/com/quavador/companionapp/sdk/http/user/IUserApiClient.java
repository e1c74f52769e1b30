package com.quavador.companionapp.sdk.http.user;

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
import com.quavador.companionapp.sdk.entity.user.UserSetPassword;
import com.quavador.companionapp.sdk.entity.user.UserVerifyBean;
import com.quavador.companionapp.sdk.entity.user.WeChatCorrelateRequest;
import com.quavador.companionapp.sdk.entity.user.WeChatLoginBean;
import com.quavador.companionapp.sdk.entity.user.WeChatVerifyBean;
import com.quavador.companionapp.sdk.entity.user.WeiXinTokenBean;
import com.quavador.companionapp.sdk.entity.user.WeiXinUserBean;
import com.quavador.companionapp.sdk.http.Callback;

import java.io.File;
import java.util.List;

import retrofit2.Call;

/**
 * Account, profile and device-list requests for the companion app. Every method returns a
 * retrofit2 Call, which the caller can keep in order to cancel the request. The result arrives
 * through the Callback typed for that request. Callback<Object> leaves the success payload
 * untyped. Several methods take user_id as a plain String next to other String arguments, so the
 * compiler cannot catch swapped arguments. For example, register expects user_id, img_url, name,
 * sex and p4 in that order before the callback. getQueryBabyInfo replies with AddBabyInfoRequest,
 * the same type that postAddBabyInfo sends.
 */
public interface IUserApiClient {


    /**
     * 登录
     *
     * @param userLoginBean
     * @param callback
     * @return
     */
    Call login(UserLoginBean userLoginBean, Callback<User> callback);


    /**
     * 验证码
     *
     * @param userVerifyBean
     * @param callback
     * @return
     */
    Call getVerifyCode(UserVerifyBean userVerifyBean, Callback<Object> callback);

    /**
     * 微信登录
     *
     * @param weChatLoginBean
     * @param callback
     * @return
     */
    Call weChatLogin(WeChatLoginBean weChatLoginBean, Callback<User> callback);

    /**
     * 微信关联
     *
     * @param weChatAttachLoginBean
     * @param callback
     * @return
     */
    Call correlate(WeChatCorrelateRequest weChatAttachLoginBean, Callback<User> callback);


    /**
     * 微信获取验证码
     *
     * @param weChatVerifyBean
     * @param callback
     * @return
     */
    Call getWeChatVerifyCode(WeChatVerifyBean weChatVerifyBean, Callback<Object> callback);

    /**
     * 微信获取 code
     *
     * @param Url      api接口
     * @param callback 回调接口
     * @return
     */
    Call getWeiXinToken(String Url, Callback<WeiXinTokenBean> callback);

    /**
     * 微信获取 accesstoken
     *
     * @param api_url     api接口
     * @param accesstoken token
     * @param openid      code
     * @param callback    回调接口
     * @return
     */
    Call getWeiXinUserInfo(String api_url, String accesstoken, String openid, Callback<WeiXinUserBean> callback);


    /**
     * 校验验证码
     *
     * @param userForgetPassword
     * @param callback
     * @return
     */
    Call validateCode(UserForgetPassword userForgetPassword, Callback<User> callback);


    /**
     * 设置密码
     *
     * @param userSetPassword
     * @param callback
     * @return
     */
    Call setPassword(UserSetPassword userSetPassword, Callback<Object> callback);


    /**
     * 小朋友信息
     *
     * @param addBabyInfoRequest
     * @param callback
     * @return
     */
    Call postAddBabyInfo(AddBabyInfoRequest addBabyInfoRequest, Callback<Object> callback);

    /**
     * 查询小朋友信息
     *
     * @param callback
     * @return
     */
    Call getQueryBabyInfo(Callback<AddBabyInfoRequest> callback);

    /**
     * 更新用户的头像
     *
     * @param user_id  用户id
     * @param img_url  头像url
     * @param callback
     * @return
     */
    Call updateHeadUrl(String user_id, String img_url, Callback<Object> callback);


    /**
     * 获取版本升级
     *
     * @param callback
     * @return
     */
    Call getVersionUpgrade(String versionName, Callback<UpgradeDataBean> callback);

    /**
     * 查询用户信息
     *
     * @param callback
     * @return
     */
    Call queryUserInfo(String user_id, Callback<UserInfo> callback);

    /**
     * 获取帮助信息
     *
     * @param callback
     * @return
     */
    Call getAboutUs(Callback<AboutUsBean> callback);


    /**
     * Sends user feedback. As with the other Callback<Object> calls, onSuccess receives an untyped
     * response, so any field a caller needs must be cast or parsed from it.
     */
    Call postFeedback(UserFeedbackRequest userFeedbackRequest, Callback<Object> callback);

    /**
     * 修改昵称
     *
     * @param user_id
     * @param nickName
     * @param callback
     * @return
     */
    Call updateNickName(String user_id, String nickName, Callback<Object> callback);

    /**
     * 注册设置用户信息
     * @param user_id   用户ID
     * @param img_url   头像
     * @param name      昵称
     * @param sex       性别
     * @param callback  回调接口
     * @return
     */
    Call register(String user_id, String img_url, String name,
                  String sex, String p4, Callback<UserInfo> callback);
    /**
     * 修改性别
     *
     * @param user_id
     * @param sex
     * @param callback
     * @return
     */
    Call updateSex(String user_id, String sex, Callback<Object> callback);


    /**
     * 上传图片
     *
     * @param file
     * @param callback
     * @return
     */
    Call postImageUpload(File file, Callback<ImageUploadBean> callback);

    /**
     * 根据用户ID查询设备
     *
     * @param user_id
     * @param callback
     * @return
     */
    Call queryDeviceByUserId(String user_id, Callback<List<QueryDeviceByUserIdRequest>> callback);

}
