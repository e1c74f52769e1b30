package com.caldelia.music.lrc;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.caldelia.music.utils.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 搜索歌词：在歌词目录中按歌名查找（不限歌手）。onPrepare 立即回调，结果随后在主线程回调。
 */
public abstract class SearchLrc {

    private final String artist;
    private final String title;

    public SearchLrc(String artist, String title) {
        this.artist = artist;
        this.title = title;
    }

    public abstract void onPrepare();

    public abstract void onExecuteSuccess(@NonNull String lrcPath);

    public abstract void onExecuteFail(Exception e);

    public void execute() {
        onPrepare();
        new Handler(Looper.getMainLooper()).post(() -> {
            File[] files = new File(FileUtils.getLrcDir()).listFiles((dir, name) -> name.endsWith(" - " + title + ".lrc"));
            if (files != null && files.length > 0) {
                onExecuteSuccess(files[0].getPath());
            } else {
                onExecuteFail(new FileNotFoundException(FileUtils.getLrcFileName(artist, title)));
            }
        });
    }
}
