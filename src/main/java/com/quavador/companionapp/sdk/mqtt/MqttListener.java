/*
 * Callback contract for commands that arrive over MQTT: playback control, device state with an
 * optional current track, volume, Bluetooth connection, play mode, app online or offline and
 * unbind.
 */
package com.quavador.companionapp.sdk.mqtt;

import com.quavador.companionapp.sdk.entity.child.MusicBean;
import com.quavador.companionapp.sdk.entity.device.DeviceInfo;

/**
 * mqtt监听器，用于接收命令
 *
 */
public interface MqttListener {
    void onPlayerPause();

    void onPlayerPlay(MusicBean bean);

    void onPlayerResume();

    void onPlayerNext(MusicBean bean);

    void onPlayerPre(MusicBean bean);

    void onDeviceInfo(DeviceInfo deviceInfo, MusicBean bean);

    void onVolume(int volume);

    void onBlueToothState(boolean isConnected);

    void onPlayerMode(int mode);

    void onAppOnline();

    void onAppOffline();

    void onUnbind();
}
