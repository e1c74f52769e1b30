package com.caldelia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * 不自己滚动的 WebView：按内容全高展开，由外层 ScrollView 滚动；按下、抬起时回调。
 */
public class NoScrollWebView extends WebView {

    public interface OnTouchScreenListener {

        void onTouchScreen();

        void onReleaseScreen();
    }

    private OnTouchScreenListener mListener;

    public NoScrollWebView(Context context) {
        super(context);
    }

    public NoScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchScreenListener(OnTouchScreenListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mListener != null) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mListener.onTouchScreen();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                mListener.onReleaseScreen();
            }
        }
        return super.onTouchEvent(event);
    }
}
