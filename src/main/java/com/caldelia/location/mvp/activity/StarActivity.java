/*
 * Entry screen that gates the app on acceptance of the service agreement and privacy policy,
 * stored in SPUtils under the key "agreement". When the key is already true, the controls are
 * hidden and next() runs after two one-second ticks. next() picks LoginActivity or MainActivity by
 * the saved login line. Otherwise a dialog offers links to the two policy pages; confirming stores
 * true and opens LoginActivity, and cancelling closes the screen. agreementReject also wires the
 * on-screen checkbox and go button as a second way to accept.
 */
package com.caldelia.location.mvp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.caldelia.activity.FuWuXieYiActivity;
import com.caldelia.activity.LoginActivity;
import com.caldelia.activity.YinSiActivity;
import com.caldelia.base.BaseActivity;
import com.caldelia.location.R;
import com.caldelia.location.util.MySharedPreferences;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class StarActivity extends BaseActivity {
    @BindView(R.id.tv_go)
    TextView tvGo;
    @BindView(R.id.checkbox)
    CheckBox checkBox;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    /**
     * Number of interval ticks before next(): interval(1s).take(2) emits 0 and then 1 at about one
     * and two seconds, then completes, so next() runs about two seconds after the screen starts.
     */
    private static final int COUNT = 2;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getBoolean yields false when the key has never been stored, so a first launch takes the
        // dialog branch.
        checkBox.setChecked(SPUtils.getInstance().getBoolean("agreement"));
        if (checkBox.isChecked()) {
            agreementAgree();
        } else {
            View dialogView = this.getLayoutInflater().inflate(R.layout.xieyi_dialog, null);
            final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
            dialog.setContentView(dialogView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Tapping outside dismisses the dialog without finishing, which leaves the checkbox
            // and go button prepared by agreementReject.
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            TextView buttonYes = dialogView.findViewById(R.id.common_dialog_confirm_tv);
            TextView title = dialogView.findViewById(R.id.title);
            TextView content = dialogView.findViewById(R.id.phone);
            LinearLayout xieyi=dialogView.findViewById(R.id.xieyi);
            title.setVisibility(View.VISIBLE);
            xieyi.setVisibility(View.VISIBLE);
            title.setText("服务协议和隐私政策");
            buttonYes.setText("同意");
            content.setText("请您务必审慎阅读，充分理解《服务协议》和《隐私政策》各条款，包括但不限于为了向你提供内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在系统对应的应用中，变更、删除个人信息并管理你的权限。");
            dialogView.findViewById(R.id.common_dialog_cancel_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining closes this screen, so the app does not proceed.
                    finish();
                    dialog.dismiss();
                }
            });
            dialogView.findViewById(R.id.fuwu).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(StarActivity.this,FuWuXieYiActivity.class));
                }
            });
            dialogView.findViewById(R.id.yinsi).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(StarActivity.this,YinSiActivity.class));
                }
            });
            dialogView.findViewById(R.id.common_dialog_confirm_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming persists acceptance and opens LoginActivity directly, without the
                    // login-line check that next() performs.
                    dialog.dismiss();
                    SPUtils.getInstance().put("agreement", true);
                    startActivity(new Intent(StarActivity.this,LoginActivity.class));
                    finish();
                }
            });
            // Runs while the dialog is still showing, so the screen beneath is ready if the dialog
            // is dismissed without choosing.
            agreementReject();
        }

    }
    private void agreementAgree() {
        tvGo.setVisibility(View.INVISIBLE);
        checkBox.setVisibility(View.INVISIBLE);
        tvAgreement.setVisibility(View.INVISIBLE);
        // The subscription passes through bindLifecycle() from the base class before subscribing;
        // completion after COUNT ticks calls next().
        Observable.interval(1, TimeUnit.SECONDS)
                .take(COUNT)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(value -> {
                    LogUtils.i(value);
                }, throwable -> {
                    // A timer error only shows a message, and next() is never called on that path.
                    showMessage("计时错误");
                }, () -> {
                    next();
                });
    }

    private void agreementReject() {
        // Builds the label as a black lead-in followed by the policy title in #25A7FF with a
        // clickable span whose onClick does nothing.
        SpannableStringBuilder name = new SpanUtils()
                .append("勾选即表示您同意")
                .setForegroundColor(ContextCompat.getColor(StarActivity.this, R.color.black))
                .append("《个人信息保护政策》")
                .setForegroundColor(Color.parseColor("#25A7FF"))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // Keeps the span's colour but removes the default link underline.
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                    }
                })
                .create();
        // LinkMovementMethod is needed for the ClickableSpan to receive taps inside the TextView.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setText(name);
        tvGo.setOnClickListener(view -> {
            // The go button only proceeds, storing agreement as true, when the checkbox is ticked.
            if (!checkBox.isChecked()) {
                showMessage("请先勾选同意《个人信息保护政策》");
                return;
            }
            SPUtils.getInstance().put("agreement", true);
            next();
        });
        // Every toggle is stored at once, so unticking writes false and the next launch shows the
        // dialog again.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SPUtils.getInstance().put("agreement", isChecked);
        });
    }
    private void next() {
        // An empty saved login line routes to LoginActivity; any other value routes to
        // MainActivity.
        if (MySharedPreferences.getInstance(StarActivity.this).getLoginLine().equals("")) {
            launchActivity(LoginActivity.class);
        } else {
            launchActivity(MainActivity.class);
        }
        // Finishing removes this screen, so back from the next activity does not return here.
        finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.staractivity;
    }

}
