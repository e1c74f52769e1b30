package com.quavador.companionapp.sdk.entity.device;

/**
 * Bluetooth state pushed over MQTT; 0 means connected.
 */
public class BluetoothState {
    private int state;

    public int getState() {
        return state;
    }
}
