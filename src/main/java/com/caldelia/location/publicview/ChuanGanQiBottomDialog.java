package com.caldelia.location.publicview;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.caldelia.adapter.EasyDeviceAdapter;
import com.caldelia.location.bean.SensorListBean;

import java.util.List;

/**
 * 底部弹出的传感器选择列表。setData 之后可通过 musicAdapter 设置点击监听。
 */
public class ChuanGanQiBottomDialog extends Dialog {

    public EasyDeviceAdapter musicAdapter;
    private RecyclerView recyclerView;

    public ChuanGanQiBottomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setBackgroundColor(0xFFFFFFFF);
        setContentView(recyclerView);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
    }

    public void setData(List<SensorListBean> list, int selectPosition) {
        musicAdapter = new EasyDeviceAdapter(getContext(), list, selectPosition);
        recyclerView.setAdapter(musicAdapter);
    }
}
