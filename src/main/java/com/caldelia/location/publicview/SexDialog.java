package com.caldelia.location.publicview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Picks the user's sex from a list and hands 1 (男) or 2 (女) to the DataInterface.
 */
public class SexDialog {
    private final Context context;
    private DataInterface dataInterface;

    public SexDialog(Context context) {
        this.context = context;
    }

    public void setDataInterface(DataInterface dataInterface) {
        this.dataInterface = dataInterface;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setTitle("选择性别")
                .setItems(new String[]{"男", "女"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (dataInterface != null) {
                            dataInterface.getData(which + 1);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public interface DataInterface {
        void getData(int sex);
    }
}
