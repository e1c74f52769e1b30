/*
 * Lets the user type or scan a code, submit it with the stored defend ID through the bind_device
 * request, and pick sensor types in a grid dialog. ButterKnife.bind in onCreate fills only the
 * back-icon field. initView looks up the other views with findViewById, sets up the shared QR
 * scanner and wires the save and sensor-list clicks. scan opens the capture screen with request
 * code 1. onActivityResult then writes the parsed JSON into the two text fields that the save
 * click reads.
 */
package com.caldelia.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.caldelia.adapter.GridViewAdapter;
import com.caldelia.data.UserInfoStore;
import com.caldelia.entity.GridViewInfo;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.DataBean;
import com.prirario.cn.R;
import com.syxrobot.jxdqrcodelib.CaptureActivity;
import com.syxrobot.jxdqrcodelib.JxdQRUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanCodeActivity extends BaseSimpleActivity {

    /**
     * The only field bound by annotation; the four view fields below are set by findViewById in
     * initView, so they stay null until initView has run.
     */
    @BindView(R.id.layout_title_bar_back_iv)
     ImageView layoutTitleBarBackIv;
    TextView layoutTitleBarTitleTv;
    EditText wulian_number;
    EditText device_number;
    TextView sensor_list;

    private GridView mGridView;
    private GridViewAdapter adapter;
    /**
     * Cleared and refilled every time the sensor dialog opens; the adapter and the item-click
     * handler share this list, so a toggled flag shows once notifyDataSetChanged runs.
     */
    private List<GridViewInfo> mData = new ArrayList<>();
    private Button button;
    private Button button2;
    String select = "";
    String allselect = "";
    String device_id = "";
    String alldevice_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // dark status bar icons
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // The binding finds its view in the window's decor view and fails if the back icon is not
        // there, so this has to come after super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected int getResouseId() {
        return R.layout.scan_code;
    }

    @Override
    public void initView() {
        layoutTitleBarTitleTv = findViewById(R.id.layout_title_bar_title_tv);
        wulian_number = findViewById(R.id.wulian_number);
        device_number = findViewById(R.id.number);
        sensor_list = findViewById(R.id.sensor_list);
        // These settings go to the scanner library's single shared instance, so they are already
        // set when scan later starts CaptureActivity.
        JxdQRUtil.getInstance().setBeep(true);
        JxdQRUtil.getInstance().setShowPoint(false);
        JxdQRUtil.getInstance().setScanSpeed(8);
        JxdQRUtil.getInstance().setQrLineWidth(80f);
        JxdQRUtil.getInstance().setScanLineColor(Color.parseColor("#4CE15D"));
        JxdQRUtil.getInstance().setQrStrokeWidth(8f);
        layoutTitleBarTitleTv.setText("核销");
        findViewById(R.id.layout_title_bar_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check uses the trimmed text, so input made only of spaces gets the prompt
                // toast and no request; the request is sent with the same trimmed value.
                if(TextUtils.isEmpty(wulian_number.getText().toString().trim())){
                    ToastUtils.showLong("请输入核销码");
                }else{

                    // Sends the code with the defend ID from UserInfoStore; on success a short
                    // toast confirms, and on error the base handler runs first and then the
                    // exception message is shown.
                    NetWorkManager.getInstance().getService().bind_device(wulian_number.getText().toString().trim(), UserInfoStore.getInstance().getDefend_ID()).compose(RxUtil.handleResultAsync())
                            .as(bindLifecycle()).subscribe(new ErrorHandleSubscriber<DataBean>() {
                        @Override
                        public void onSuccess(DataBean dataBean) {
                            ToastUtils.showShort("核销成功");
                        }
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ToastUtils.showShort(e.getMessage());
                        }
                    });

                }
            }
        });
        findViewById(R.id.sensor_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click inflates a new dialog view and a new adapter, and mData is rebuilt
                // with every flag false, so selections from an earlier opening do not carry over.
                View view = getLayoutInflater().inflate(R.layout.select_sensor_dialog, null, false);
                Dialog dialog = new Dialog(ScanCodeActivity.this,R.style.popupWindowStyle);
                dialog.setContentView(view,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
                dialog.getWindow().setGravity(Gravity.CENTER);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                mGridView = (GridView) view.findViewById(R.id.grid_view);
                button = (Button)view.findViewById(R.id.btn_button);
                button2 = (Button)view.findViewById(R.id.btn_button2);
                String[] filtrate_text = getResources().getStringArray(R.array.supplier_filtrate_text);
                // Icons are read by the text array's index, so text entry i pairs with icon i, and
                // 0 is the fallback id; the TypedArray is recycled once the loop is done.
                TypedArray getArray = getResources().obtainTypedArray(R.array.supplier_filtrate_icon);
                mData.clear();
                for (int i = 0; i < filtrate_text.length; i++) {
                    mData.add(new GridViewInfo(getArray.getResourceId(i, 0), filtrate_text[i], false));
                }
                getArray.recycle();
                adapter = new GridViewAdapter(ScanCodeActivity.this, mData);
                mGridView.setAdapter(adapter);
                mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // A tap flips the item's checked flag, and the whole grid is then redrawn.
                        if (!mData.get(position).isChecked()) {
                            mData.get(position).setChecked(true);
                        } else {
                            mData.get(position).setChecked(false);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * 扫码
     *
     * @param view
     */
    public void scan(View view) {
        Intent intent = new Intent(this, CaptureActivity.class);
        // Request code 1 must match the check in onActivityResult, or the scan result is ignored.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && data != null) {
            String result = data.getStringExtra("result");
            // The raw scan text is shown first, so it stays in the field when parsing fails. For
            // {"sensorId":"S1","cardId":"C9"}, S1 replaces it and C9 goes into the code field.
            device_number.setText(result);
           try{
               JSONObject object = new JSONObject(result);
               String sensorId = object.getString("sensorId");
               device_number.setText(sensorId);
               // getString throws when the key is missing. A payload with sensorId but no cardId
               // therefore leaves sensorId shown, leaves the code field as it was, and shows the
               // failure toast.
               String cardId = object.getString("cardId");
               wulian_number.setText(cardId);
               Log.e("设备ID==",sensorId +"====="+cardId);

           }catch (JSONException e){
               e.printStackTrace();
               ToastUtils.showShort("未识别出相关设备");
           }
        }
    }
    @Override
    public void initData() {

    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }
}
