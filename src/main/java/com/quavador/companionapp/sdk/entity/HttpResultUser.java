package com.quavador.companionapp.sdk.entity;

/**
 * Envelope of the account API: {"code": 0, "message": "...", "data": ...}; code 0 is success.
 */
public class HttpResultUser<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
