/*
 * Shows the balance screen for the ID held in UserInfoStore. initView sends one yue_money request
 * and writes the available amount, the frozen amount and, when the response has one, the
 * withdrawal account into the bound labels. onError shows the error message as a toast. The back
 * icon closes the activity. The @BindView fields stay null until ButterKnife.bind in onCreate has
 * run, so any code that touches them must run after that.
 */
package com.caldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.prirario.cn.R;

import java.util.ArrayList;
import java.util.List;

public class DongJieDetailActivity extends BaseSimpleActivity {

    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView righttv;
    @BindView(R.id.zhanghao)
    TextView zhanghao;
    @BindView(R.id.keyong)
    TextView keyong;
    @BindView(R.id.dongjie)
    TextView dongjie;
    private List<GridViewInfo> mData = new ArrayList<>();
    String select = "";
    String allselect = "";
    String device_id = "";
    String alldevice_id = "";
    double money_y = 0;
    /**
     * Set to true only when a response carries a non-null account. Nothing in this class resets it
     * to false.
     */
    boolean hava_account = false;
    private Button button;
    private Button button2;
    private GridView mGridView;
    private GridViewAdapter adapter;
    private boolean isClickGetCode;


    /**
     * Supplies the layout resource id for this screen; the bound view ids must exist in that
     * layout.
     */
    @Override
    protected int getResouseId() {
        return R.layout.dongjie_yue;
    }

    /**
     * This screen reacts to no broadcasts, so the body is empty.
     */
    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The light status bar flag draws dark status bar icons over a light background. Because
        // setSystemUiVisibility replaces the whole flag set, any other system UI flags on the
        // decor view are cleared here.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Fills every @BindView field from the activity's view tree; before this call those fields
        // are null.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }

    EditText device_number;
    EditText wulian_number;


    @Override
    public void initView() {
        layoutTitleBarTitleTv.setText("当前余额");
        // The balance is fetched with the stored defend ID, and the result goes to the subscriber
        // below. bindLifecycle() ties the subscription to this activity's lifecycle.
        NetWorkManager.getInstance().getService().yue_money(UserInfoStore.getInstance().getDefend_ID()).compose(RxUtil.handleResultAsync()).as(bindLifecycle()).subscribe(new ErrorHandleSubscriber<ShopMoneyModel>() {
            @Override
            public void onSuccess(ShopMoneyModel model) {
                keyong.setText("可用金额: " + model.getAvailableAmount());
                dongjie.setText("冻结: " + model.getFrozenAmount());
                // With a null account, zhanghao keeps the text it has from the layout and
                // hava_account stays false.
                if (model.getAccount() != null) {
                    hava_account = true;
                    zhanghao.setText("提现账号： " + model.getAccount());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showShort(e.getMessage());
            }
        });


        // This is the same view that is bound to layoutTitleBarBackIv, looked up again by id. A
        // tap on it finishes the activity and returns to the previous screen.
        findViewById(R.id.layout_title_bar_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DongJieDetailActivity.this.finish();
            }
        });
    }


}
