package com.caldelia.music.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.caldelia.music.AppCache;
import com.caldelia.music.model.Music;
import com.prirario.cn.R;

/**
 * 专辑封面。网络歌曲没有内嵌封面，统一使用默认封面（应用 logo）裁成的圆形图，只生成一次。
 */
public class CoverLoader {

    private static final CoverLoader sInstance = new CoverLoader();
    private Bitmap mRoundCover;

    public static CoverLoader get() {
        return sInstance;
    }

    public Bitmap loadRound(Music music) {
        if (mRoundCover == null) {
            Bitmap src = BitmapFactory.decodeResource(AppCache.get().getContext().getResources(), R.mipmap.logo);
            if (src != null) {
                mRoundCover = toRound(src);
            }
        }
        return mRoundCover;
    }

    private static Bitmap toRound(Bitmap src) {
        int size = Math.min(src.getWidth(), src.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return out;
    }
}
