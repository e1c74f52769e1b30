package com.caldelia.location.publicview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * Confirm dialog: message, optional title (empty for none), the confirm text and 取消. Only the
 * confirm button calls NoticeOnClick.
 */
public class NoticeDialog {
    private final AlertDialog.Builder builder;

    public NoticeDialog(Context context, String message, String title, String confirm, final NoticeOnClick noticeOnClick) {
        builder = new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        noticeOnClick.onclick();
                    }
                })
                .setNegativeButton("取消", null);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
    }

    public void show() {
        builder.show();
    }

    public interface NoticeOnClick {
        void onclick();
    }
}
