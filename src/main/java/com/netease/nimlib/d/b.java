/*
 * Holds one online client's details: the static factory a(IntStringMap) copies each field from a
 * fixed numeric key of the reader, and the OnlineClient getters expose them. Equality and hashing
 * depend only on the client id f, so two records with the same id are equal even if their type,
 * OS, login time or IP differ.
 */
package com.netease.nimlib.d;

import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.OnlineClient;

import unnamed.IntStringMap;

/**
 * 在线客户端信息
 */
public final class b implements OnlineClient {

    private static final long serialVersionUID = 1L;

    private int a;      // 客户端类型
    private String b;   // 客户端操作系统
    private long c;     // 登录时间
    private String d;   // 客户端IP
    private String e;
    private String f;   // 客户端id，用于比较是否相等
    private String g;   // 自定义标签

    @Override
    public final boolean equals(Object o) {
        if (o == null || !(o instanceof b)) {
            return false;
        } else {
            b other = (b) o;
            // TextUtils.equals treats two null ids as equal, so all records without an id compare
            // equal to each other.
            return TextUtils.equals(f, other.f);
        }
    }

    @Override
    public final int hashCode() {
        // A null id hashes to 0, which stays consistent with equals, where null ids match.
        if (f != null) {
            return f.hashCode();
        }
        return 0;
    }

    @Override
    public final String getOs() {
        return b;
    }

    @Override
    public final int getClientType() {
        return a;
    }

    @Override
    public final long getLoginTime() {
        return c;
    }

    @Override
    public final String getCustomTag() {
        return g;
    }

    @Override
    public final String getClientIp() {
        return d;
    }

    /**
     * Changing the id changes equals and hashCode, so it must not change while the object is a key
     * in a hash map or set.
     */
    public final void a(String clientId) {
        this.f = clientId;
    }

    /**
     * 获取客户端id
     */
    public final String a() {
        return f;
    }

    /**
     * 从 reader 中读取各字段
     */
    public static b a(IntStringMap reader) {
        b inst = new b();

        inst.a = reader.getInt(3);
        inst.b = reader.getString(4);
        inst.c = reader.getLong(109);
        inst.d = reader.getString(103);
        inst.e = reader.getString(102);
        inst.f = reader.getString(13);
        inst.g = reader.getString(38);

        return inst;
    }
}
