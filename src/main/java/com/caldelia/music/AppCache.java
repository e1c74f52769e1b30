package com.caldelia.music;

import android.app.Application;
import android.content.Context;

/**
 * 播放模块的全局缓存：保存 Application，供歌词目录、默认封面等使用。
 */
public class AppCache {

    private static final AppCache sInstance = new AppCache();
    private Context mContext;

    public static AppCache get() {
        return sInstance;
    }

    public void init(Application application) {
        mContext = application;
    }

    public Context getContext() {
        return mContext;
    }
}
