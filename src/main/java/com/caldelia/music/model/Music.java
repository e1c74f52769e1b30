package com.caldelia.music.model;

/**
 * 一首歌曲。type 0 为本地歌曲，1 为网络歌曲（path 为 URL）；duration 单位毫秒，准备完成后写入。
 */
public class Music {

    private int type;
    private String path;
    private String title;
    private String artist;
    private long duration;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
