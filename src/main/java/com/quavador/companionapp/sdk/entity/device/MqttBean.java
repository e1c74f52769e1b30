package com.quavador.companionapp.sdk.entity.device;

import com.google.gson.annotations.SerializedName;

/**
 * MQTT message: {"do": action, "data": payload}. The action is the same "do" key in both
 * directions, so a published "unbind" is read back by the same parser that reads device events.
 */
public class MqttBean<T> {
    @SerializedName("do")
    private String action;
    private T data;

    public T getData() {
        return data;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
