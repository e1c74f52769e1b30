/*
 * Wraps the device-binding platform's HTTP endpoints and picks a web fragment by type, all through
 * static methods. Each request method builds its URL from DcaConstants.API_PREFIX by replacing
 * %name% placeholders with encoded values. It then adds the AccountManager access token as the
 * Authorization header and enqueues the call on the client held by AppSdk. Each response body is
 * read fully into a string and passed, with its HTTP status, to the optional DcaListener, while
 * transport errors go to onFailure. setEnv affects only requests built after it runs, and
 * getContext returns null until initialize has stored a context.
 */
package com.quavador.dca;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.quavador.companionapp.sdk.AppSdk;
import com.quavador.dca.bean.DeviceBean;
import com.quavador.dca.web.WebType;
import com.quavador.dca.web.WebViewFragment;
import com.quavador.dca.web.WebViewParam;
import com.quavador.dui.account.AccountManager;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import unnamed.CustomQaFragment;
import unnamed.DialogWebFragment;
import unnamed.SmartHomeDeviceFragment;
import unnamed.LoginCheckedWebFragment;

/**
 * 设备能力接入平台接口
 */

public class DcaSdk {

    /**
     * Process-wide context that stays null until initialize is called; a later call replaces it.
     */
    private static Context appContext;

    public static void initialize(Context appContext){
        DcaSdk.appContext = appContext;
    }

    public static void setEnv(int env){
        // Rewrites the static base URLs. Every request method reads API_PREFIX when it builds its
        // URL, so calls made earlier keep the old host.
        DcaConstants.setEnv(env);
    }


    public static Context getContext(){
        return appContext;
    }

    /**
     * Fetched from AppSdk on every call rather than cached here, so all requests share whatever
     * client AppSdk holds at that moment.
     */
    public static OkHttpClient getHttpClient(){

        return AppSdk.get().getHttpClient();
    }

    /**
     * 绑定设备
     *
     * @param userId 用户 ID (openId)
     * @param deviceBean 提交的设备信息 {@link DeviceBean}
     * @param dcaListener 回调，成功则先走 {@link DcaListener#onResult(int, String)} 失败则走 {@link DcaListener#onFailure(IOException)}
     */
    public static Call bindDevice(String userId,final DeviceBean deviceBean, final DcaListener dcaListener){
        // The placeholder is filled by plain string replacement, so for userId "u 1" the URL ends
        // in ?userId=u%201.
        String domain = DcaConstants.API_PREFIX + "/dcas/v1/deviceBinding?userId=%userId%";
        // A null userId becomes the text "null" here, and is then encoded into the query string.
        final String url = domain.replace("%userId%", Uri.encode("" + userId));
        Log.d("DcaSdk", "bindDevice url : "+url);

        // The body is exactly the text DeviceBean.toString returns, sent unchanged under a JSON
        // media type.
        String bodyStr = deviceBean.toString();
        Log.d("DcaSdk", "bindDevice body : "+bodyStr);

        // The token is read once, while the request is being built, so a token refreshed later
        // does not reach a call that is already enqueued.
        final String authorization = AccountManager.getInstance().getAccessToken();

        final RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8")
                , bodyStr);

        final Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .addHeader("Authorization", authorization)
                .build();

        Call call  = getHttpClient().newCall(request);
        // enqueue returns at once, and OkHttp runs these callbacks on its own worker thread, so
        // listeners must not touch views directly.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("DcaSdk", ""+e.getMessage());

