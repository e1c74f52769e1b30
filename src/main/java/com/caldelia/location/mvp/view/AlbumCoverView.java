package com.caldelia.location.mvp.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 专辑封面：居中绘制封面图，播放时匀速旋转，暂停时停在当前角度。
 */
public class AlbumCoverView extends View {

    private Bitmap mCoverBitmap;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Matrix mMatrix = new Matrix();
    private final ObjectAnimator mRotateAnimator;

    public AlbumCoverView(Context context) {
        this(context, null);
    }

    public AlbumCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRotateAnimator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
        mRotateAnimator.setDuration(20000);
        mRotateAnimator.setInterpolator(new LinearInterpolator());
        mRotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
    }

    public void setCoverBitmap(Bitmap bitmap) {
        mCoverBitmap = bitmap;
        invalidate();
    }

    public void start() {
        if (mRotateAnimator.isPaused()) {
            mRotateAnimator.resume();
        } else if (!mRotateAnimator.isStarted()) {
            mRotateAnimator.start();
        }
    }

    public void pause() {
        mRotateAnimator.pause();
    }

    @Override
    protected void onDetachedFromWindow() {
        mRotateAnimator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCoverBitmap == null) {
            return;
        }
        float size = Math.min(getWidth(), getHeight());
        mMatrix.setScale(size / mCoverBitmap.getWidth(), size / mCoverBitmap.getHeight());
        mMatrix.postTranslate((getWidth() - size) / 2, (getHeight() - size) / 2);
        canvas.drawBitmap(mCoverBitmap, mMatrix, mPaint);
    }
}
