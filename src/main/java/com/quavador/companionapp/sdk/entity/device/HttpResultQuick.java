package com.quavador.companionapp.sdk.entity.device;

/**
 * Envelope of the DCA instruction API: {"errId": 0, "errMsg": "...", "result": ...}; errId 0 is
 * success.
 */
public class HttpResultQuick<T> {
    private int errId;
    private String errMsg;
    private T result;

    public int getErrId() {
        return errId;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public T getResult() {
        return result;
    }
}
