package com.quavador.companionapp.sdk.entity.news;

/**
 * Envelope of the news API: {"code": 0, "msg": "...", "result": ...}; code 0 is success.
 */
public class HttpResultNews<T> {
    private int code;
    private String msg;
    private T result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }
}
