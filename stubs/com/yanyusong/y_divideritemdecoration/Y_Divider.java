// Stand-in for Y_DividerItemDecoration 2.0 (not served here): the divider lines of one row (only the bottom line is used here); sizes in dp.
package com.yanyusong.y_divideritemdecoration;

public class Y_Divider {
    boolean hasBottom;
    int bottomColor;
    float bottomWidthDp, bottomStartPaddingDp, bottomEndPaddingDp;
}
