/*
 * Lets the user view and edit nine values plus one xsdata value for the ore_id passed in the
 * "oreid" intent extra. initView reads that extra, and getData then fills the fields from the
 * server. The title bar's right text validates the fields and asks for confirmation, then sends
 * them back and closes the screen on success. Two further buttons copy the fields into a local
 * database row keyed by ore_id, or load that row back into the fields. Every network and database
 * call relies on initView having set ore_id first.
 */
package com.caldelia.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.caldelia.entity.JiuGongGeModel;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.DataBean;
import com.caldelia.location.bean.RatioBean;
import com.caldelia.makeng.storage.db.greendao.DBManager;
import com.caldelia.makeng.storage.db.greendao.JiuGongGeModelDao;
import com.prirario.cn.R;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 专门修正系数的类
 */
public class UpdateRatioActivity extends BaseSimpleActivity {

    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    /**
     * Starts as an empty string, but initView overwrites it with the intent extra, which is null
     * when the extra is absent.
     */
    String ore_id = "";

    @BindView(R.id.value1)
    EditText mValue1;
    @BindView(R.id.value2)
    EditText mValue2;
    @BindView(R.id.value3)
    EditText mValue3;
    @BindView(R.id.value4)
    EditText mValue4;
    @BindView(R.id.value5)
    EditText mValue5;
    @BindView(R.id.value6)
    EditText mValue6;
    @BindView(R.id.value7)
    EditText mValue7;
    @BindView(R.id.value8)
    EditText mValue8;
    @BindView(R.id.value9)
    EditText mValue9;
    @BindView(R.id.xsdata)
    EditText xsdata;
    /**
     * Shows the last update time, filled only by getData.
     */
    @BindView(butterknife.R.id.time)
    TextView mTime;

    /**
     * Layout resource for this screen, handed to the base class.
     */
    @Override
    protected int getResouseId() {
        return R.layout.update_ratio_layout;
    }

    Intent intent;

    @Override
    protected void getBroadcast(Context context, Intent intent) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 浅色状态栏
        this.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Fields marked with BindView stay null until this bind call runs.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        layoutTitleBarTitleTv.setText("修正系数");
        layoutTitleBarRightTv.setText("保存");
        layoutTitleBarRightTv.setVisibility(View.VISIBLE);
        // getStringExtra returns null when the intent carries no "oreid" extra, and ore_id is then
        // null for every later query.
        ore_id = getIntent().getStringExtra("oreid");
        // Must follow the line above, because the request is built from ore_id.
        getData();

