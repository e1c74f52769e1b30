/*
 * Represents a friend record for the Friend interface. It is built either by a(String), which
 * fills defaults for a new account, or by a(IntStringMap), which copies each field from a numeric
 * key; setters then overwrite single fields. The extension JSON h and its parsed map g are written
 * together only through d(String), which keeps them in step.
 */
package com.netease.nimlib.i;

import com.netease.nimlib.sdk.friend.constant.FriendRelationship;
import com.netease.nimlib.sdk.friend.constant.FriendSource;
import com.netease.nimlib.sdk.friend.model.Friend;

import java.util.Map;

import unnamed.ExtensionParser;
import unnamed.IntStringMap;

/**
 * 好友信息
 */
public final class c implements Friend {
    private String a; // 好友帐号
    private Integer b; // 好友关系值
    /**
     * Written by b(Integer) and read by d(); a(String) gives it the same value as b.
     */
    private Integer c;
    private Byte d; // 好友来源值
    private String e; // 别名
    private Long f;
    private Long i;
    private Long j;
    private String k;  // 服务器扩展字段

    /**
     * 快捷建立好友信息
     *
     * @param account 好友账号
     * @return 好友信息
     */
    public final static c a(String account) {
        // Relationship and c both start at 1 and source at 0; alias, times and extensions stay
        // null, so getExtension() returns null.
        c friend = new c();
        friend.a = account;
        friend.b = 1;
        friend.c = friend.b;
        friend.d = (byte) 0;

        return friend;
    }

    public final static c a(IntStringMap reader) {
        c inst = new c();

        inst.a = reader.getString(4);
        inst.b = reader.getInt(5);
        inst.c = reader.getInt(6);
        // The cast keeps only the low 8 bits, e.g. 300 becomes 44.
        inst.d = (byte) reader.getInt(7);
        inst.e = reader.getString(8);
        inst.f = reader.getLong(9);
        // Goes through d(String) so the raw JSON and the parsed map come from the same text.
        inst.d(reader.getString(10));
        inst.i = reader.getLong(11);
        inst.j = reader.getLong(12);
        inst.k = reader.getString(13);

        return inst;
    }

    /**
     * 获取好友账号
     *
     * @return 好友账号
     */
    @Override
    public final String getAccount() {
        return this.a;
    }

    /**
     * 获取好友备注信息
     *
     * @return 备注信息
     */
    @Override
    public final String getAlias() {
        return this.e;
    }

    /**
     * 获取扩展属性
     *
     * @return 扩展属性
     */
    @Override
    public final Map<String, Object> getExtension() {
        // Returns the stored map object itself, so a caller's changes to it show up here.
        return this.g;
    }

    /**
     * 获取服务器扩展字段
     *
     * @return 服务器扩展字段
     */
    @Override
    public final String getServerExtension() {
        return this.k;
    }

    /**
     * The a and b setter overloads differ only by boxed parameter type, so a bare null argument
     * matches several and will not compile.
     */
    public final void a(Long updateTime) {
        this.j = updateTime;
    }

    public final void b(String account) {
        this.a = account;
    }

    public final void a(Integer relationshipValue) {
        this.b = relationshipValue;
    }

    public final void b(Integer type) {
        this.c = type;
    }

    public final void a(Byte sourceValue) {
        this.d = sourceValue;
    }

    public final void b(Long addTime) {
        this.f = addTime;
    }

    public final void c(Long createTime) {
        this.i = createTime;
    }

    public final void c(String alias) {
        this.e = alias;
    }

    // 保存扩展属性 JSON，并解析为 map
    public final void d(String extensionJson) {
        this.h = extensionJson;
        // g is rebuilt from h on every call, so new JSON discards the previous map.
        this.g = ExtensionParser.toMap(this.h);
    }

    public final void e(String serverExtension) {
        this.k = serverExtension;
    }

    private String h; // 扩展属性(JSON)

    private Map<String, Object> g; // 扩展属性(JSON转Map)

    /**
     * 获取好友关系
     *
     * @return 与好友的关系
     */
    public final FriendRelationship a() {
        return FriendRelationship.RelationshipOfValue(this.b);
    }

    /**
     * 获取好友来源
     *
     * @return 好友来源
     */
    public final FriendSource b() {
        // Unboxes d, so d must be non-null; both static factories set it.
        return FriendSource.friendSourceOfValue(this.d.byteValue());
    }

    public final Integer c() {
        return b;
    }

    public final Integer d() {
        return c;
    }

    public final Long e() {
        return f;
    }

    public final Long f() {
        return i;
    }

    public final Long g() {
        return j;
    }

    public final String h() {
        return h;
    }
}
