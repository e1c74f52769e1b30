package com.caldelia.music.service;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.caldelia.music.model.Music;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地播放器：一个播放队列 + 一个 MediaPlayer，状态变化通过 OnPlayerEventListener 回调（主线程）。
 */
public class AudioPlayer {

    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSE = 3;

    private static final long TIME_UPDATE = 300L;

    private MediaPlayer mediaPlayer;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Music> musicList = new ArrayList<>();
    private final List<OnPlayerEventListener> listeners = new ArrayList<>();
    private int position;
    private int state = STATE_IDLE;

    private static final AudioPlayer sInstance = new AudioPlayer();

    public static AudioPlayer get() {
        return sInstance;
    }

    private AudioPlayer() {
    }

    public void addOnPlayEventListener(OnPlayerEventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnPlayEventListener(OnPlayerEventListener listener) {
        listeners.remove(listener);
    }

    /**
     * 加入播放队列（不自动播放）
     */
    public void add(Music music) {
        musicList.add(music);
    }

    /**
     * 停止播放并清空队列（不回调）
     */
    public void clearAll() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        handler.removeCallbacks(mPublishRunnable);
        state = STATE_IDLE;
        musicList.clear();
        position = 0;
    }

    /**
     * 播放队列中的第 index 首，越界时首尾循环
     */
    private void play(int index) {
        if (musicList.isEmpty()) {
            return;
        }
        position = (index % musicList.size() + musicList.size()) % musicList.size();
        Music music = musicList.get(position);
        handler.removeCallbacks(mPublishRunnable);
        try {
            if (mediaPlayer == null) {
                createPlayer();
            }
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(music.getPath());
            mediaPlayer.prepareAsync();
            state = STATE_PREPARING;
            for (OnPlayerEventListener listener : new ArrayList<>(listeners)) {
                listener.onChange(music);
            }
        } catch (Exception e) {
            e.printStackTrace();
            state = STATE_IDLE;
            for (OnPlayerEventListener listener : new ArrayList<>(listeners)) {
                listener.onPlayerPause();
            }
        }
    }

    private void createPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            if (!isPreparing()) {
                return;
            }
            musicList.get(position).setDuration(mp.getDuration());
            for (OnPlayerEventListener listener : new ArrayList<>(listeners)) {
                listener.onDuration(mp.getDuration());
            }
            startPlayer();
        });
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> {
            for (OnPlayerEventListener listener : new ArrayList<>(listeners)) {
                listener.onBufferingUpdate(percent);
            }
        });
        // 播完后播下一首，队列末尾则停止
        mediaPlayer.setOnCompletionListener(mp -> {
            if (position + 1 < musicList.size()) {
                next();
            } else {
                stopPlayer();
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            handler.removeCallbacks(mPublishRunnable);
            state = STATE_IDLE;
            for (OnPlayerEventListener listener : new ArrayList<>(listeners)) {
                listener.onPlayerPause();
            }
            return true;
        });
    }

    public void playPause() {
        if (isPreparing()) {
            stopPlayer();
        } else if (isPlaying()) {
            pausePlayer();
        } else if (isPausing()) {
            startPlayer();
        } else {
            play(position);
        }
    }

    private void startPlayer() {
        if (!isPreparing() && !isPausing()) {
            return;
        }
        mediaPlayer.start();
        state = STATE_PLAYING;
        handler.post(mPublishRunnable);
        for (OnPlayerEventListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerStart();
        }
    }

    private void pausePlayer() {
        if (!isPlaying()) {
            return;
        }
        mediaPlayer.pause();
        state = STATE_PAUSE;
        handler.removeCallbacks(mPublishRunnable);
        for (OnPlayerEventListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerPause();
        }
    }

    private void stopPlayer() {
        if (state == STATE_IDLE) {
            return;
        }
        mediaPlayer.reset();
        state = STATE_IDLE;
        handler.removeCallbacks(mPublishRunnable);
        for (OnPlayerEventListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerPause();
        }
    }

    public void next() {
        play(position + 1);
    }

    public void prev() {
        play(position - 1);
    }

    /**
     * 跳转到指定位置（毫秒），只在播放或暂停时有效
     */
    public void seekTo(int msec) {
        if (isPlaying() || isPausing()) {
            mediaPlayer.seekTo(msec);
            for (OnPlayerEventListener listener : new ArrayList<>(listeners)) {
                listener.onPublish(msec);
            }
        }
    }

    /**
     * 当前播放位置（毫秒），未在播放或暂停时为 0
     */
    public long getAudioPosition() {
        if (isPlaying() || isPausing()) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public boolean isPausing() {
        return state == STATE_PAUSE;
    }

    public boolean isPreparing() {
        return state == STATE_PREPARING;
    }

    private final Runnable mPublishRunnable = new Runnable() {
        @Override
        public void run() {
            if (isPlaying()) {
                for (OnPlayerEventListener listener : new ArrayList<>(listeners)) {
                    listener.onPublish(mediaPlayer.getCurrentPosition());
                }
                handler.postDelayed(this, TIME_UPDATE);
            }
        }
    };
}
