/*
 * Draws black grid lines over a GridView's children after they are drawn, using the first child's
 * width to work out how many columns fit. Each child gets a right edge, a bottom edge or both,
 * depending on whether it ends a row or sits in a final partial row.
 */
package wang.igood.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class GoodLineGridview extends GridView {
    public GoodLineGridview(Context context) {
        super(context);
    }

    public GoodLineGridview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodLineGridview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // Lines are drawn only when there is at least one child, since the first child's width
        // sets the column count.
        View goodView = getChildAt(0);
        if(goodView==null)
        {
            return;
        }

        int width=getWidth();
        int titemWidth = goodView.getWidth();
        // Integer division gives the column count, for example 1080 / 360 = 3 columns.
        int columnCount = width / titemWidth;

        int Counts = getChildCount();

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLACK);

        for (int itemIndex = 0; itemIndex < Counts; itemIndex ++)
        {
            View flagView = getChildAt(itemIndex);
            int displayIndex = itemIndex+1;

            // displayIndex is 1-based, so with 3 columns indexes 3, 6 and 9 end a row and get only
            // a bottom line.
            if ((displayIndex) % columnCount == 0) {
                // 最右列
                canvas.drawLine(flagView.getLeft(), flagView.getBottom(), flagView.getRight(), flagView.getBottom(), paint);
            } else if (displayIndex > Counts - (Counts % columnCount)) {
                // 最底层
                canvas.drawLine(flagView.getRight(), flagView.getTop(), flagView.getRight(), flagView.getBottom(), paint);
            } else {
                // 中间
                canvas.drawLine(flagView.getRight(), flagView.getTop(), flagView.getRight(), flagView.getBottom(), paint);
                canvas.drawLine(flagView.getLeft(), flagView.getBottom(), flagView.getRight(), flagView.getBottom(), paint);
            }
        }
    }

}
