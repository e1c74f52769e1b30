/*
 * Wraps each smart-home backend endpoint in a single OkHttp call. A method builds the URL, mostly
 * from the API prefix and its own arguments, attaches the account access token as the
 * Authorization header, enqueues the request on the SDK's shared client and returns the Call at
 * once. Every callback logs and then hands either the IOException to DcaListener.onFailure or the
 * status code and full body text to DcaListener.onResult. These callbacks run on OkHttp's
 * background thread, not the UI thread. Non-2xx statuses also arrive through onResult, so callers
 * must check the code themselves. No state is kept between calls.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.quavador.dca.DcaConstants;
import com.quavador.dca.DcaListener;
import com.quavador.dca.DcaSdk;
import com.quavador.dca.smartHome.SmartHomeTokenRequest;
import com.quavador.dui.account.AccountManager;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SmartHomeApiClient implements SmartHomeApi {
    @Override
    public Call querySmartHomeSkill(final DcaListener callback) {
        Log.d("SmartHomeManager", "querySmartHomeSkill");
        String url = DcaConstants.API_PREFIX + "/store/skill/smart";
        // HttpUrl.parse returns null for text it cannot parse, so a malformed API prefix fails on
        // newBuilder() with a NullPointerException before any request is made.
        HttpUrl httpUrl = HttpUrl.parse(url);
        HttpUrl.Builder builder = httpUrl.newBuilder();
        builder.addQueryParameter("engineType", "3");
        // Appending to "" turns a null access token into the literal string "null", so the request
        // still goes out with that header value. The header carries exactly what getAccessToken
        // returns, with no scheme added here.
        String token = "";
        token += AccountManager.getInstance().getAccessToken();
        Request request = new Request.Builder()
                .addHeader("Authorization", token)
                .url(builder.build())
                .build();
        Log.d("SmartHomeManager", "querySmartHomeSkill url : " + url);
        // Every method here takes its client from DcaSdk.getHttpClient(), so that client's
        // timeouts and interceptors apply to all these requests.
        Call call = DcaSdk.getHttpClient().newCall(request);
        // enqueue returns at once. Cancelling the returned Call makes OkHttp report an IOException
        // through onFailure.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Prefixing "" makes a null exception message log as the text "null".
                Log.e("SmartHomeManager",
                        "" + e.getMessage());
                if (callback != null) {
                    callback.onFailure(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.d("SmartHomeManager", "onResponse " + response);
                int code = response.code();
                Log.d("SmartHomeManager", "response.code()==" + code);
                // string() reads the whole body into memory and closes it, so the body can be read
                // only once. An IOException here leaves onResponse before onResult is reached.
                String body = response.body().string();
                Log.d("SmartHomeManager", "body : " + body);
                if (callback != null) {
                    callback.onResult(code, body);
                }
            }
        });
        return call;
    }

    @Override
    public Call querySmartHomeAccountStatus(String userId, String skillId, String skillVersion, String productId, final DcaListener callback) {
        Log.d("SmartHomeManager", "querySmartHomeAccountStatus");
        String url = DcaConstants.API_PREFIX + "/dcas/v1/accountLinkStatus";
        HttpUrl httpUrl = HttpUrl.parse(url);
        HttpUrl.Builder builder = httpUrl.newBuilder();
        // addQueryParameter percent-encodes each value. For example, a userId of "a b&c" is sent
        // as a%20b%26c, unlike the text substitution in unbindSmartHomeAccount and
        // updateApplianceAlias.
        builder.addQueryParameter("userId", userId);
        builder.addQueryParameter("skillId", skillId);
        builder.addQueryParameter("skillVersion", skillVersion);
        builder.addQueryParameter("productId", productId);
        String token = "";
        token += AccountManager.getInstance().getAccessToken();
        Request request = new Request.Builder()
                .addHeader("Authorization", token)
                .url(builder.build())
                .build();
        Log.d("SmartHomeManager", "querySmartHomeAccountStatus url : " + url);
        Call call = DcaSdk.getHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("SmartHomeManager",
                        "" + e.getMessage());
                if (callback != null) {
                    callback.onFailure(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.d("SmartHomeManager", "onResponse " + response);
                int code = response.code();
                Log.d("SmartHomeManager", "response.code()==" + code);
                String body = response.body().string();
                Log.d("SmartHomeManager", "body : " + body);
                if (callback != null) {
                    callback.onResult(code, body);
                }
            }
        });
        return call;
    }

    @Override
    public Call querySmartHomeAppliance(String userId, String skillId, String skillVersion, String productId, final DcaListener callback) {
        Log.d("SmartHomeManager", "querySmartHomeAppliance");
        String url = DcaConstants.API_PREFIX + "/dcas/v1/appliances";
        HttpUrl httpUrl = HttpUrl.parse(url);
        HttpUrl.Builder builder = httpUrl.newBuilder();
        builder.addQueryParameter("userId", userId);
        builder.addQueryParameter("skillId", skillId);
        builder.addQueryParameter("skillVersion", skillVersion);
        builder.addQueryParameter("productId", productId);
        String token = "";
        token += AccountManager.getInstance().getAccessToken();
        Request request = new Request.Builder()
                .addHeader("Authorization", token)
                .url(builder.build())
                .build();
        Log.d("SmartHomeManager", "querySmartHomeAppliance url : " + url);
        Call call = DcaSdk.getHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("SmartHomeManager",
                        "" + e.getMessage());
                if (callback != null) {
                    callback.onFailure(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.d("SmartHomeManager", "onResponse " + response);
                int code = response.code();
                Log.d("SmartHomeManager", "response.code()==" + code);
                String body = response.body().string();
                Log.d("SmartHomeManager", "body : " + body);
                if (callback != null) {
                    callback.onResult(code, body);
                }
            }
        });
        return call;
    }

    @Override
    public Call queryAllSmartHomeAppliance(String userId, String productId, final DcaListener callback) {
        Log.d("SmartHomeManager", "queryAllSmartHomeAppliance");
        String url = DcaConstants.API_PREFIX + "/dcas/v1/appliances";
        HttpUrl httpUrl = HttpUrl.parse(url);
        HttpUrl.Builder builder = httpUrl.newBuilder();
        builder.addQueryParameter("userId", userId);
        builder.addQueryParameter("productId", productId);
        String token = "";
        token += AccountManager.getInstance().getAccessToken();
        Request request = new Request.Builder()
                .addHeader("Authorization", token)
                .url(builder.build())
                .build();
        Log.d("SmartHomeManager", "queryAllSmartHomeAppliance url : " + url);
        Call call = DcaSdk.getHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("SmartHomeManager",
                        "" + e.getMessage());
                if (callback != null) {
                    callback.onFailure(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.d("SmartHomeManager", "onResponse " + response);
                int code = response.code();
                Log.d("SmartHomeManager", "response.code()==" + code);
                String body = response.body().string();
                Log.d("SmartHomeManager", "body : " + body);
                if (callback != null) {
                    callback.onResult(code, body);
                }
            }
        });
        return call;
    }

    @Override
    public Call queryAppliancePosition(String userId, String applianceId, String skillId, final DcaListener callback) {
        Log.d("SmartHomeManager", "queryAppliancePosition");
        String url = DcaConstants.API_PREFIX + "/dcas/v1/appliancePosition";
        HttpUrl httpUrl = HttpUrl.parse(url);
        HttpUrl.Builder builder = httpUrl.newBuilder();
        builder.addQueryParameter("userId", userId);
        builder.addQueryParameter("applianceId", applianceId);
        builder.addQueryParameter("skillId", skillId);
        String token = "";
        token += AccountManager.getInstance().getAccessToken();
        Request request = new Request.Builder()
                .addHeader("Authorization", token)
                .url(builder.build())
                .build();
        Log.d("SmartHomeManager", "queryAppliancePosition url : " + url);
        Call call = DcaSdk.getHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("SmartHomeManager",
                        "" + e.getMessage());
                if (callback != null) {
                    callback.onFailure(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.d("SmartHomeManager", "onResponse " + response);
                int code = response.code();
                Log.d("SmartHomeManager", "response.code()==" + code);
                String body = response.body().string();
                Log.d("SmartHomeManager", "body : " + body);
                if (callback != null) {
                    callback.onResult(code, body);
                }
            }
        });
        return call;
    }

    @Override
    public Call updateAppliancePosition(String userId, String applianceId, String skillId, String position, final DcaListener callback) {
        String url = DcaConstants.API_PREFIX + "/dcas/v1/appliancePosition";
        HttpUrl httpUrl = HttpUrl.parse(url);
        HttpUrl.Builder builder = httpUrl.newBuilder();
        builder.addQueryParameter("userId", userId);
        builder.addQueryParameter("applianceId", applianceId);
        builder.addQueryParameter("skillId", skillId);
        Log.d("SmartHomeManager", "updateAppliancePosition url : " + builder.build().toString());

        JSONObject bodyObj = new JSONObject();
        // JSONObject.put with a null value removes the key, so a null position sends {} rather
        // than {"position":null}. The catch only prints the trace, and the request is sent either
        // way.
        try {
            bodyObj.put("position", position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String body = bodyObj.toString();
        Log.d("SmartHomeManager", "updateAppliancePosition body : " + body);
        String token = "";
        token += AccountManager.getInstance().getAccessToken();

        // The charset in the media type makes OkHttp encode the string as UTF-8.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);
        Request request = new Request.Builder()
                .url(builder.build())
                .post(requestBody)
                .addHeader("Authorization", token)
                .build();
        Call call = DcaSdk.getHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("SmartHomeManager",
                        "" + e.getMessage());
                if (callback != null) {
                    callback.onFailure(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.d("SmartHomeManager", "onResponse " + response);
                int code = response.code();
                Log.d("SmartHomeManager", "response.code()==" + code);
                // This local body shadows the request JSON string from the enclosing method; it
                // holds the server's reply text.
                String body = response.body().string();
                Log.d("SmartHomeManager", "body : " + body);

                if (callback != null) {
                    callback.onResult(code, body);
                }
            }
        });
        return call;
    }

    /**
     * The caller supplies the complete URL. With no method set the request is a GET. Identity
     * travels in X-Quavador headers, not in the query.
     */
    @Override
    public Call bindSmartHomeAccount(String url, String userId, String productId, String skillVersion, final DcaListener callback) {
        String token = "";
        token += AccountManager.getInstance().getAccessToken();
        Log.d("SmartHomeManager", "url : " + url);
        Log.d("SmartHomeManager", "userId : " + userId);
        // OkHttp's addHeader rejects a null value, so a null userId, skillVersion or productId
        // throws here on the caller's thread and no Call is made. url(String) likewise throws
        // IllegalArgumentException for text that is not an http or https URL.
        Request request = new Request.Builder()
                .url(url)
                .addHeader("X-Quavador-Userid", userId)
                .addHeader("X-Quavador-SkillVer", skillVersion)
                .addHeader("Authorization", token)
                .addHeader("X-Quavador-Productid", productId)
                .build();
        Call call = DcaSdk.getHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("SmartHomeManager", "error " + e.getMessage());
                if (callback != null) {
                    callback.onFailure(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.d("SmartHomeManager", "onResponse " + response);
                int code = response.code();
                Log.d("SmartHomeManager", "response.code()==" + code);
                String body = response.body().string();
                Log.d("SmartHomeManager", "body : " + body);
                if (callback != null) {
                    callback.onResult(code, body);
                }
            }
        });
        return call;
    }

    @Override
    public Call unbindSmartHomeAccount(final String userId, String skillId, String productId, final DcaListener callback) {
        String token = "";
        token += AccountManager.getInstance().getAccessToken();

        String url = DcaConstants.API_PREFIX + "/dcas/v1/account?userId=%userId%&skillId=%skillId%&productId=%productId%";

        url = url.replace("%userId%", userId);
        url = url.replace("%skillId%", skillId);
        url = url.replace("%productId%", productId);
        Log.d("SmartHomeManager", "unbindSmartHomeAccount url : " + url);
        // The empty form body gives the DELETE an explicit zero-length body with a form content
        // type.
        FormBody blankForm = new FormBody.Builder().build();
        Request request = new Request.Builder()
                .url(url)
                .addHeader("Authorization", token)
                .delete(blankForm)
                .build();

        Call call = DcaSdk.getHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("SmartHomeManager",
                        "" + e.getMessage());
                if (callback != null) {
                    callback.onFailure(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.d("SmartHomeManager", "onResponse " + response);
                int code = response.code();
                Log.d("SmartHomeManager", "response.code()==" + code);
                String body = response.body().string();
                Log.d("SmartHomeManager", "body : " + body);
                if (callback != null) {
                    callback.onResult(code, body);
                }
            }
        });
        return call;
    }

    @Override
    public Call updateApplianceAlias(String userId, String applianceId, String skillId, String productId, String alias, final DcaListener callback) {
        String token = "";
        token += AccountManager.getInstance().getAccessToken();
        String url = DcaConstants.API_PREFIX + "/dcas/v1/applianceAlias?userId=%userId%&applianceId=%applianceId%&skillId=%skillId%&productId=%productId%";

        // The order of replacement only matters if a value itself contains a placeholder. A userId
        // of "%skillId%" would be rewritten by the next line into the skillId.
        url = url.replace("%userId%", userId);
        url = url.replace("%skillId%", skillId);
        url = url.replace("%productId%", productId);
        url = url.replace("%applianceId%", applianceId);

        // A null alias drops the key, leaving the body as {}, and the request still goes out.
        JSONObject bodyObj = new JSONObject();
        try {
            bodyObj.put("alias", alias);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String body = bodyObj.toString();

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);
        Request request = new Request.Builder()
                .url(url)
                .addHeader("Authorization", token)
                .post(requestBody)
                .build();

        Call call = DcaSdk.getHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("SmartHomeManager",
                        "" + e.getMessage());
                if (callback != null) {
                    callback.onFailure(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.d("SmartHomeManager", "onResponse " + response);
                int code = response.code();
                Log.d("SmartHomeManager", "response.code()==" + code);
                String body = response.body().string();
                Log.d("SmartHomeManager", "body : " + body);
                if (callback != null) {
                    callback.onResult(code, body);
                }
            }
        });
        return call;
    }

    @Override
    public Call updateSmartHomeTokenInfo(final SmartHomeTokenRequest request, final DcaListener callback) {
        String url = DcaConstants.API_PREFIX
                + "/account-link/v1/setAccessToken?userId=%userId%&skillId=%skillId%&skillVersion=%skillVersion%&productId=%productId%";

        String userId = request.getQuavadorUserId();
        if (userId == null) {
            throw new IllegalArgumentException("must set quavador userid");
        }
        url = url.replace("%userId%", userId);

        String skillId = request.getSkillId();
        if (skillId == null) {
            throw new IllegalArgumentException("must set skillId");
        }
        url = url.replace("%skillId%", skillId);

        String skillVersion = request.getSkillVersion();
        if (skillVersion == null) {
            throw new IllegalArgumentException("must set skillVersion");
        }
        url = url.replace("%skillVersion%", skillVersion);

        String productId = request.getProductId();
        if (productId == null) {
            throw new IllegalArgumentException("must set productId");
        }
        url = url.replace("%productId%", productId);

        // The account token is read before the smart-home access token check, so a failed check
        // below still leaves no request behind.
        String token = "";
        token += AccountManager.getInstance().getAccessToken();

        String smartHomeAccessToken = request.getSmartHomeAccessToken();
        if (smartHomeAccessToken == null) {
            throw new IllegalArgumentException("must set token");
        }
        // The refresh token and the expiry are optional and are not null-checked; expiresIn is
        // read as a plain int.
        String smartHomeRefreshToken = request.getSmartHomeRefreshToken();
        int expiresIn = request.getAccessTokenExpiresIn();
        Log.d("SmartHomeManager", "updateSmartHomeTokenInfo url : " + url);

        JSONObject bodyObj = new JSONObject();
        try {
            bodyObj.put("access_token", smartHomeAccessToken);
            // refresh_token and expires_in are added together or not at all. With refresh "r" and
            // expiresIn 7200 the body gains both keys. A null or empty refresh token leaves only
            // access_token, and expiresIn is then ignored whatever its value.
            if (!TextUtils.isEmpty(smartHomeRefreshToken)) {
                bodyObj.put("refresh_token", smartHomeRefreshToken);
                bodyObj.put("expires_in", expiresIn);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String body = bodyObj.toString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);
        Request httpRequest = new Request.Builder()
                .url(url)
                .addHeader("Authorization", token)
                .post(requestBody)
                .build();

        Call call = DcaSdk.getHttpClient().newCall(httpRequest);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("SmartHomeManager",
                        "" + e.getMessage());
                if (callback != null) {
                    callback.onFailure(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.d("SmartHomeManager", "onResponse " + response);
                int code = response.code();
                Log.d("SmartHomeManager", "response.code()==" + code);
                // This reply text shadows the request JSON string of the enclosing method. It goes
                // to onResult unparsed, so any error the server reports in the body is left to the
                // caller.
                String body = response.body().string();
                Log.d("SmartHomeManager", "body : " + body);

                if (callback != null) {
                    callback.onResult(code, body);
                }
            }
        });
        return call;
    }
}