        findViewById(R.id.insert).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("ore_id===", "" + ore_id);
                // Finds the stored row for this ore_id; null means none has been saved yet.
                JiuGongGeModel jiuGongGeModel = DBManager.get().getJiuGongGeModelDao().queryBuilder().where(JiuGongGeModelDao.Properties.Ore_id.eq(ore_id)).build().unique();
                // Both branches store the same ten trimmed field values. The else branch first
                // deletes every existing row for ore_id, so this button leaves one row per ore_id.
                if (jiuGongGeModel == null) {
                    JiuGongGeModel jiuGongGeModel1 = new JiuGongGeModel();
                    jiuGongGeModel1.setOre_id(ore_id);
                    jiuGongGeModel1.setValue1(mValue1.getText().toString().trim());
                    jiuGongGeModel1.setValue2(mValue2.getText().toString().trim());
                    jiuGongGeModel1.setValue3(mValue3.getText().toString().trim());
                    jiuGongGeModel1.setValue4(mValue4.getText().toString().trim());
                    jiuGongGeModel1.setValue5(mValue5.getText().toString().trim());
                    jiuGongGeModel1.setValue6(mValue6.getText().toString().trim());
                    jiuGongGeModel1.setValue7(mValue7.getText().toString().trim());
                    jiuGongGeModel1.setValue8(mValue8.getText().toString().trim());
                    jiuGongGeModel1.setValue9(mValue9.getText().toString().trim());
                    jiuGongGeModel1.setXishu(xsdata.getText().toString().trim());
                    DBManager.get().getJiuGongGeModelDao().insert(jiuGongGeModel1);//这个是插入全部字段
                    ToastUtils.showShort("数据成功保存到数据库");
                } else {
                    // Bulk delete by ore_id, followed by a fresh insert rather than an update of
                    // the found entity.
                    DBManager.get().getJiuGongGeModelDao().queryBuilder().where(JiuGongGeModelDao.Properties.Ore_id.eq(ore_id)).buildDelete().executeDeleteWithoutDetachingEntities();

                    JiuGongGeModel jiuGongGeModel1 = new JiuGongGeModel();
                    jiuGongGeModel1.setOre_id(ore_id);
                    jiuGongGeModel1.setValue1(mValue1.getText().toString().trim());
                    jiuGongGeModel1.setValue2(mValue2.getText().toString().trim());
                    jiuGongGeModel1.setValue3(mValue3.getText().toString().trim());
                    jiuGongGeModel1.setValue4(mValue4.getText().toString().trim());
                    jiuGongGeModel1.setValue5(mValue5.getText().toString().trim());
                    jiuGongGeModel1.setValue6(mValue6.getText().toString().trim());
                    jiuGongGeModel1.setValue7(mValue7.getText().toString().trim());
                    jiuGongGeModel1.setValue8(mValue8.getText().toString().trim());
                    jiuGongGeModel1.setValue9(mValue9.getText().toString().trim());
                    jiuGongGeModel1.setXishu(xsdata.getText().toString().trim());
                    DBManager.get().getJiuGongGeModelDao().insert(jiuGongGeModel1);//这个是插入全部字段
                    ToastUtils.showShort("数据成功保存到数据库");
                }
            }
        });

        findViewById(R.id.getdata).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("ore_id===", "" + ore_id);
                // Only the first matching row is used; an empty list shows a toast and leaves the
                // fields unchanged.
                List<JiuGongGeModel> jiuGongGeModelList = DBManager.get().getJiuGongGeModelDao().queryBuilder().where(JiuGongGeModelDao.Properties.Ore_id.eq(ore_id)).build().list();
                if (jiuGongGeModelList.size() == 0) {
                    ToastUtils.showShort("当前站点下数据库没有数据");
                } else {
                    mValue1.setText(jiuGongGeModelList.get(0).getValue1());
                    mValue2.setText(jiuGongGeModelList.get(0).getValue2());
                    mValue3.setText(jiuGongGeModelList.get(0).getValue3());
                    mValue4.setText(jiuGongGeModelList.get(0).getValue4());
                    mValue5.setText(jiuGongGeModelList.get(0).getValue5());
                    mValue6.setText(jiuGongGeModelList.get(0).getValue6());
                    mValue7.setText(jiuGongGeModelList.get(0).getValue7());
                    mValue8.setText(jiuGongGeModelList.get(0).getValue8());
                    mValue9.setText(jiuGongGeModelList.get(0).getValue9());
                    xsdata.setText(jiuGongGeModelList.get(0).getXishu());
                    Log.e("站点下的传感器", "==" + jiuGongGeModelList.get(0).getValue1() + "===" + jiuGongGeModelList.get(0).getValue2());
                }
            }
        });
    }

    /**
     * Requests the stored values for ore_id with the argument "9", the same argument the save
     * request sends. On success, an empty list leaves the fields as they are. A non-empty list is
     * read at indices 0 through 8 into value1 to value9, so it is expected to hold all nine values
     * in that order. Failures go to the base subscriber's onError.
     */
    public void getData() {
        NetWorkManager.getInstance().getService()
                .coefficient_data(ore_id, "9")//查询系数
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<RatioBean>() {
                    @Override
                    public void onSuccess(RatioBean bean) {
                        if (bean.getCollectDataList().size() != 0) {
                            mValue1.setText(bean.getCollectDataList().get(0));
                            mValue2.setText(bean.getCollectDataList().get(1));
                            mValue3.setText(bean.getCollectDataList().get(2));
                            mValue4.setText(bean.getCollectDataList().get(3));
                            mValue5.setText(bean.getCollectDataList().get(4));
                            mValue6.setText(bean.getCollectDataList().get(5));
                            mValue7.setText(bean.getCollectDataList().get(6));
                            mValue8.setText(bean.getCollectDataList().get(7));
                            mValue9.setText(bean.getCollectDataList().get(8));
                            xsdata.setText(bean.getData());
                            // updateDate is parsed as a whole number of seconds and then
                            // formatted; a value of "60" becomes 60 seconds, which is 60000
                            // milliseconds after the epoch.
                            mTime.setText("上次修正时间:" + timestampToString(Integer.valueOf(bean.getUpdateDate())));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Receives clicks from the back icon and from the title bar's right text, telling them apart
     * by view id. The back icon just closes the screen.
     */
    @OnClick({R.id.layout_title_bar_back_iv, R.id.layout_title_bar_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
            case R.id.layout_title_bar_right_tv:
                // Checks run in order, value1 to value9 and then xsdata. The first empty field
                // shows its own message and returns, so no dialog appears and nothing is sent.
                if (TextUtils.isEmpty(mValue1.getText().toString().trim())) {
                    ToastUtils.showLong("值1不能为空");
                    return;
                }
                if (TextUtils.isEmpty(mValue2.getText().toString().trim())) {
                    ToastUtils.showLong("值2不能为空");
                    return;
                }
                if (TextUtils.isEmpty(mValue3.getText().toString().trim())) {
                    ToastUtils.showLong("值3不能为空");
                    return;
                }
                if (TextUtils.isEmpty(mValue4.getText().toString().trim())) {
                    ToastUtils.showLong("值4不能为空");
                    return;
                }
                if (TextUtils.isEmpty(mValue5.getText().toString().trim())) {
                    ToastUtils.showLong("值5不能为空");
                    return;
                }
                if (TextUtils.isEmpty(mValue6.getText().toString().trim())) {
                    ToastUtils.showLong("值6不能为空");
                    return;
                }
                if (TextUtils.isEmpty(mValue7.getText().toString().trim())) {
                    ToastUtils.showLong("值7不能为空");
                    return;
                }
                if (TextUtils.isEmpty(mValue8.getText().toString().trim())) {
                    ToastUtils.showLong("值8不能为空");
                    return;
                }
                if (TextUtils.isEmpty(mValue9.getText().toString().trim())) {
                    ToastUtils.showLong("值9不能为空");
                    return;
                }
                if (TextUtils.isEmpty(xsdata.getText().toString().trim())) {
                    ToastUtils.showLong("原始值不能为空");
                    return;
                }
                // 中间的一个Dialog类，加载布局文件
                View v = getLayoutInflater().inflate(R.layout.popup_dialog, null, false);
                // 定义Dialog，使用自定义的style
                final Dialog dialog = new Dialog(this, R.style.popupWindowStyle);
                // 设置Dialog Contentview
                dialog.setContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // 显示的位置
                dialog.getWindow().setGravity(Gravity.CENTER);
                // Touching outside the dialog closes it without saving, with the same result as
                // the cancel button.
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                TextView title = v.findViewById(R.id.common_dialog_title_tv);
                TextView buttonNo = v.findViewById(R.id.common_dialog_cancel_tv);
                TextView buttonYes = v.findViewById(R.id.common_dialog_confirm_tv);
                title.setText("确定保存当前数据吗?");
                buttonNo.setText("取消");
                buttonNo.setTextColor(Color.BLACK);
                buttonYes.setText("确定");
                buttonYes.setTextColor(Color.BLACK);
                buttonNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                buttonYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog closes before the request starts, so a second confirm is not
                        // possible while the request is in flight.
                        dialog.dismiss();

                        // The fields are read again at confirm time and joined in order with
                        // commas; values 1 to 9 give "1,2,3,4,5,6,7,8,9". xsdata is sent as a
                        // separate argument.
                        String all = mValue1.getText().toString().trim() + "," + mValue2.getText().toString().trim() + "," + mValue3.getText().toString().trim() + "," + mValue4.getText().toString().trim()
                                + "," + mValue5.getText().toString().trim() + "," + mValue6.getText().toString().trim() + "," + mValue7.getText().toString().trim()
                                + "," + mValue8.getText().toString().trim() + "," + mValue9.getText().toString().trim();
                        // Uses the same "9" argument and ore_id as the query in getData.
                        NetWorkManager.getInstance().getService()
                                .submit_coefficient_data(all, ore_id, "9", xsdata.getText().toString().trim())
                                .compose(RxUtil.handleResultAsync())
                                .as(bindLifecycle())
                                .subscribe(new ErrorHandleSubscriber<DataBean>() {
                                    @Override
                                    public void onSuccess(DataBean bean) {
                                        ToastUtils.showShort("保存成功");
                                        // The screen closes only on success; on error it stays
                                        // open with the entered values intact, so the user can
                                        // retry.
                                        finish();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                    }
                                });
                    }
                });

                break;
        }
    }

    /**
     * Converts a count of seconds to "yyyy-MM-dd HH:mm" using SimpleDateFormat's default time
     * zone. The value is widened to long before multiplying: 2,000,000,000 × 1000 is
     * 2,000,000,000,000, far beyond the int range. A null argument throws when it is unboxed.
     */
    public static String timestampToString(Integer time) {
        // java中时间戳是毫秒,所以要乘以1000
        long lt = new Long(time);
        lt = lt * 1000;
        Timestamp ts = new Timestamp(lt);
        // Stays empty if formatting throws, so callers then get an empty string.
        String result = "";
        DateFormat dateFomat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            result = dateFomat.format(ts);
            System.out.println(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
