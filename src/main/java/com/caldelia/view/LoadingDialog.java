package com.caldelia.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 加载中弹窗：每个页面（Context）最多一个。
 */
public class LoadingDialog {

    private static final Map<Context, ProgressDialog> DIALOGS = new WeakHashMap<>();

    public static void show(Context context, String message, boolean cancelable) {
        Iterator<Map.Entry<Context, ProgressDialog>> it = DIALOGS.entrySet().iterator();
        while (it.hasNext()) {
            Context key = it.next().getKey();
            if (key instanceof Activity && ((Activity) key).isDestroyed()) {
                it.remove();
            }
        }
        ProgressDialog dialog = DIALOGS.get(context);
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            final Context owner = context;
            final ProgressDialog created = dialog;
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    if (DIALOGS.get(owner) == created) {
                        DIALOGS.remove(owner);
                    }
                }
            });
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
