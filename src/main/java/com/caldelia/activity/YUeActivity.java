/*
 * Shows the shop's current balance and lets the user request a withdrawal that needs an SMS
 * verification code. It also turns a QR scan result into two input fields. initView loads the
 * balance once and stores the available amount in money_y and whether an account exists in
 * hava_account; the save handler reads both, so until that request succeeds it behaves as if there
 * is no account and no balance. A withdrawal goes through a dialog: the code button starts a
 * 60-second countdown and requests a code, then the confirm button submits the amount with that
 * code. scan opens the capture screen with request code 1, and onActivityResult parses the JSON it
 * returns.
 */
package com.caldelia.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.caldelia.view.LoadingDialog;
import com.prirario.cn.R;
import com.syxrobot.jxdqrcodelib.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class YUeActivity extends BaseSimpleActivity {
    /**
     * Looked up in initView by the same id, R.id.number, that is bound to number. onActivityResult
     * writes the scanned sensor id into it.
     */
    EditText device_number;
    private boolean isClickGetCode;

    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    private Button button2;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView righttv;
    @BindView(R.id.number)
    EditText  number;
    @BindView(R.id.zhanghao)
    TextView zhanghao;
    @BindView(R.id.keyong)
    TextView keyong;
    @BindView(R.id.dongjie)
    TextView dongjie;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 状态栏使用深色图标
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Fills the @BindView fields through YUeActivity_ViewBinding; those fields are null until
        // this call has run.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        layoutTitleBarTitleTv.setText("当前余额");
        layoutTitleBarTitleTv = (TextView) findViewById(R.id.layout_title_bar_title_tv);
        device_number = findViewById(R.id.number);
        wulian_number = findViewById(R.id.wulian_number);
        righttv.setText("提现记录");
        // Requests the balance for the ID returned by getDefend_ID. The call goes through
        // RxUtil.handleResultAsync and is tied to this activity through bindLifecycle.
        NetWorkManager.getInstance().getService()
                .yue_money(UserInfoStore.getInstance().getDefend_ID())
                .compose(RxUtil.<ShopMoneyModel>handleResultAsync()).as(this.<ShopMoneyModel>bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<ShopMoneyModel>() {
                    @Override
                    public void onSuccess(ShopMoneyModel bean) {
                        money.setText(bean.getAvailableAmount());
                        dongjie.setText("冻结 "+bean.getFrozenAmount());
                        keyong.setText("可用 "+bean.getAvailableAmount());
                        // The save handler's upper limit comes from this value, so it must be
                        // parsed from the same text that is shown as available.
                        money_y=Double.valueOf(bean.getAvailableAmount());
                        // Only a null account counts as unbound. Any non-null value, even an empty
                        // one, sets the flag and is shown in zhanghao.
                        if (bean.getAccount()==null){
                            hava_account=false;

                        }else {
                            hava_account=true;
                            zhanghao.setText(bean.getAccount());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showShort(e.getMessage());
                    }
                });
        //返回键
        this.findViewById(R.id.layout_title_bar_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        this.findViewById(R.id.look_yue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a bound account this button only shows a toast; it never opens
                // DongJieDetailActivity.
                if (hava_account==false){
                    ToastUtils.showLong("您还未绑定提现账户,请先绑定");
                  return;
                }
                Intent intent=new Intent(YUeActivity.this,DongJieDetailActivity.class);
                startActivity(intent);
            }
        });
        this.findViewById(R.id.layout_title_bar_right_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(YUeActivity.this,TiXianRecordActivity.class);
                startActivity(intent);
            }
        });
        this.findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order: account bound, amount not empty, amount parseable,
                // amount not above money_y. Only an unbound account also leaves this screen,
                // opening BindZfbActivity and finishing.
                if (hava_account==false){
                    ToastUtils.showLong("您还未绑定提现账户,请先绑定");
                    Intent intent=new Intent(YUeActivity.this,BindZfbActivity.class);
                    startActivity(intent);
                    finish();
                    return;
                }
                // The trimmed text, not the parsed double, is what the confirm button later sends
                // as the amount.
                String n_money = number.getText().toString().trim();
                if (TextUtils.isEmpty(number.getText().toString().trim())){
                    ToastUtils.showLong("请输入提现金额");
                    return;
                }
                double amount;
                try {
                    amount = Double.valueOf(n_money);
                } catch (NumberFormatException e) {
                    ToastUtils.showShort("请输入正确的提现金额");
                    return;
                }
                // Only the upper bound is checked, and an equal amount is allowed. With money_y at
                // 50.0, entering "60" is rejected, while "50" or "0" goes on to the dialog.
                if (amount>money_y){
                    ToastUtils.showShort("输入的额度大于可提现余额");
                    return;
                }
                // A new dialog, timer and set of listeners is built on each press, so every dialog
                // has its own countdown.
                LayoutInflater inflater = getLayoutInflater();
                View localView = inflater.inflate(R.layout.dialog_layout, null);
                final Dialog dialog = new Dialog(YUeActivity.this,
                        R.style.transparentFrameWindowStyle);
                dialog.setContentView(localView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                //确定按钮
                TextView tvGetCode = (TextView) localView.findViewById(R.id.common_dialog_confirm_tv);
                //提示文字
                TextView phone = (TextView)localView.findViewById(R.id.phone);
                //手机验证码
                EditText bank = (EditText)localView.findViewById(R.id.bank);
                //获取验证码按钮
                TextView yzm = (TextView)localView.findViewById(R.id.yanzm);
                bank.setVisibility(View.VISIBLE);
                phone.setText("请输入验证码");
                tvGetCode.setText("确定");
                // 验证码倒计时
                     final CountDownTimer timer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long l) {
                        isClickGetCode = true;
                        yzm.setEnabled(false);
                        yzm.setText("已发送(" + l / 1000 + "s)");
                    }

                    @Override
                    public void onFinish() {
                        yzm.setEnabled(true);
                        yzm.setText("点击获取验证码");
                    }
                };
                // Every way of closing the dialog ends up here, including an outside touch, cancel
                // and confirm. This stops the countdown from updating views of a dialog that is
                // gone.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface d) {
                        timer.cancel();
                    }
                });
                //获取验证码
                localView.findViewById(R.id.yanzm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The red colour set here is never reset, not even by onFinish. The first
                        // onTick soon replaces this text with the countdown.
                        yzm.setText("已发送验证码");
                        yzm.setTextColor(Color.RED);
                        timer.start();
                        LoadingDialog.show(YUeActivity.this, "正在请求验证码...", true);
                        // The code is requested for getUser_id, not for the ID used to load the
                        // balance. The loading dialog is dismissed on both success and error.
                        NetWorkManager.getInstance().getService()
                                .get_tixian_yzcode(UserInfoStore.getInstance().getUser_id())
                                .compose(RxUtil.<DataBean>handleResultAsync()).as(YUeActivity.this.<DataBean>bindLifecycle())
                                .subscribe(new ErrorHandleSubscriber<DataBean>() {
                                    @Override
                                    public void onSuccess(DataBean dataBean) {
                                        LoadingDialog.dismiss(YUeActivity.this);
                                        com.caldelia.location.util.ToastUtils.showLongToast(YUeActivity.this,"发送成功");

                                    }
                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        ToastUtils.showLong(""+e.getMessage());
                                        LoadingDialog.dismiss(YUeActivity.this);
                                    }
                                });
                    }
                });
                // 取消按钮
                localView.findViewById(R.id.common_dialog_cancel_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (timer!=null){
                            timer.cancel();
                        }
                        dialog.dismiss();
                    }
                });
                // 确定按钮
                localView.findViewById(R.id.common_dialog_confirm_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only an empty code is rejected here; the code itself is checked by the
                        // server request.
                        if (TextUtils.isEmpty(bank.getText().toString().trim())){
                            ToastUtils.showShort("请输入验证码");
                            return;
                        }
                        // Sends the user id, the amount text captured when the dialog opened, the
                        // trimmed code and the fixed value 2.
                        NetWorkManager.getInstance().getService()
                                .get_shopWithdraw(UserInfoStore.getInstance().getUser_id(),n_money,bank.getText().toString().trim(),2)
                                .compose(RxUtil.<DataBean>handleResultAsync()).as(YUeActivity.this.<DataBean>bindLifecycle())
                                .subscribe(new ErrorHandleSubscriber<DataBean>() {
                                    @Override
                                    public void onSuccess(DataBean dataBean) {
                                        com.caldelia.location.util.ToastUtils.showLongToast(YUeActivity.this,"申请已提交");
                                        // Closing the activity on success means the balance shown
                                        // is never refreshed in place.
                                        finish();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        ToastUtils.showLong(""+e.getMessage());
                                        LoadingDialog.dismiss(YUeActivity.this);
                                    }
                                });
                        // The dialog closes right after subscribing, before any reply comes back.
                        // After an error the user must press save again to reopen it.
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    protected int getResouseId() {
        // Supplies yue_layout to BaseSimpleActivity as this screen's layout.
        return R.layout.yue_layout;
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    @Override
    public void initData() {


    }

    String select="";
    String allselect="";
    String device_id="";
    String alldevice_id="";
    TextView sensor_list;
    EditText wulian_number;
    /**
     * Stays 0 until the balance request succeeds, so before that any positive amount is rejected
     * as larger than the balance.
     */
    double money_y=0;
    private GridView mGridView;
    private  List<GridViewInfo> mData = new ArrayList<>();
    private GridViewAdapter adapter;
    private Button button;
    /**
     * Starts false, so before the balance response arrives the save button sends the user to
     * account binding.
     */
    boolean hava_account=false;
    /**
     * Starts CaptureActivity with request code 1, which is the only case onActivityResult handles.
     */
    public void scan(View view) {
        Intent open = new Intent(this,CaptureActivity.class);
        startActivityForResult(open,  1);
    }

    /*处理二维码扫描返回的结果，结果是 JSON 字符串，解析出设备 ID 和物联网卡号*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {

        // resultCode is never checked; the only requirement is a non-null data intent.
        switch (requestCode){
            case 1:
                if(data!=null){
                    String result = data.getStringExtra("result");
                    // The raw scan text is shown first, so if JSON parsing fails the field still
                    // holds it.
                    device_number.setText(result);
                    try {
                        JSONObject jsonObj = new JSONObject(result);
                        String sensorId = jsonObj.getString("sensorId");
                        device_number.setText(sensorId);
                        // If sensorId is present but cardId is missing, getString throws here. The
                        // number field then keeps the sensor id, wulian_number stays unchanged and
                        // the toast is shown.
                        String cardId = jsonObj.getString("cardId");
                        wulian_number.setText(cardId);

                        Log.e("设备ID==",sensorId+"====="+cardId);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.showShort("未识别出相关设备");
                    }
                }
                break;
        }
    }

}
