/*
 * Implements the user-account client on a Retrofit service: each public method builds or forwards
 * a request, enqueues it asynchronously and returns the Call so the caller can cancel it. Most
 * replies come in one of two envelopes, HttpResultUser (code and message) or HttpResult (errcode
 * and errmsg); 0 means success and the data goes to onSuccess, while any other code, an empty body
 * or a transport error goes to onFailure. Four methods first call isLoggedIn, which reloads the
 * userId field from GlobalInfo, and the request then uses that field. The WeiXin calls pass the
 * body through with no envelope.
 */
package unnamed;

import android.text.TextUtils;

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
import com.quavador.companionapp.sdk.global.GlobalInfo;
import com.quavador.companionapp.sdk.http.Callback;
import com.quavador.companionapp.sdk.http.user.IUserApiClient;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Each method returns the raw Call; a request cancelled before it completes reports nothing,
 * because the failure path skips cancelled calls.
 */
public class UserApiClientImpl implements IUserApiClient {
    /**
     * Retrofit service that every method calls; assigned once by the constructor and never
     * replaced in this class.
     */
    private UserApi apiService;
    /**
     * Cached current user id: null until isLoggedIn first runs, then overwritten on every
     * isLoggedIn call, and read by the guarded methods right after that check.
     */
    private String userId;

    /**
     * The service is stored as given with no null check, so a null service fails only when a
     * method first calls it.
     */
    public UserApiClientImpl(UserApi apiService) {
        this.apiService = apiService;
    }

    /*获取验证码*/
    @Override
    public Call getVerifyCode(UserVerifyBean requestArgs, final Callback<Object> callback) {
        // Login-side endpoints use the HttpResultUser envelope and take no app id, unlike the
        // HttpResult endpoints further down, which pass ApiClient.getDynamicAppId() as well.
        Call<HttpResultUser<Object>> call = apiService.getVerifyCode(requestArgs);
        // enqueue returns at once; one of the two callbacks below runs later, after this method
        // has already returned the call.
        call.enqueue(new retrofit2.Callback<HttpResultUser<Object>>() {
            @Override
            public void onResponse(Call<HttpResultUser<Object>> call, Response<HttpResultUser<Object>> response) {
                // Retrofit leaves the body null for non-2xx replies, so an HTTP 500 becomes
                // onFailure(500, reason phrase) rather than an envelope code.
                if (response.body() != null) {
                    // Only code 0 counts as success; a 200 reply whose envelope code is, say, 1001
                    // still goes to onFailure with 1001 and the server's message.
                    if (response.body().getCode() == 0) {
                        callback.onSuccess(response.body().getData());
                    } else {
                        callback.onFailure(response.body().getCode(), response.body().getMessage());
                    }
                } else {
                    // The reason phrase can be empty, for example over HTTP/2; the outcome is
                    // still a failure.
                    callback.onFailure(response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<HttpResultUser<Object>> call, Throwable t) {
                // Cancelled calls also arrive here and are dropped, so cancelling yields no
                // callback; a real I/O or parsing error becomes code -1 with the throwable's
                // message, which can be null.
                if (!call.isCanceled()) {
                    callback.onFailure(-1, t.getMessage());
                }
            }
        });
        // Returned so the caller can cancel; the same enqueue-and-map pattern repeats in every
        // method below.
        return call;
    }

    /*微信获取验证码*/
    @Override
    public Call getWeChatVerifyCode(WeChatVerifyBean requestArgs, final Callback<Object> callback) {
        // Same error mapping as getVerifyCode; success hands over getData() typed as Object, so
        // callers must cast it themselves.
        Call<HttpResultUser<Object>> call = apiService.getWeChatVerifyCode(requestArgs);
        call.enqueue(new retrofit2.Callback<HttpResultUser<Object>>() {
            @Override
            public void onResponse(Call<HttpResultUser<Object>> call, Response<HttpResultUser<Object>> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 0) {
                        callback.onSuccess(response.body().getData());
                    } else {
                        callback.onFailure(response.body().getCode(), response.body().getMessage());
                    }
                } else {
                    callback.onFailure(response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<HttpResultUser<Object>> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(-1, t.getMessage());
                }
            }
        });
        return call;
    }

    /*登录*/
    @Override
    public Call login(UserLoginBean requestArgs, final Callback<User> callback) {
        // On code 0 the envelope's User is delivered; neither it nor its id is stored here, and
        // isLoggedIn reads only GlobalInfo.
        Call<HttpResultUser<User>> call = apiService.login(requestArgs);
        call.enqueue(new retrofit2.Callback<HttpResultUser<User>>() {
            @Override
            public void onResponse(Call<HttpResultUser<User>> call, Response<HttpResultUser<User>> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 0) {
                        callback.onSuccess(response.body().getData());
                    } else {
                        callback.onFailure(response.body().getCode(), response.body().getMessage());
                    }
                } else {
                    callback.onFailure(response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<HttpResultUser<User>> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(-1, t.getMessage());
                }
            }
        });
        return call;
    }

