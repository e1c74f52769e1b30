/*
 * Lets the user view and correct the wind-direction value of one site. initView reads the
 * "oreSiteId" extra, shows a save button in the title bar and fetches the current value, which
 * getData puts into the edit field. Saving sends the trimmed text with the same id through
 * submit_WindDegree and closes the screen once the request succeeds. An empty field is rejected
 * with a toast before any request is made.
 */
package com.caldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.DataBean;
import com.caldelia.location.bean.FengxiangBean;
import com.prirario.cn.R;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class FengxiangActivity extends BaseSimpleActivity {


    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;

    @BindView(R.id.value1)
    EditText mValue1;

    @BindView(R.id.time)
    TextView mTime;


    /**
     * Replaced in initView by the "oreSiteId" extra. It is used for both the fetch and the save.
     */
    String ore_id = "";

    Intent intent;

    @Override
    protected int getResouseId() {
        return R.layout.change_fx_layout;

    }


    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        layoutTitleBarTitleTv.setText("风向修正");
        layoutTitleBarRightTv.setText("保存");
        layoutTitleBarRightTv.setVisibility(View.VISIBLE);

        ore_id = getIntent().getStringExtra("oreSiteId");
        // The fetch runs once per creation from initView, so returning to this screen does not
        // reload the value.
        getData();
    }

    @Override
    public void initData() {

    }

    public void getData() {
        Log.e("传过来的id==", "" + ore_id);
        NetWorkManager.getInstance().getService().get_fx__data(ore_id).compose(RxUtil.<FengxiangBean>handleResultAsync())
                .as(bindLifecycle()).subscribe(new ErrorHandleSubscriber<FengxiangBean>() {
            @Override
            public void onSuccess(FengxiangBean entity) {
                // A null result leaves the field as it was.
                if (entity != null) {
                    mValue1.setText(entity.getExtent());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @OnClick({R.id.layout_title_bar_back_iv, R.id.layout_title_bar_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
            case R.id.layout_title_bar_right_tv:

                // Only emptiness is checked. The text is sent as entered, with no numeric check
                // here.
                if (TextUtils.isEmpty(mValue1.getText().toString().trim())) {
                    ToastUtils.showLong("值不能为空");
                    return;
                }

                String value = mValue1.getText().toString().trim();

                // No loading dialog is shown for the save. The screen stays open if the request
                // fails.
                NetWorkManager.getInstance().getService().submit_WindDegree(ore_id,value).compose(
                        RxUtil.<DataBean>handleResultAsync()).as(bindLifecycle()).subscribe(new ErrorHandleSubscriber<DataBean>() {
                    @Override
                    public void onSuccess(DataBean entity) {
                        ToastUtils.showShort("保存成功");
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

                break;


            default:
        }

    }

    /**
     * Converts epoch seconds to "yyyy-MM-dd HH:mm" in the default time zone. The long widening
     * avoids int overflow, and the method returns "" if formatting throws.
     */
    public static String timestampToString(Integer time) {
        long temp = ((long) time) * ((long) 1000);
        Timestamp ts = new Timestamp(temp);
        String tsStr = "";
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            tsStr = dateFormat.format(ts);
            System.out.println(tsStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tsStr;
    }


}
