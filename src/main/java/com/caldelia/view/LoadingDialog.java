package com.caldelia.view;

import android.app.ProgressDialog;
import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 加载中弹窗：每个页面（Context）最多一个。
 */
public class LoadingDialog {

    private static final Map<Context, ProgressDialog> DIALOGS = new WeakHashMap<>();

    public static void show(Context context, String message, boolean cancelable) {
        ProgressDialog dialog = DIALOGS.get(context);
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            DIALOGS.put(context, dialog);
        }
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public static void dismiss(Context context) {
        ProgressDialog dialog = DIALOGS.remove(context);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
