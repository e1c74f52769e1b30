/*
 * Turns any throwable from a network call into an ApiException that carries a Chinese user-facing
 * message. The checks run in a fixed order: JSON parse failures, connection failures, unknown
 * hosts, socket timeouts, then HTTP error responses. For an HttpException, convertStatusCode maps
 * four status codes to fixed texts and otherwise falls back to the response's own message. Any
 * other throwable keeps its own message. RxUtil calls handleException from its error paths, so
 * these texts are what subscribers receive.
 */
package com.caldelia.http.Exception;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

public class CustomException {
    /**
     * 网络超时返回状态码
     */
    private static final int REQUEST_TIMEOUT = 408;
    /**
     * 内部服务器错误
     */
    private static final int INTERNAL_SERVER_ERROR = 500;
    /**
     * 找不到指定位置的资源
     */
    private static final int NOT_FOUND = 404;
    /**
     * 服务器拒绝请求
     */
    private static final int FORBIDDEN = 403;
    /**
     * 临时重定向
     */
    private static final int TEMPORARY_REDIRECT = 307;
    /**
     * 未授权，认证失败
     */
    private static final int UNAUTHORIZED = 401;
    /**
     * 网关超时
     */
    private static final int GATEWAY_TIMEOUT = 504;
    /**
     * 服务不可用，由于超载或系统维护，服务器暂时的无法处理客户端的请求
     */
    private static final int SERVICE_UNAVAILABLE = 503;
    /**
     * 网关错误
     */
    private static final int BAD_GATEWAY = 502;

    /**
     * Returns rather than throws; the caller decides how to emit it. Example: a
     * SocketTimeoutException yields the timeout text, while an IllegalStateException falls through
     * to the last branch and uses its getMessage, which can be null.
     */
    public static ApiException handleException(Throwable throwable) {
        //我们可以将所有的错误捕获进行下面的相关处理
        if (throwable instanceof JsonParseException
                || throwable instanceof JSONException
                || throwable instanceof ParseException) {
            //HTTP_ERROR 数据解析错误
            return new ApiException("数据解析错误");
        }

        if (throwable instanceof ConnectException) {
            //HTTP_ERROR 网络不可用（一般为网络未连接）
            return new ApiException("网络不可用");
        }

        // Gets the same text as ConnectException, since an unresolvable host usually also means
        // there is no connection.
        if (throwable instanceof UnknownHostException) {
            //HTTP_ERROR 网络不可用（一般为网络未连接）
            return new ApiException("网络不可用");
        }

        if (throwable instanceof SocketTimeoutException) {
            //HTTP_ERROR 请求网络超时
            return new ApiException("请求网络超时");
        }

        if (throwable instanceof HttpException) {
            //HTTP_ERROR 请求的地址不存在、请求被服务器拒绝等原因
            HttpException httpException = (HttpException) throwable;
            return new ApiException(convertStatusCode(httpException));
        } else { //未知错误
            return new ApiException(throwable.getMessage());
        }
    }

    /**
     * Example: code 404 gives the not-found text; code 401 matches none of the four branches, so
     * the HttpException's message() is returned as is.
     */
    private static String convertStatusCode(HttpException httpException) {
        String msg;
        if (httpException.code() == INTERNAL_SERVER_ERROR) {
            msg = "服务器发生错误";
        } else if (httpException.code() == NOT_FOUND) {
            msg = "请求地址不存在";
        } else if (httpException.code() == FORBIDDEN) {
            msg = "请求被服务器拒绝";
        } else if (httpException.code() == TEMPORARY_REDIRECT) {
            msg = "请求被重定向到其他页面";
        } else {
            msg = httpException.message();
        }
        return msg;
    }
}
