package com.quavador.companionapp.sdk.entity.device;

/**
 * Body that switches the speaker's Bluetooth on (true) or off: {"model": true}.
 */
public class BluetoothRequestBean {
    private boolean model;

    public void setModel(boolean model) {
        this.model = model;
    }
}
