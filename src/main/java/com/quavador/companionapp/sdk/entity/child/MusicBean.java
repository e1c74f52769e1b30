package com.quavador.companionapp.sdk.entity.child;

/**
 * A track: sent as the body of "play" (play_url) and received in MQTT play events (musicTitle).
 */
public class MusicBean {
    private String play_url;
    private String musicTitle;

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }

    public String getMusicTitle() {
        return musicTitle;
    }
}
