/*
 * Shows and saves the user's Alipay name and account. initView sets the title and fetches any
 * existing binding for the stored user id to prefill both fields. It then wires the back and save
 * buttons. Save rejects blank fields, sends the trimmed values, and closes the screen on success.
 */
package com.caldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.caldelia.entity.ShopMoneyModel;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.DataBean;
import com.prirario.cn.R;

import java.util.ArrayList;
import java.util.List;

public class BindZfbActivity extends BaseSimpleActivity {
    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView righttv;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.zhanghao)
    EditText zhanghao;
    TextView sensor_list;
    private GridView mGridView;
    private List<GridViewInfo> mData = new ArrayList<>();
    private GridViewAdapter adapter;
    String select = "";
    String allselect = "";
    String device_id = "";
    String alldevice_id = "";
    double money_y = 0.0;

    private boolean isClickGetCode;

    private Button button, button2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setSystemUiVisibility replaces the whole flag set, so only the light-status-bar flag
        // remains on.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Fills the @BindView fields from the layout set up by the base class.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        layoutTitleBarTitleTv.setText("绑定支付宝");
        layoutTitleBarTitleTv = findViewById(R.id.layout_title_bar_title_tv);

        // Looks up the current Alipay binding for the logged-in user id from UserInfoStore.
        NetWorkManager.getInstance().getService()
                .search_zfb(UserInfoStore.getInstance().getUser_id())
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<ShopMoneyModel>() {
                    @Override
                    public void onSuccess(ShopMoneyModel model) {
                        // A null name or account leaves that field as it is, so a partial response
                        // fills only what the server returned.
                        if (model.getAlipayName() != null) {
                            name.setText(model.getAlipayName());
                        }

                        if (model.getAlipayAccount() != null) {
                            zhanghao.setText(model.getAlipayAccount());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Shows the exception message in a short toast after the base error
                        // handling.
                        ToastUtils.showShort(e.getMessage());

                    }
                });


        findViewById(R.id.layout_title_bar_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed before checking, so whitespace-only input counts as empty. The name is
                // checked first, so only the first failure shows a toast.
                if (TextUtils.isEmpty(name.getText().toString().trim())) {
                    ToastUtils.showShort("姓名不能为空");
                    return;
                }

                if (TextUtils.isEmpty(zhanghao.getText().toString().trim())) {
                    ToastUtils.showShort("支付宝账号不能为空");
                    return;
                }

                // Sends the trimmed values, the same ones that were checked above.
                NetWorkManager.getInstance().getService()
                        .bind_zfb(UserInfoStore.getInstance().getUser_id(), name.getText().toString().trim(), zhanghao.getText().toString().trim())
                        .compose(RxUtil.handleResultAsync())
                        .as(bindLifecycle())
                        .subscribe(new ErrorHandleSubscriber<DataBean>() {
                            @Override
                            public void onSuccess(DataBean dataBean) {
                                ToastUtils.showShort("绑定成功");
                                BindZfbActivity.this.finish();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // Appending "" turns a null message into the text "null" rather
                                // than passing null to the toast.
                                ToastUtils.showLong(e.getMessage() + "");
                            }
                        });


            }
        });
    }

    @Override
    protected int getResouseId() {
        return R.layout.bind_zfb_layout;
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {
    }
}
