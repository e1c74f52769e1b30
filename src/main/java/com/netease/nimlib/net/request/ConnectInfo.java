/*
 * Holds connection settings in final fields: address, key, tag, retry count and client type, with
 * the attach string decoded into a map once, when the object is built.
 */
package com.netease.nimlib.net.request;

import java.io.Serializable;
import java.util.Map;

import unnamed.MapEncoder;

public final class ConnectInfo implements Serializable {

    private final String url;

    private final String secretKey;

    private final String tag;

    private final Map<String, Object> attach;

    private final int retryCount;

    private final int clientType;

    public ConnectInfo(String url, String secretKey, String tag, String attach, int retryCount, int clientType) {

        this.url = url;
        this.secretKey = secretKey;
        this.tag = tag;
        // The attach string is turned into a map here so getAttach can return the map form;
        // MapEncoder decides what an empty or malformed string yields.
        this.attach = MapEncoder.toMap(attach);
        this.retryCount = retryCount;
        this.clientType = clientType;
    }

    public final String getUrl() {
        return url;
    }

    public final String getSecretKey() {
        return secretKey;
    }

    public final String getTag() {
        return tag;
    }

    public final Map<String, Object> getAttach() {
        return attach;
    }

    public final int getClientType() {
        return clientType;
    }
}
