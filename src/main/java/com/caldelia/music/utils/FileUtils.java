package com.caldelia.music.utils;

import com.caldelia.music.AppCache;
import com.caldelia.music.model.Music;

import java.io.File;

/**
 * 歌词文件位置：应用私有目录下的 Lyric/，文件名为 "歌手 - 歌名.lrc"。
 */
public class FileUtils {

    private static final String LRC = ".lrc";

    public static String getLrcDir() {
        File dir = new File(AppCache.get().getContext().getFilesDir(), "Lyric");
        dir.mkdirs();
        return dir.getPath() + File.separator;
    }

    public static String getLrcFileName(String artist, String title) {
        return artist + " - " + title + LRC;
    }

    /**
     * 本地已有该歌曲的歌词文件时返回其路径，否则返回 null
     */
    public static String getLrcFilePath(Music music) {
        File file = new File(getLrcDir() + getLrcFileName(music.getArtist(), music.getTitle()));
        return file.exists() ? file.getPath() : null;
    }
}
