package com.caldelia.music.service;

import com.caldelia.music.model.Music;

/**
 * 播放进度、状态回调（主线程）。时间单位均为毫秒。
 */
public interface OnPlayerEventListener {

    /**
     * 切换歌曲
     */
    void onChange(Music music);

    /**
     * 继续播放
     */
    void onPlayerStart();

    /**
     * 暂停播放
     */
    void onPlayerPause();

    /**
     * 更新进度
     */
    void onPublish(int progress);

    /**
     * 缓冲百分比
     */
    void onBufferingUpdate(int percent);

    /**
     * 歌曲总时长
     */
    void onDuration(int duration);
}
