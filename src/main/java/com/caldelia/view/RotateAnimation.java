package com.caldelia.view;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 绕 Y 轴翻转 180° 的动画（中心点由调用方给出），每帧把插值进度回调给 InterpolatedTimeListener，
 * 调用方可在过半时换掉按钮上的文字。过半后角度减去 180°，背面的内容不会被镜像。
 */
public class RotateAnimation extends Animation {

    private static final long DURATION = 800L;
    private static final float DEPTH_Z = 300f;

    private final float centerX;
    private final float centerY;
    /**
     * true 顺时针（0→180），false 逆时针（0→-180）。
     */
    private final boolean clockwise;
    private Camera camera;
    private InterpolatedTimeListener listener;

    public RotateAnimation(float centerX, float centerY, boolean clockwise) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.clockwise = clockwise;
        setDuration(DURATION);
    }

    public interface InterpolatedTimeListener {
        void interpolatedTime(float interpolatedTime);
    }

    public void setInterpolatedTimeListener(InterpolatedTimeListener listener) {
        this.listener = listener;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (listener != null) {
            listener.interpolatedTime(interpolatedTime);
        }
        float degree = 180f * interpolatedTime;
        if (interpolatedTime > 0.5f) {
            degree -= 180f;
        }
        if (!clockwise) {
            degree = -degree;
        }
        // 中间时刻离屏幕最远，两端回到原位
        float depth = DEPTH_Z * (1f - Math.abs(2f * interpolatedTime - 1f));
        Matrix matrix = t.getMatrix();
        camera.save();
        camera.translate(0f, 0f, depth);
        camera.rotateY(degree);
        camera.getMatrix(matrix);
        camera.restore();
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
