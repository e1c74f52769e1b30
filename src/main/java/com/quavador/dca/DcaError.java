/*
 * Defines three integer error codes, 1 to 3, as public static constants.
 */
package com.quavador.dca;

public class DcaError {

    /**
     * 网络错误
     */
    public static final int ERR_NETWORK = 1;
    /**
     * 未登录
     */
    public static final int ERR_RMEM_AUTH_NULL = 2;
    /**
     * 用服务鉴权错误
     */
    public static final int ERR_AUTH_INTERNAL = 3;


}
