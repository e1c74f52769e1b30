package com.quavador.companionapp.sdk.entity.user;

import com.google.gson.annotations.SerializedName;

/**
 * Account login reply: {"TOKEN": {"value"}, "userId", "Rmem-auth": {"value"}}, the same shape the
 * account link returns.
 */
public class User {
    @SerializedName("TOKEN")
    private ValueBean TOKEN;
    private long userId;
    @SerializedName("Rmem-auth")
    private ValueBean rmemauth;

    public ValueBean getTOKEN() {
        return TOKEN;
    }

    public long getUserId() {
        return userId;
    }

    public ValueBean getRmemauth() {
        return rmemauth;
    }

    public static class ValueBean {
        private String value;

        public String getValue() {
            return value;
        }
    }
}
