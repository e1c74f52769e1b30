package com.quavador.companionapp.sdk.entity.music;

/**
 * Body that plays one entry of the device's play list, by index.
 */
public class PlayerListRequest {
    private int play_count;

    public void setPlay_count(int play_count) {
        this.play_count = play_count;
    }
}