    /*校验验证码*/
    @Override
    public Call validateCode(UserForgetPassword requestArgs, final Callback<User> callback) {
        // Uses the HttpResultUser envelope like login, so a rejected code arrives as the server's
        // code and message, not as an HTTP status.
        Call<HttpResultUser<User>> call = apiService.validateCode(requestArgs);
        call.enqueue(new retrofit2.Callback<HttpResultUser<User>>() {
            @Override
            public void onResponse(Call<HttpResultUser<User>> call, Response<HttpResultUser<User>> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 0) {
                        callback.onSuccess(response.body().getData());
                    } else {
                        callback.onFailure(response.body().getCode(), response.body().getMessage());
                    }
                } else {
                    callback.onFailure(response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<HttpResultUser<User>> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(-1, t.getMessage());
                }
            }
        });
        return call;
    }

    /*重置密码*/
    @Override
    public Call setPassword(UserSetPassword requestArgs, final Callback<Object> callback) {
        // Success delivers getData() typed as Object and changes no client state, so the cached
        // userId is unaffected.
        Call<HttpResultUser<Object>> call = apiService.setPassword(requestArgs);
        call.enqueue(new retrofit2.Callback<HttpResultUser<Object>>() {
            @Override
            public void onResponse(Call<HttpResultUser<Object>> call, Response<HttpResultUser<Object>> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 0) {
                        callback.onSuccess(response.body().getData());
                    } else {
                        callback.onFailure(response.body().getCode(), response.body().getMessage());
                    }
                } else {
                    callback.onFailure(response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<HttpResultUser<Object>> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(-1, t.getMessage());
                }
            }
        });
        return call;
    }

    /*获取用户信息*/
    @Override
    public Call queryUserInfo(String requestArgs, final Callback<UserInfo> callback) {
        // First call using the HttpResult envelope: the dynamic app id goes first and the caller's
        // string unchanged second, and replies are read with getErrcode and getErrmsg instead of
        // getCode and getMessage.
        Call<HttpResult<UserInfo>> call = apiService.queryUserInfo(ApiClient.getDynamicAppId(), requestArgs);
        call.enqueue(new retrofit2.Callback<HttpResult<UserInfo>>() {
            @Override
            public void onResponse(Call<HttpResult<UserInfo>> call, Response<HttpResult<UserInfo>> response) {
                if (response.body() != null) {
                    // Errcode 0 is success; a non-zero errcode is forwarded unchanged, so callers
                    // see codes from both envelope kinds through the same onFailure.
                    if (response.body().getErrcode() == 0) {
                        callback.onSuccess(response.body().getData());
                    } else {
                        callback.onFailure(response.body().getErrcode(), response.body().getErrmsg());
                    }
                } else {
                    callback.onFailure(response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<UserInfo>> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(-1, t.getMessage());
                }
            }
        });
        return call;
    }

    /*用户注册*/
    @Override
    public Call register(String appUserId, String nickname, String phone, String sex, String head, Callback<UserInfo> callback) {
        // The nickname is always copied, even when null or empty; only the three fields below are
        // optional.
        UserRegisterRequest requestArgs = new UserRegisterRequest();
        requestArgs.setNickname(nickname);
        // Optional fields are set only when non-empty: with phone null and sex "male", the request
        // carries nickname and sex, and phone keeps the request object's default.
        if (!TextUtils.isEmpty(phone)) {
            requestArgs.setPhone(phone);
        }
        if (!TextUtils.isEmpty(sex)) {
            requestArgs.setSex(sex);
        }
        if (!TextUtils.isEmpty(head)) {
            requestArgs.setHead(head);
        }

        // appUserId is its own argument, separate from the body, and this method does not consult
        // isLoggedIn.
        Call<HttpResult<UserInfo>> call = apiService.register(ApiClient.getDynamicAppId(), appUserId, requestArgs);
        call.enqueue(new retrofit2.Callback<HttpResult<UserInfo>>() {
            @Override
            public void onResponse(Call<HttpResult<UserInfo>> call, Response<HttpResult<UserInfo>> response) {
                if (response.body() != null) {
                    if (response.body().getErrcode() == 0) {
                        callback.onSuccess(response.body().getData());
                    } else {
                        callback.onFailure(response.body().getErrcode(), response.body().getErrmsg());
                    }
                } else {
                    callback.onFailure(response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<UserInfo>> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(-1, t.getMessage());
                }
            }
        });
        return call;
    }

    /*用户修改名字*/
    @Override
    public Call updateNickName(String appUserId, String nickName, Callback<Object> callback) {
        // The nickname travels as the request's name field; the caller's appUserId is used
        // directly, not the cached userId.
        UserUpdateNameRequest requestArgs = new UserUpdateNameRequest();
        requestArgs.setName(nickName);
        Call<HttpResult<Object>> call = apiService.updateName(ApiClient.getDynamicAppId(), appUserId, requestArgs);
        call.enqueue(new retrofit2.Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                if (response.body() != null) {
                    if (response.body().getErrcode() == 0) {
                        callback.onSuccess(response.body().getData());
                    } else {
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

    /*修改性别*/
    @Override
    public Call updateSex(String appUserId, String sex, Callback<Object> callback) {
        // Sex is sent exactly as given, with no emptiness check, whereas register leaves out an
        // empty sex.
        UserUpdateSexRequest requestArgs = new UserUpdateSexRequest();
        requestArgs.setSex(sex);

        Call<HttpResult<Object>> call = apiService.updateSex(ApiClient.getDynamicAppId(), appUserId, requestArgs);
        call.enqueue(new retrofit2.Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                if (response.body() != null) {
                    if (response.body().getErrcode() == 0) {
                        callback.onSuccess(response.body().getData());
                    } else {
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

    /*修改头像*/
    @Override
    public Call updateHeadUrl(String appUserId, String headUrl, Callback<Object> callback) {
        // headUrl is sent unchecked, as in updateSex, with the same HttpResult mapping.
        UserUpdateHeadRequest requestArgs = new UserUpdateHeadRequest();
        requestArgs.setHead(headUrl);

        Call<HttpResult<Object>> call = apiService.updateHead(ApiClient.getDynamicAppId(), appUserId, requestArgs);
        call.enqueue(new retrofit2.Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                if (response.body() != null) {
                    if (response.body().getErrcode() == 0) {
                        callback.onSuccess(response.body().getData());
                    } else {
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
    public Call postImageUpload(File file, final Callback<ImageUploadBean> callback) {
        // The whole file becomes the body, tagged application/octet-stream whatever its format;
        // OkHttp reads the file only when it writes the request, so an unreadable file surfaces
        // through onFailure as -1.
        RequestBody requestImagefile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // MultipartBody.part is used to send also the actual file name
        MultipartBody.Part imageBody = MultipartBody.Part.createFormData("file", file.getName(), requestImagefile);

        // The upload needs no user id, only the app id and the multipart part named "file".
        Call<HttpResult<ImageUploadBean>> call = apiService.uploadFile(ApiClient.getDynamicAppId(), imageBody);
        call.enqueue(new retrofit2.Callback<HttpResult<ImageUploadBean>>() {
            @Override
            public void onResponse(Call<HttpResult<ImageUploadBean>> call, Response<HttpResult<ImageUploadBean>> response) {
                if (response.body() != null) {
                    if (response.body().getErrcode() == 0) {
                        callback.onSuccess(response.body().getData());
                    } else {
                        callback.onFailure(response.body().getErrcode(), response.body().getErrmsg());
                    }
                } else {
                    callback.onFailure(response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<ImageUploadBean>> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(-1, t.getMessage());
                }
            }
        });
        return call;
    }

    /*用户反馈*/
    @Override
    public Call postFeedback(UserFeedbackRequest requestArgs, final Callback<Object> callback) {
        // The guard runs before any network work: with no current user id the callback fails at
        // once with -2 on the calling thread and null is returned, so callers must null-check the
        // returned Call.
        if (!isLoggedIn()) {
            callback.onFailure(-2, "please check login info.");
            return null;
        }

        // userId is the value isLoggedIn just loaded, so it reflects GlobalInfo at call time, not
        // at construction.
        Call<HttpResult<Object>> call = apiService.uploadFeedback(ApiClient.getDynamicAppId(), userId, requestArgs);
        call.enqueue(new retrofit2.Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                if (response.body() != null) {
                    if (response.body().getErrcode() == 0) {
                        callback.onSuccess(response.body().getData());
                    } else {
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
    public Call getAboutUs(final Callback<AboutUsBean> callback) {
        // Same -2 guard and null return as postFeedback.
        if (!isLoggedIn()) {
            callback.onFailure(-2, "please check login info.");
            return null;
        }

        // This request sends only the app id, so the guard gates the call on login state without
        // passing the id along.
        Call<HttpResult<AboutUsBean>> call = apiService.getAboutUs(ApiClient.getDynamicAppId());
        call.enqueue(new retrofit2.Callback<HttpResult<AboutUsBean>>() {
            @Override
            public void onResponse(Call<HttpResult<AboutUsBean>> call, Response<HttpResult<AboutUsBean>> response) {
                if (response.body() != null) {
                    if (response.body().getErrcode() == 0) {
                        callback.onSuccess(response.body().getData());
                    } else {
                        callback.onFailure(response.body().getErrcode(), response.body().getErrmsg());
                    }
                } else {
                    callback.onFailure(response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<AboutUsBean>> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(-1, t.getMessage());
                }
            }
        });
        return call;
    }

    /*微信获取token*/
    @Override
    public Call getWeiXinToken(String code, final Callback<WeiXinTokenBean> callback) {
        // Trades an authorization code for a token using the app credentials in Constants and the
        // fixed grant-type string; no dynamic app id is involved.
        Call<WeiXinTokenBean> call = apiService.getWeiXinToken(Constants.appId, Constants.appSecret, code, "authorization_code");
        call.enqueue(new retrofit2.Callback<WeiXinTokenBean>() {
            @Override
            public void onResponse(Call<WeiXinTokenBean> call, Response<WeiXinTokenBean> response) {
                // With no envelope, any non-null body counts as success, so an error payload sent
                // with HTTP 200 still reaches onSuccess and callers must inspect the bean.
                if (response.body() != null) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onFailure(response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<WeiXinTokenBean> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(-1, t.getMessage());
                }
            }
        });
        return call;
    }

    /*获取微信用户信息*/
    @Override
    public Call getWeiXinUserInfo(String api_url, String accessToken, String openid, final Callback<WeiXinUserBean> callback) {
        // Only accessToken and openid go into the request; the body is passed through unwrapped,
        // as in getWeiXinToken.
        Call<WeiXinUserBean> call = apiService.getWeiXinUser(accessToken, openid);
        call.enqueue(new retrofit2.Callback<WeiXinUserBean>() {
            @Override
            public void onResponse(Call<WeiXinUserBean> call, Response<WeiXinUserBean> response) {
                if (response.body() != null) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onFailure(response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<WeiXinUserBean> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(-1, t.getMessage());
                }
            }
        });
        return call;
    }

    /*微信登录*/
    @Override
    public Call weChatLogin(WeChatLoginBean requestArgs, final Callback<User> callback) {
        // Back on the HttpResultUser envelope, so success needs code 0 and failures carry the
        // server's message.
        Call<HttpResultUser<User>> call = apiService.weChatLogin(requestArgs);
        call.enqueue(new retrofit2.Callback<HttpResultUser<User>>() {
            @Override
            public void onResponse(Call<HttpResultUser<User>> call, Response<HttpResultUser<User>> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 0) {
                        callback.onSuccess(response.body().getData());
                    } else {
                        callback.onFailure(response.body().getCode(), response.body().getMessage());
                    }
                } else {
                    callback.onFailure(response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<HttpResultUser<User>> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(-1, t.getMessage());
                }
            }
        });
        return call;
    }

    /*微信账号关联*/
    @Override
    public Call correlate(WeChatCorrelateRequest requestArgs, final Callback<User> callback) {
        // Same mapping as weChatLogin; the User returned on success is not cached here either.
        Call<HttpResultUser<User>> call = apiService.correlate(requestArgs);
        call.enqueue(new retrofit2.Callback<HttpResultUser<User>>() {
            @Override
            public void onResponse(Call<HttpResultUser<User>> call, Response<HttpResultUser<User>> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 0) {
                        callback.onSuccess(response.body().getData());
                    } else {
                        callback.onFailure(response.body().getCode(), response.body().getMessage());
                    }
                } else {
                    callback.onFailure(response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<HttpResultUser<User>> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(-1, t.getMessage());
                }
            }
        });
        return call;
    }


    /*添加宝宝信息*/
    @Override
    public Call postAddBabyInfo(AddBabyInfoRequest requestArgs, final Callback<Object> callback) {
        // Guarded like postFeedback; on the -2 failure no request is built and null is returned.
        if (!isLoggedIn()) {
            callback.onFailure(-2, "please check login info.");
            return null;
        }

        // The cached userId goes second and the app id third, unlike the other HttpResult calls,
        // which put the app id first; swapping them would send each value in the other's place.
        Call<HttpResult<Object>> call = apiService.addBabyInfo("", userId, ApiClient.getDynamicAppId(), requestArgs);
        call.enqueue(new retrofit2.Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                if (response.body() != null) {
                    if (response.body().getErrcode() == 0) {
                        callback.onSuccess(response.body().getData());
                    } else {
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

    /*查询宝宝信息*/
    @Override
    public Call getQueryBabyInfo(final Callback<AddBabyInfoRequest> callback) {
        // With no current user in GlobalInfo, onFailure(-2, ...) runs synchronously before null is
        // returned.
        if (!isLoggedIn()) {
            callback.onFailure(-2, "please check login info.");
            return null;
        }
        // Same argument order as addBabyInfo; the data is typed AddBabyInfoRequest, so the saved
        // record comes back in the shape it was sent.
        Call<HttpResult<AddBabyInfoRequest>> call = apiService.queryBabyInfo("", userId, ApiClient.getDynamicAppId());
        call.enqueue(new retrofit2.Callback<HttpResult<AddBabyInfoRequest>>() {
            @Override
            public void onResponse(Call<HttpResult<AddBabyInfoRequest>> call, Response<HttpResult<AddBabyInfoRequest>> response) {
                if (response.body() != null) {
                    if (response.body().getErrcode() == 0) {
                        callback.onSuccess(response.body().getData());
                    } else {
                        callback.onFailure(response.body().getErrcode(), response.body().getErrmsg());
                    }
                } else {
                    callback.onFailure(response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<AddBabyInfoRequest>> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(-1, t.getMessage());
                }
            }
        });
        return call;
    }

    /*版本更新*/
    @Override
    public Call getVersionUpgrade(String appId, final Callback<UpgradeDataBean> callback) {
        // The caller's appId is sent in addition to the dynamic app id, followed by a fixed third
        // argument.
        Call<HttpResult<UpgradeDataBean>> call = apiService.getVersionUpgrade(ApiClient.getDynamicAppId(), appId, 1);
        call.enqueue(new retrofit2.Callback<HttpResult<UpgradeDataBean>>() {
            @Override
            public void onResponse(Call<HttpResult<UpgradeDataBean>> call, Response<HttpResult<UpgradeDataBean>> response) {
                if (response.body() != null) {
                    if (response.body().getErrcode() == 0) {
                        callback.onSuccess(response.body().getData());
                    } else {
                        callback.onFailure(response.body().getErrcode(), response.body().getErrmsg());
                    }
                } else {
                    callback.onFailure(response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<UpgradeDataBean>> call, Throwable t) {
                if (!call.isCanceled()) {
                    callback.onFailure(-1, t.getMessage());
                }
            }
        });
        return call;
    }

    @Override
    public Call queryDeviceByUserId(String userId, Callback<List<QueryDeviceByUserIdRequest>> callback) {
        // The userId parameter hides the field, is used unchecked and skips the isLoggedIn guard;
        // the raw Call goes to ApiClient.HttpCallback, so that class, not the inline mapping
        // above, decides how results and errors reach the callback.
        Call call = apiService.queryDeviceByUserId(userId, ApiClient.getDynamicAppId());
        call.enqueue(new ApiClient.HttpCallback<>(callback));
        return call;
    }

    /**
     * Overwrites the userId field on every call, so a change of user recorded in GlobalInfo shows
     * up on the next guarded call.
     */
    private boolean isLoggedIn() {
        userId = GlobalInfo.getCurrentUserId();
        // TextUtils.isEmpty treats both null and the empty string as missing, so either one makes
        // the result false.
        if (!TextUtils.isEmpty(userId)) {
            return true;
        }

        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        return true;
    }
}
