// Stand-in for AndroidUtilCode KeyboardUtils (not served here): reads and hides the soft keyboard of an activity.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    /** Visible when the window's visible frame is more than 200 dp shorter than its content view. */
    public static boolean isSoftInputVisible(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int hidden = content.getRootView().getHeight() - frame.bottom;
        return hidden > SizeUtils.dp2px(200);
    }

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
