package com.caldelia.http.Exception;

/**
 * 接口错误：code 为服务端 status（网络类错误没有 code），message 为提示文字。
 */
public class ApiException extends RuntimeException {

    private String code;

    public ApiException(String msg) {
        super(msg);
    }

    public ApiException(String code, String msg) {
        super(msg);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
