/*
 * OkHttp interceptor that reads each response body into a string and checks it for a token-expired
 * code. On a match it refreshes the token synchronously and repeats the request with the new
 * Authorization header. When the refresh yields no token it may ask for login on the handler's
 * thread and passes the first response on. A body stream can be read only once, so every path that
 * returns the first response rebuilds it from the saved string.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.quavador.dui.account.AccountManager;
import com.quavador.dui.account.AccountSdk;
import com.quavador.dui.account.RefreshTokenListener;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

//主要是用来作token的刷新
public class TokenInterceptor implements Interceptor {

    /**
     * Bound to the looper of the thread that creates the interceptor, which must have one; the
     * onNeedLogin callback runs on that thread.
     */
    private Handler handler = new Handler();


    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // The media type is taken before string() uses up the body, so each rebuilt body keeps the
        // same content type.
        MediaType mediaType = response.body().contentType();
        //获取Response的body的string字符串
        String content = response.body().string();

        if (isTokenExpired(content)) {//根据content判断token是否过期,过期则重新请求
            Log.i("TokenInterceptor", "静默自动刷新Token,然后重新请求数据");
            // Blocks the calling thread for up to ten seconds while the account manager refreshes
            // the token.
            String newToken = refreshTokenBlocking();
            // refreshTokenBlocking sets the interrupt flag again when its wait is interrupted;
            // checking it here turns that into an InterruptedIOException instead of a retry.
            if (Thread.currentThread().isInterrupted()) {
                throw new InterruptedIOException("token refresh interrupted");
            }
            if (TextUtils.isEmpty(newToken)){
                // The prompt is raised only when the user is not logged in and a listener is
                // registered; otherwise the old response just passes through.
                if (!AccountManager.getInstance().isLogined()&&AccountSdk.getOnNeedLoginListener()!=null){
                    Log.e("TokenInterceptor", "需要登录哦");
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            AccountSdk.getOnNeedLoginListener().onNeedLogin();
                        }
                    });
                }
                //newToken为空说明刷新失败需要登录
                return response.newBuilder()
                        .body(ResponseBody.create(mediaType, content))
                        .build();
            }
            // The old header is removed first so the retry carries exactly one Authorization
            // value, the new token. The retried response is returned without the expiry check, so
            // a second expired reply does not start another refresh.
            return chain.proceed(chain.request().newBuilder()
                    .removeHeader("Authorization")
                    .addHeader("Authorization", newToken)
                    .build());
        }

        return response.newBuilder()
                .body(ResponseBody.create(mediaType, content))
                .build();
    }

    /**
     * 根据响应内容判断token是否已过期
     * @param body 响应的body字符串
     * @return true token已过期
     */
    private boolean isTokenExpired(String body) {
        Log.i("TokenInterceptor", "body : " + body);
        try {
            JSONObject jsonObject = new JSONObject(body);
            // Only a code field equal to one of the three listed strings counts as expired;
            // optString also turns a numeric code such as 4011 into "4011". Bodies that are not a
            // JSON object, such as plain text or a JSON array, land in the catch and count as not
            // expired.
            if (jsonObject.has("code")) {
                String code = jsonObject.optString("code", "");
                return code.equals("103108") || code.equals("103601") || code.equals("4011") ;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }


    private String refreshTokenBlocking() {
        final CountDownLatch latch = new CountDownLatch(1);
        // Both callbacks release the latch. On error code 103602 or 4011 the stored token is
        // cleared before the latch is released, so the getAccessToken read below happens only
        // after the clear.
        AccountManager.getInstance().refreshToken(new RefreshTokenListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                if (errorCode == 103602 || errorCode == 4011) {
                    AccountManager.getInstance().clearToken();
                }
                latch.countDown();
            }

            @Override
            public void onSuccess() {
                latch.countDown();
            }
        });
        try {
            // The boolean result is ignored, so after ten seconds with no callback the method
            // still returns whatever getAccessToken gives.
            latch.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag for intercept to check, and returns null so no retry is
            // made.
            Thread.currentThread().interrupt();
            return null;
        }
        return AccountManager.getInstance().getAccessToken();
    }

}
