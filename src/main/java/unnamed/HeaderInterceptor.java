/*
 * OkHttp interceptor that adds fixed JSON, channel and version headers, the current user id, a
 * per-call timestamp and a signature from SignatureUtil.sha256_HMAC, then passes the rebuilt
 * request down the chain.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.quavador.companionapp.sdk.global.GlobalInfo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(buildRequest(chain.request()));
    }

    private Request buildRequest(@NonNull Request original) {
        Request.Builder requestBuilder = original.newBuilder();
        // addHeader appends rather than replaces, so a Content-Type already on the original
        // request stays alongside this one.
        requestBuilder.addHeader("Content-Type", "application/json");
        requestBuilder.addHeader("channelNum", "YOUR_CHANNEL_NUM");
        requestBuilder.addHeader("apiVersion", "1");
        requestBuilder.addHeader("machineCode", GlobalInfo.getCurrentUserId());
        // The timestamp is read once and used in both the header and the signed string, so the two
        // always match.
        String timestamp = "" + System.currentTimeMillis();
        requestBuilder.addHeader("timestamp", timestamp);
        // The signed string concatenates channel number, user id and timestamp with no separators,
        // in that order.
        String src = "YOUR_CHANNEL_NUM" + GlobalInfo.getCurrentUserId() + timestamp;
        requestBuilder.addHeader("signature", SignatureUtil.sha256_HMAC(src, "YOUR_SIGNATURE_SECRET"));
        Request request = requestBuilder.build();
        return request;
    }
}
