package com.quavador.companionapp.sdk.entity;

/**
 * Envelope of the mobile-app API: {"errcode": 0, "errmsg": "...", "data": ...}; errcode 0 is
 * success.
 */
public class HttpResult<T> {
    private int errcode;
    private String errmsg;
    private T data;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public T getData() {
        return data;
    }
}
