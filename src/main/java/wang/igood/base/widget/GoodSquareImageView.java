package wang.igood.base.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * onMeasure 重置图片高度就是宽度
 */
public class GoodSquareImageView extends android.support.v7.widget.AppCompatImageView {
    public GoodSquareImageView(Context context) {
        super(context);
    }

    public GoodSquareImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodSquareImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Measures the width from the parent's spec and passes it back as an exact spec for both
     * dimensions, so the image lays out inside a square.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 广度和高度一样时的参数
        int w = getDefaultSize(0, widthMeasureSpec);
        int h = getDefaultSize(0, heightMeasureSpec);
        // A provisional size is set so that getMeasuredWidth below returns the width from the
        // spec; h is thrown away.
        setMeasuredDimension(w, h);

        // An AT_MOST 500 width spec gives 500, and the view is then measured as exactly 500 by
        // 500.
        int mrWidth = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        super.onMeasure(mrWidth, mrWidth);
    }
}
