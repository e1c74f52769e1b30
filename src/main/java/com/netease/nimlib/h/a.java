/*
 * Builds an Event either from a numeric-key reader or by copying another Event's type, value,
 * expiry, config and broadcast flags. The reader path writes inherited Event fields key by key and
 * turns the JSON text under key 14 into a map from integer keys to strings.
 */
package com.netease.nimlib.h;

import com.netease.nimlib.sdk.event.model.Event;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.IntStringMap;

public final class a extends Event {

    public a(IntStringMap reader) {
        a(reader);
    }

    public a(Event event) {
        super(event.getEventType(), event.getEventValue(), event.getExpiry());
        super.setConfig(event.getConfig());
        super.setSyncSelfEnable(event.isSyncSelfEnable());
        super.setBroadcastOnlineOnly(event.isBroadcastOnlineOnly());
    }


    public final void a(IntStringMap reader) {
        // Each field is written only if its key is present, so a second call merges into the
        // current values rather than resetting fields whose keys are absent.
        if (reader.containsKey(1))
            b = reader.getInt(1);
        if (reader.containsKey(2))
            c = reader.getInt(2);
        if (reader.containsKey(3))
            a = reader.getString(3);
        if (reader.containsKey(4))
            d = reader.getString(4);
        if (reader.containsKey(5))
            this.e = reader.getLong(5);

        if (reader.containsKey(10))
            i = reader.getLong(10);
        if (reader.containsKey(103))
            h = reader.getString(103);
        if (reader.containsKey(12))
            j = reader.getInt(12);
        if (reader.containsKey(13))
            m = reader.getString(13);
        if (reader.containsKey(14)) {
            k = reader.getString(14);
            if (k != null) {
                // 扩展字段为 JSON，键转为整数后存入 map
                l = new HashMap<>();
                try {
                    JSONObject e = new JSONObject(k);
                    Iterator iterator = e.keys();
                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        String value = e.getString(key);
                        if (value != null) {
                            l.put(Integer.valueOf(key), value);
                        }
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Sets the same field that key 3 fills in the reader path.
     */
    public final void a(String source) {
        a = source;
    }
}
