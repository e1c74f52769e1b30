package com.quavador.companionapp.sdk.entity.device;

/**
 * Play mode pushed over MQTT ("app_play_mode").
 */
public class MqttPlayMode {
    private int mode;

    public int getMode() {
        return mode;
    }
}
