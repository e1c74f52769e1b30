package com.quavador.companionapp.sdk.entity.music;

/**
 * Speaker volume, read from the device and sent to it: {"volume": 10}.
 */
public class Volume {
    private int volume;

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }
}
