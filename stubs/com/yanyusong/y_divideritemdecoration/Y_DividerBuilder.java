// Stand-in for Y_DividerItemDecoration 2.0 (not served here): builds a Y_Divider from the lines it is told to draw.
package com.yanyusong.y_divideritemdecoration;

import android.support.annotation.ColorInt;

public class Y_DividerBuilder {
    private final Y_Divider divider = new Y_Divider();

    /** A line under the row, widthDp thick, inset startPaddingDp/endPaddingDp from the row's ends. */
    public Y_DividerBuilder setBottomSideLine(boolean isHave, @ColorInt int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        divider.hasBottom = isHave;
        divider.bottomColor = color;
        divider.bottomWidthDp = widthDp;
        divider.bottomStartPaddingDp = startPaddingDp;
        divider.bottomEndPaddingDp = endPaddingDp;
        return this;
    }

    public Y_Divider create() {
        return divider;
    }
}
