// Stand-in for the NIM messaging SDK public API (com.netease.nimlib.sdk, not served): a subscribed event. The single-letter fields are filled by the SDK's own subclass.
package com.netease.nimlib.sdk.event.model;

import java.io.Serializable;
import java.util.Map;

public class Event implements Serializable {
    protected String a;
    protected int b;
    protected int c;
    protected String d;
    protected long e;
    protected String h;
    protected long i;
    protected int j;
    protected String k;
    protected Map<Integer, String> l;
    protected String m;
    private String config;
    private boolean syncSelfEnable;
    private boolean broadcastOnlineOnly;

    public Event() {
    }

    public Event(int eventType, int eventValue, long expiry) {
        this.b = eventType;
        this.c = eventValue;
        this.e = expiry;
    }

    public int getEventType() {
        return b;
    }

    public int getEventValue() {
        return c;
    }

    public long getExpiry() {
        return e;
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public boolean isSyncSelfEnable() {
        return syncSelfEnable;
    }

    public void setSyncSelfEnable(boolean syncSelfEnable) {
        this.syncSelfEnable = syncSelfEnable;
    }

    public boolean isBroadcastOnlineOnly() {
        return broadcastOnlineOnly;
    }

    public void setBroadcastOnlineOnly(boolean broadcastOnlineOnly) {
        this.broadcastOnlineOnly = broadcastOnlineOnly;
    }
}
