package com.caldelia.location.base;

/**
 * 接口返回的统一外层：status（"1" 成功，"2" 需重新登录）、msg、result。
 */
public class BaseBean<T> {

    private String status;
    private String msg;
    private T result;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
