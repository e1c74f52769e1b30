/*
 * Lets the user edit an alarm label, received in the "label" intent extra, and hands the edited
 * text back as the activity result. After each edit that leaves the field non-empty, the current
 * text is written into the launching intent and RESULT_OK is set with that intent. The caller
 * therefore gets the latest non-empty text however the screen closes, including through the back
 * icon. Clearing the field leaves the last result unchanged, and if the text is never edited no
 * result is set.
 */
package com.caldelia.location.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldelia.base.BaseActivity;
import com.caldelia.location.R;

public class AlarmClockNameActivity extends BaseActivity {
    /**
     * 后退键
     */
    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;

    @BindView(R.id.modify_name)
    EditText modifyName;

    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        //实现状态栏图标和文字颜色为暗色
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ButterKnife.bind(this);

        // Null when the caller sent no label; TextView.setText treats null as empty text, so the
        // field then starts blank.
        String label = getIntent().getStringExtra("label");
        modifyName.setText(label);
        modifyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable str) {
                // An empty field is skipped, so deleting all the text cannot send back an empty
                // label.
                if (!TextUtils.isEmpty(str.toString())) {
                    // Reusing the launching intent means the result also carries any other extras
                    // the caller sent.
                    Intent intent = getIntent();
                    intent.putExtra("label", str.toString());
                    setResult(RESULT_OK, intent);
                }
            }
        });

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The title and the right-hand text are set here rather than in the layout.
        layoutTitleBarTitleTv.setText("标签");
        layoutTitleBarRightTv.setText("保存");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_alarm_clock_name;
    }


    @OnClick(R.id.layout_title_bar_back_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
        }
    }
}
