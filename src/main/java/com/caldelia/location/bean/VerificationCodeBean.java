/*
 * Holds a success flag, an int count and a code string, with plain accessors and no logic.
 */
package com.caldelia.location.bean;

public class VerificationCodeBean {

    /**
     * The accessors are isSuccess and setSuccess even though the field is IsSuccess; the flag
     * stays false until set.
     */
    private boolean IsSuccess;
    private int smsnumber;
    private String code;

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean success) {
        IsSuccess = success;
    }

    public int getSmsnumber() {
        return smsnumber;
    }

    public void setSmsnumber(int smsnumber) {
        this.smsnumber = smsnumber;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