                if(dcaListener != null){
                    dcaListener.onFailure(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.d("DcaSdk", "onResponse "+response);

                // Every HTTP status, including 4xx and 5xx, reaches onResult. onFailure gets only
                // transport-level IOExceptions, such as a lost connection or a cancelled call.
                int code = response.code();
                Log.d("DcaSdk", "response.code()=="+code);

                // string() reads the whole body into memory and closes it, so the body cannot be
                // read a second time.
                String body = response.body().string();
                Log.d("DcaSdk", "body : "+body);

                // With a null listener the response is still read and logged, but then discarded.
                if(dcaListener != null){
                    dcaListener.onResult(code, body);
                }

            }
        });
        // Returned so the caller can cancel the pending request.
        return call;
    }

    /**
     * 绑定设备
     *
     * @param userId 用户 ID (openId)
     * @param deviceBean 提交的设备信息 {@link DeviceBean}
     * @param dcaListener 回调，成功则先走 {@link DcaListener#onResult(int, String)} 失败则走 {@link DcaListener#onFailure(IOException)}
     */
    public static Call forceBindDevice(String userId,final DeviceBean deviceBean, final DcaListener dcaListener){
        // Sends the same request as bindDevice with an extra force=1 query parameter; the body,
        // headers and callback handling are identical.
        String domain = DcaConstants.API_PREFIX + "/dcas/v1/deviceBinding?userId=%userId%&force=1" ;
        final String url = domain.replace("%userId%", Uri.encode("" + userId));
        Log.d("DcaSdk", "forceBindDevice url : "+url);

        String bodyStr = deviceBean.toString();
        Log.d("DcaSdk", "forceBindDevice body : "+bodyStr);

        final String authorization = AccountManager.getInstance().getAccessToken();

        final RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8")
                , bodyStr);

        final Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .addHeader("Authorization", authorization)
                .build();

        Call call  = getHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("DcaSdk", ""+e.getMessage());

                if(dcaListener != null){
                    dcaListener.onFailure(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.d("DcaSdk", "onResponse "+response);

                int code = response.code();
                Log.d("DcaSdk", "response.code()=="+code);

                String body = response.body().string();
                Log.d("DcaSdk", "body : "+body);

                if(dcaListener != null){
                    dcaListener.onResult(code, body);
                }

            }
        });
        return call;
    }



    /**
     * 解绑设备
     *
     * @param userId 用户 ID (openId)
     * @param deviceName 要解绑的设备名称
     * @param dcaListener 回调，成功则先走 {@link DcaListener#onResult(int, String)} 失败则走 {@link DcaListener#onFailure(IOException)}
     */
    public static Call unbindDevice(String userId,String deviceName, final DcaListener dcaListener){
        String domain = DcaConstants.API_PREFIX + "/dcas/v1/deviceBinding?userId=%userId%&deviceName=%deviceName%";
        // Unlike userId, deviceName goes to Uri.encode without the "" prefix, so a null name is
        // never turned into the text "null".
        final String url = domain.replace("%userId%", Uri.encode("" + userId))
                .replace("%deviceName%", Uri.encode(deviceName)) ;
        Log.d("DcaSdk", "unbindDevice url : "+url);

        final String authorization = AccountManager.getInstance().getAccessToken();

        // The DELETE carries an empty form body; the device to remove is named only in the query
        // parameters.
        FormBody body = new FormBody.Builder().build();
        final Request request = new Request.Builder()
                .url(url)
                .addHeader("Authorization", authorization)
                .delete(body)
                .build();

        Call call  = getHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("DcaSdk", ""+e.getMessage());
                if(dcaListener != null){
                    dcaListener.onFailure(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.d("DcaSdk", "onResponse "+response);

                int code = response.code();
                Log.d("DcaSdk", "response.code()=="+code);

                String body = response.body().string();
                Log.d("DcaSdk", "body : "+body);

                if(dcaListener != null){
                    dcaListener.onResult(code, body);
                }

            }
        });
        return call;
    }


    /**
     * 查询用户的设备
     *
     * @param userId 用户 ID (openId)
     * @param dcaListener 回调，成功则先走 {@link DcaListener#onResult(int, String)} 失败则走 {@link DcaListener#onFailure(IOException)}
     */
    public static Call queryDevice(String userId,final DcaListener dcaListener){
        String domain = DcaConstants.API_PREFIX + "/dcas/v1/boundDevices?userId=%userId%";
        // Here userId is encoded directly, without the "" prefix that the binding calls use.
        final String url = domain.replace("%userId%", Uri.encode(userId));

        final String authorization = AccountManager.getInstance().getAccessToken();

        // No method is set on the builder, so OkHttp sends a GET.
        final Request request = new Request.Builder()
                .addHeader("Authorization", authorization)
                .url(url)
                .build();

        Log.d("DcaSdk", "queryDevice url : "+url);

        // 新建一个call对象
        Call call = getHttpClient().newCall(request);
        // 提交异步请求
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("DcaSdk", ""+e.getMessage());
                if(dcaListener != null){
                    dcaListener.onFailure(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.d("DcaSdk", "onResponse "+response);
                int code = response.code();
                Log.d("DcaSdk", "response.code()=="+code);

                String body = response.body().string();
                Log.d("DcaSdk", "body : "+body);

                if(dcaListener != null){
                    dcaListener.onResult(code, body);
                }

            }
        });
        return call;
    }


    /**
     * 查询对话记录
     *
     * @param userId 用户 ID (openId)
     * @param deviceName 查询设备的 deviceName
     * @param productId  查询设备的 productId
     * @param seqId 起始记录的 seqId，为空则不带此参数
     * @param count 查询的对话条数
     * @param dcaListener 回调，成功则先走 {@link DcaListener#onResult(int, String)} 失败则走 {@link DcaListener#onFailure(IOException)}
     */
    public static Call queryDialogRecord(String userId,String deviceName,String productId
            , String seqId ,int count, final DcaListener dcaListener){
        String domain = DcaConstants.API_PREFIX + "/dcas/v1/dialogueRecords?userId=%userId%&productId=%productId%&deviceName=%deviceName%&seqId=%seqId%&count=%count%";
        // userId, productId and deviceName are URL-encoded, but seqId below is inserted as raw
        // text.
        String url = domain.replace("%userId%", Uri.encode(userId))
                .replace("%productId%", Uri.encode(productId))
                .replace("%deviceName%", Uri.encode(deviceName));
        // An empty or null seqId removes the whole parameter. With count 20 and no seqId, the URL
        // ends in &deviceName=<name>&count=20.
        if(!TextUtils.isEmpty(seqId)){
            url = url.replace("%seqId%", seqId);
        } else {
            url = url.replace("&seqId=%seqId%", "");
        }

        // count is written as its decimal text with no range check, so 0 or negative values reach
        // the server unchanged.
        url = url.replace("%count%",""+count);

        final String authorization = AccountManager.getInstance().getAccessToken();

        final Request request = new Request.Builder()
                .addHeader("Authorization", authorization)
                .url(url)
                .build();

        Log.d("DcaSdk", "queryDialogRecord url : "+url);

        // 新建一个call对象
        Call call = getHttpClient().newCall(request);
        // 提交异步请求
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                Log.e("DcaSdk", ""+e.getMessage());

                if(dcaListener != null){
                    dcaListener.onFailure(e);
                }

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.d("DcaSdk", "onResponse "+response);
                int code = response.code();
                Log.d("DcaSdk", "response.code()=="+code);

                String body = response.body().string();
                Log.d("DcaSdk", "body : "+body);

                if(dcaListener != null){
                    dcaListener.onResult(code, body);
                }

            }
        });
        return call;
    }



    public static WebViewFragment getDcaWebViewFragment(WebViewParam param){
        // param must not be null, because toString is called on it for logging before any check.
        Log.d("DcaSdk", "getDcaWebViewFragment : "+param.toString());

        WebViewFragment fragment = null;

        // A web type not listed in this chain leaves fragment null, and null is returned to the
        // caller.
        if(param.getWebType() == WebType.SMARTHOME_DEVICE_LIST){
            fragment  = SmartHomeDeviceFragment.newInstance(param);
        }
        else if(param.getWebType() == WebType.DIALOG_MESSGAE){
            fragment = DialogWebFragment.newInstance(param);
        }
        else if(param.getWebType() == WebType.CUSTOM_QA){
            fragment  = CustomQaFragment.newInstance(param);
        }
        else if(param.getWebType() == WebType.SKILL){
            fragment  = LoginCheckedWebFragment.newInstance(param);
        }

        return fragment;
    }


    /**
     * Fixed channel identifier that does not change with the environment chosen by setEnv.
     */
    public static String getChannel(){
        return "dca";
    }

}
