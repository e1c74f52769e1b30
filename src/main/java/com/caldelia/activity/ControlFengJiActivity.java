/*
 * Screen that shows the run state and a slider value for the sensor_id it was opened with, and
 * sends start, stop and frequencyModification commands through NetWorkManager after the user
 * passes a code check. initView seeds sensor_id, staus_type and pinlv from the launching Intent
 * and paints the matching running or stopped look. The start button and the submit button both
 * open the same dialog layout, where the user requests a code, types it and confirms. A successful
 * get_FengJi_yz check then chains into a Control_FengJi_status call. A successful start or stop
 * flips staus_type, restyles the button and plays a RotateAnimation whose progress callback,
 * interpolatedTime, swaps the button label partway through.
 */
package com.caldelia.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldelia.data.UserInfoStore;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.DataBean;
import com.caldelia.location.util.ToastUtils;
import com.caldelia.view.LoadingDialog;
import com.caldelia.view.RotateAnimation;
import com.prirario.cn.R;

/**
 * Implements InterpolatedTimeListener so the start button's flip animation can report its progress
 * to interpolatedTime.
 */
public class ControlFengJiActivity extends BaseSimpleActivity implements RotateAnimation.InterpolatedTimeListener {


    private static final String TAG = "BleNetworkActivity";
    /**
     * Id taken from the sensor_id extra and sent with every Control_FengJi_status call.
     */
    String sensor_id = "";
    Intent intent;
    int is_select = 0;
    /**
     * Created anew on each successful code check in the start dialog, pivoting on the button's
     * current size, and started only after the command succeeds.
     */
    RotateAnimation rotateAnim = null;
    /**
     * Displayed-state flag: 0 while the green running look is shown, 1 while the red stopped look
     * is shown. initView sets it opposite to the fj_type extra, and the confirm handler sends
     * "stop" when it is 0 and "start" otherwise.
     */
    int staus_type = 0;
    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.progress)
    SeekBar seekBar;
    @BindView(R.id.value)
    TextView value;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.start)
    TextView start;
    @BindView(R.id.tost)
    TextView tost;
    @BindView(R.id.pl_control)
    LinearLayout pl_control;


    /**
     * Set when the start dialog's code check succeeds and cleared by interpolatedTime after one
     * label swap, so each flip rewrites the label once.
     */
    private boolean enableRefresh;
    private int REQUEST_CODE_PERMISSION = 9;
    /**
     * Value sent with frequencyModification; starts from the fj_pinlv extra and then follows the
     * slider.
     */
    int pinlv=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for dark status-bar icons over a light status bar; the flag takes effect from API
        // 23.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Fills the @BindView fields and wires the @OnClick handler; the views must already be in
        // the window, so this follows super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        layoutTitleBarTitleTv.setText("风机控制");
        // sensor_id may be null if the extra is absent; fj_type and fj_pinlv must be integer
        // strings, since Integer.valueOf throws NumberFormatException for null or non-numeric text
        // and the screen then fails to open.
        sensor_id = getIntent().getStringExtra("sensor_id");
        staus_type = Integer.valueOf(getIntent().getStringExtra("fj_type"));
        pinlv = Integer.valueOf(getIntent().getStringExtra("fj_pinlv"));
        // The label is written directly because the change listener is attached only below, so the
        // setProgress call here does not reach it. SeekBar clamps progress to its range, while
        // pinlv keeps the raw extra until the bar moves.
        value.setText("频率: " + pinlv);
        seekBar.setProgress(pinlv);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each progress change updates both the label and pinlv, so the next frequency
                // submit sends the bar's latest position.
                value.setText("频率: " + Integer.toString(progress));
                pinlv=progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Log.e("------------", "开始滑动！");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.e("------------", "停止滑动！");
            }
        });
        // An incoming fj_type of 0 yields staus_type 1 with the red stopped look and pl_control
        // hidden. Any other value yields staus_type 0 with the green running look and pl_control
        // visible. For example, fj_type "0" gives staus_type 1, so a later confirm sends "start".
        if (staus_type == 0) {
            staus_type = 1;
            Drawable drawable = getBaseContext().getResources().getDrawable(R.drawable.circle_red);
            start.setBackgroundDrawable(drawable);
            start.setText("停止");
            pl_control.setVisibility(View.GONE);
            tost.setText("当前变频柜状态: 停止");
        } else {
            staus_type = 0;
            Drawable drawable = getBaseContext().getResources().getDrawable(R.drawable.circle_green);
            start.setBackgroundDrawable(drawable);
            start.setText("运行中");
            pl_control.setVisibility(View.VISIBLE);
            tost.setText("当前变频柜状态: 正在运行");
        }
    }

    /**
     * Nothing to load; all starting state comes from the Intent in initView.
     */
    @Override
    public void initData() {

    }

    /**
     * No broadcasts are handled on this screen.
     */
    @Override
    protected void getBroadcast(Context context, Intent intent) {


    }

    /**
     * Content layout id supplied through the base-class hook.
     */
    @Override
    protected int getResouseId() {
        return R.layout.contro_fengji_layout;
    }


    /**
     * One handler for the back icon, the start button and the submit button; the binding class
     * forwards all three clicks here and the id picks the branch.
     */
    @OnClick({R.id.layout_title_bar_back_iv, R.id.start, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
            case R.id.start:
                // Each press builds a new Dialog from dialog_layout and keeps it only in locals,
                // so dialogs from earlier presses and their listeners are independent of this one.
                final View dialog_start = getLayoutInflater().inflate(R.layout.dialog_layout, null);
                final Dialog dialog = new Dialog(ControlFengJiActivity.this, R.style.transparentFrameWindowStyle);
                dialog.setContentView(dialog_start, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                final TextView confirmTv = (TextView) dialog_start.findViewById(R.id.common_dialog_confirm_tv);
                TextView phoneTv = (TextView) dialog_start.findViewById(R.id.phone);
                final EditText paswd = (EditText) dialog_start.findViewById(R.id.bank);
                final TextView yzm = (TextView) dialog_start.findViewById(R.id.yanzm);
                // dialog_layout is shared; this screen turns on its input field and relabels the
                // dialog for code entry.
                paswd.setVisibility(View.VISIBLE);
                phoneTv.setText("请输入验证码");
                confirmTv.setText("确定");
                // Asks the server to send a code for the stored user id. The label turns red as
                // soon as it is tapped, before the request finishes and whatever its outcome.
                dialog_start.findViewById(R.id.yanzm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        yzm.setText("已发送验证码");
                        yzm.setTextColor(Color.RED);
                        LoadingDialog.show(ControlFengJiActivity.this, "正在请求验证码...", true);
                        NetWorkManager.getInstance().getService().get_FengJi_yzcode(UserInfoStore.getInstance().getUser_id())
                                .compose(RxUtil.handleResultAsync()).as(ControlFengJiActivity.this.<DataBean>bindLifecycle())
                                .subscribe(new ErrorHandleSubscriber<DataBean>() {
                                    @Override
                                    public void onSuccess(DataBean data) {
                                        LoadingDialog.dismiss(ControlFengJiActivity.this);
                                        ToastUtils.showLongToast(ControlFengJiActivity.this, "发送成功");
                                    }


                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        // Shows the exception message, or the throwable's toString
                                        // when the message is null.
                                        com.blankj.utilcode.util.ToastUtils.showLong("" + (e.getMessage() != null ? e.getMessage() : e));
                                        LoadingDialog.dismiss(ControlFengJiActivity.this);
                                    }
                                });
                    }
                });
                dialog_start.findViewById(R.id.common_dialog_cancel_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });


                dialog_start.findViewById(R.id.common_dialog_confirm_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A blank or whitespace-only entry stops here with a prompt and leaves the
                        // dialog open.
                        if (TextUtils.isEmpty(paswd.getText().toString().trim())) {
                            com.blankj.utilcode.util.ToastUtils.showShort("请输入验证码");
                            return;
                        }
                        LoadingDialog.show(ControlFengJiActivity.this, "正在验证中...", true);
                        // Sends the trimmed code for checking; the start or stop command is issued
                        // only from inside its onSuccess.
                        NetWorkManager.getInstance().getService().get_FengJi_yz(UserInfoStore.getInstance().getUser_id(),
                                paswd.getText().toString().trim())
                                .compose(RxUtil.handleResultAsync()).as(ControlFengJiActivity.this.<DataBean>bindLifecycle())
                                .subscribe(new ErrorHandleSubscriber<DataBean>() {
                                    @Override
                                    public void onSuccess(DataBean data) {
                                        LoadingDialog.dismiss(ControlFengJiActivity.this);
                                        ToastUtils.showLongToast(ControlFengJiActivity.this, "验证成功");
                                        // Arms interpolatedTime for one label swap during the
                                        // upcoming flip.
                                        enableRefresh = true;
                                        // A second loading dialog stays up until the start or stop
                                        // request finishes.
                                        LoadingDialog.show(ControlFengJiActivity.this, "请求提交中...", true);
                                        // The pivot is the button's center in its own coordinates,
                                        // taken from its current laid-out size.
                                        float centerX = start.getWidth() / 2.0f;
                                        float centerY = start.getHeight() / 2.0f;
                                        rotateAnim = new RotateAnimation(centerX, centerY, true);
                                        // staus_type 0 means the running look is shown, so the
                                        // command is "stop"; the third argument is "0" for both
                                        // start and stop.
                                        if (staus_type == 0) {
                                            NetWorkManager.getInstance().getService().Control_FengJi_status(sensor_id, "stop", "0")
                                                    .compose(RxUtil.handleResultAsync()).as(ControlFengJiActivity.this.<DataBean>bindLifecycle())
                                                    .subscribe(new ErrorHandleSubscriber<DataBean>() {
                                                        @Override
                                                        public void onSuccess(DataBean data) {
                                                            LoadingDialog.dismiss(ControlFengJiActivity.this);
                                                            ToastUtils.showLongToast(ControlFengJiActivity.this, "下发成功");
                                                            // setFillAfter keeps the final rotated frame after
                                                            // the animation ends, and the listener receives
                                                            // interpolatedTime calls while it runs.
                                                            if (rotateAnim != null) {
                                                                rotateAnim.setInterpolatedTimeListener(ControlFengJiActivity.this);
                                                                rotateAnim.setFillAfter(true);
                                                                start.startAnimation(rotateAnim);
                                                            }
                                                            // State and styling change only after the server
                                                            // accepts the command; on error, staus_type and the
                                                            // look stay as they were.
                                                            staus_type = 1;
                                                            Drawable drawable = getBaseContext().getResources().getDrawable(R.drawable.circle_red);
                                                            start.setBackgroundDrawable(drawable);
                                                            start.setText("停止");
                                                            tost.setText("当前变频柜状态: 停止");
                                                            pl_control.setVisibility(View.GONE);
                                                        }


                                                        @Override
                                                        public void onError(Throwable e) {
                                                            super.onError(e);
                                                            LoadingDialog.dismiss(ControlFengJiActivity.this);
                                                            com.blankj.utilcode.util.ToastUtils.showLong("" + (e.getMessage() != null ? e.getMessage() : e));
                                                        }
                                                    });
                                        } else {
                                            // The stopped look is shown here, so the command is
                                            // "start"; success switches to staus_type 0, the green
                                            // style and a visible pl_control.
                                            NetWorkManager.getInstance().getService().Control_FengJi_status(sensor_id, "start", "0")
                                                    .compose(RxUtil.handleResultAsync()).as(ControlFengJiActivity.this.<DataBean>bindLifecycle())
                                                    .subscribe(new ErrorHandleSubscriber<DataBean>() {
                                                        @Override
                                                        public void onSuccess(DataBean data) {
                                                            LoadingDialog.dismiss(ControlFengJiActivity.this);
                                                            ToastUtils.showLongToast(ControlFengJiActivity.this, "下发成功");
                                                            if (rotateAnim != null) {
                                                                rotateAnim.setInterpolatedTimeListener(ControlFengJiActivity.this);
                                                                rotateAnim.setFillAfter(true);
                                                                start.startAnimation(rotateAnim);
                                                            }
                                                            staus_type = 0;
                                                            Drawable drawable = getBaseContext().getResources().getDrawable(R.drawable.circle_green);
                                                            start.setBackgroundDrawable(drawable);
                                                            start.setText("运行中");
                                                            tost.setText("当前变频柜状态: 正在运行");
                                                            pl_control.setVisibility(View.VISIBLE);
                                                        }


                                                        @Override
                                                        public void onError(Throwable e) {
                                                            super.onError(e);
                                                            com.blankj.utilcode.util.ToastUtils.showLong("" + (e.getMessage() != null ? e.getMessage() : e));
                                                            LoadingDialog.dismiss(ControlFengJiActivity.this);
                                                        }
                                                    });
                                        }
                                    }


                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        com.blankj.utilcode.util.ToastUtils.showLong("" + (e.getMessage() != null ? e.getMessage() : e));
                                        LoadingDialog.dismiss(ControlFengJiActivity.this);
                                    }
                                });
                        // Closes the code dialog as soon as the check request is issued; its
                        // outcome appears through the loading dialog and toasts instead.
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.submit:
                // Same code-entry dialog as the start button, but a passed check leads to a
                // frequency command instead of start or stop.
                final View dialog_tijiao = getLayoutInflater().inflate(R.layout.dialog_layout, null);
                final Dialog dialog_t = new Dialog(ControlFengJiActivity.this, R.style.transparentFrameWindowStyle);
                dialog_t.setContentView(dialog_tijiao, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                dialog_t.setCanceledOnTouchOutside(true);
                dialog_t.show();
                final TextView confirmTv2 = (TextView) dialog_tijiao.findViewById(R.id.common_dialog_confirm_tv);
                TextView phoneTv2 = (TextView) dialog_tijiao.findViewById(R.id.phone);
                final EditText paswd2 = (EditText) dialog_tijiao.findViewById(R.id.bank);
                paswd2.setVisibility(View.VISIBLE);
                phoneTv2.setText("请输入验证码");
                confirmTv2.setText("确定");
                // Unlike the start dialog, the code-request label is left unchanged here.
                dialog_tijiao.findViewById(R.id.yanzm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LoadingDialog.show(ControlFengJiActivity.this, "正在请求验证码...", true);
                        NetWorkManager.getInstance().getService().get_FengJi_yzcode(UserInfoStore.getInstance().getUser_id())
                                .compose(RxUtil.handleResultAsync()).as(ControlFengJiActivity.this.<DataBean>bindLifecycle())
                                .subscribe(new ErrorHandleSubscriber<DataBean>() {
                                    @Override
                                    public void onSuccess(DataBean data) {
                                        LoadingDialog.dismiss(ControlFengJiActivity.this);
                                        ToastUtils.showLongToast(ControlFengJiActivity.this, "发送成功");
                                    }


                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        com.blankj.utilcode.util.ToastUtils.showLong("" + (e.getMessage() != null ? e.getMessage() : e));
                                        LoadingDialog.dismiss(ControlFengJiActivity.this);
                                    }
                                });
                    }
                });
                dialog_tijiao.findViewById(R.id.common_dialog_cancel_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog_t.dismiss();
                    }
                });
                dialog_tijiao.findViewById(R.id.common_dialog_confirm_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (TextUtils.isEmpty(paswd2.getText().toString().trim())) {
                            com.blankj.utilcode.util.ToastUtils.showShort("请输入验证码");
                            return;
                        }
                        LoadingDialog.show(ControlFengJiActivity.this, "正在验证中...", true);
                        NetWorkManager.getInstance().getService().get_FengJi_yz(UserInfoStore.getInstance().getUser_id(),
                                paswd2.getText().toString().trim())
                                .compose(RxUtil.handleResultAsync()).as(ControlFengJiActivity.this.<DataBean>bindLifecycle())
                                .subscribe(new ErrorHandleSubscriber<DataBean>() {
                                    @Override
                                    public void onSuccess(DataBean data) {
                                        LoadingDialog.dismiss(ControlFengJiActivity.this);
                                        ToastUtils.showLongToast(ControlFengJiActivity.this, "验证成功");
                                        LoadingDialog.show(ControlFengJiActivity.this, "变频数据提交中...", true);
                                        // pinlv is read when the check succeeds, so a slider move
                                        // made while the dialog is open is included. This command
                                        // leaves staus_type, the button and the animation
                                        // untouched.
                                        NetWorkManager.getInstance().getService().Control_FengJi_status(sensor_id, "frequencyModification", pinlv + "")
                                                .compose(RxUtil.handleResultAsync()).as(ControlFengJiActivity.this.<DataBean>bindLifecycle())
                                                .subscribe(new ErrorHandleSubscriber<DataBean>() {
                                                    @Override
                                                    public void onSuccess(DataBean data) {
                                                        LoadingDialog.dismiss(ControlFengJiActivity.this);
                                                        ToastUtils.showLongToast(ControlFengJiActivity.this, "提交成功");
                                                    }


                                                    @Override
                                                    public void onError(Throwable e) {
                                                        super.onError(e);
                                                        LoadingDialog.dismiss(ControlFengJiActivity.this);
                                                        com.blankj.utilcode.util.ToastUtils.showLong("" + (e.getMessage() != null ? e.getMessage() : e));
                                                    }
                                                });
                                    }


                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        com.blankj.utilcode.util.ToastUtils.showLong("" + (e.getMessage() != null ? e.getMessage() : e));
                                        LoadingDialog.dismiss(ControlFengJiActivity.this);
                                    }
                                });
                        // As in the start flow, the dialog closes right after the request is
                        // issued.
                        dialog_t.dismiss();
                    }
                });
                break;
        }
    }


    // Swap the button label once the flip animation is past its halfway point
    @Override
    public void interpolatedTime(float time) {
        // Runs on each animation frame. Once past the halfway point it writes the label for
        // staus_type, which onSuccess has already updated because it sets staus_type right after
        // starting the animation. For example, a successful stop sets staus_type 1, so at time 0.6
        // the label becomes the stopped text. Clearing enableRefresh makes later frames skip this.
        if (enableRefresh && time > 0.5) {
            if (staus_type == 0) {
                start.setText("运行中");
            } else {
                start.setText("停止");
            }
            enableRefresh = false;
        }
    }
}
