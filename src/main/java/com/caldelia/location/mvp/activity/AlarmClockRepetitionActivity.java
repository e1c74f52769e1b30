/*
 * Lets the user pick the weekdays an alarm repeats on and hands the choice back to the caller as a
 * comma-separated list of day indices. initData reads the previous selection from the "repetition"
 * intent extra. initView builds one entry per day from Sunday to Saturday, marks the days chosen
 * before and shows them in a list. Each tap toggles one day, rebuilds the index string and sets it
 * as the activity result straight away. Leaving by back therefore returns the latest choice with
 * no separate save step.
 */
package com.caldelia.location.mvp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.caldelia.location.R;
import com.caldelia.location.adapter.AlarmClockRepetitionAdapter;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.AlarmClockRepetition;
import com.caldelia.location.util.SpaceItemDecoration;
import com.caldelia.location.util.SystemBarHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AlarmClockRepetitionActivity extends BaseSimpleActivity {

    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.title_top_ly)
    RelativeLayout titleTopLy;
    @BindView(R.id.rlv_data)
    RecyclerView rlvData;

    /**
     * Raw "repetition" extra from the caller, such as "0,3" for Sunday and Wednesday; null or
     * empty leaves every day unselected.
     */
    private String oldAlarmClockRepetition;
    private List<String> repetitionAllList = new ArrayList<>();//闹钟重复所有
    private List<AlarmClockRepetition> repetitionList = new ArrayList<>();//闹钟重复

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    @Override
    protected int getResouseId() {
        return R.layout.activity_alarm_clock_repetion;
    }

    @Override
    protected void initData() {
        // initView parses this value to preselect days.
        oldAlarmClockRepetition = getIntent().getStringExtra("repetition");
    }

    @Override
    protected void initView() {
        SystemBarHelper.immersiveStatusBar(this);
        SystemBarHelper.setHeightAndPadding(this, titleTopLy);
        if (Build.VERSION.SDK_INT >= 23) {
            SystemBarHelper.immersiveStatusBar(this, 0.0f);
            SystemBarHelper.setStatusBarDarkMode(this);
        }
        layoutTitleBarTitleTv.setText("重复");
        // List positions are the numbers stored in the repetition string: 0 is Sunday and 6 is
        // Saturday, so this order must not change.
        Collections.addAll(repetitionAllList, "每周日","每周一","每周二","每周三","每周四","每周五","每周六");
        for (int i = 0; i < repetitionAllList.size(); i++){
            AlarmClockRepetition repetition = new AlarmClockRepetition();
            repetition.setType(repetitionAllList.get(i));

            repetitionList.add(repetition);
        }
        // Parsing "1,5" selects Monday and Friday. Entries that are not integers are dropped by
        // the catch. -1 and values of 7 or more fail the check, and any other negative index
        // throws inside the try and is dropped too.
        if (!TextUtils.isEmpty(oldAlarmClockRepetition)){
            String[] split = oldAlarmClockRepetition.split(",");
            for (int i = 0; i < split.length; i++){
                try {
                    Integer integer = Integer.valueOf(split[i]);
                    if (integer != -1 && integer < repetitionList.size()){
                        repetitionList.get(integer).setSelect(true);
                    }
                }catch (Exception e){

                }

            }
        }
        final AlarmClockRepetitionAdapter adapter = new AlarmClockRepetitionAdapter();
        rlvData.setLayoutManager(new LinearLayoutManager(this));
        rlvData.addItemDecoration(new SpaceItemDecoration(1));
        rlvData.setAdapter(adapter);
        adapter.setNewData(repetitionList);
        rlvData.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the tapped day, then redraws only that row.
                repetitionList.get(position).setSelect(!repetitionList.get(position).isSelect());
                adapter.notifyItemChanged(position);

                // Indices come out in ascending list order, whatever order the days were tapped
                // in. Tapping Friday then Monday yields "1,5," before trimming.
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < repetitionList.size(); i++){
                    if (repetitionList.get(i).isSelect()){
                        stringBuffer.append(i);
                        stringBuffer.append(",");
                    }
                }

                // The launching intent is reused as result data, so any other extras the caller
                // passed go back with it.
                final Intent mIntent = getIntent();
                // Trims the trailing comma; when no day is selected the buffer stays empty and ""
                // is returned.
                if (stringBuffer.length() > 0){
                    stringBuffer.delete(stringBuffer.length() - 1,stringBuffer.length());
                }
                mIntent.putExtra("repetition",stringBuffer.toString());
                setResult(Activity.RESULT_OK, mIntent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.layout_title_bar_back_iv, R.id.layout_title_bar_right_tv})
    public void onViewClicked(View view) {
        // A back tap calls onBackPressed and then reaches the right-text case, which only breaks.
        // The right text has no action of its own.
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                onBackPressed();
            case R.id.layout_title_bar_right_tv:
                break;
            default:
                break;
        }
    }
}
