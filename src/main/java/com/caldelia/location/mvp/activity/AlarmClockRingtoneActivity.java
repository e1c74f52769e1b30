/*
 * Lists the device's ringtones so the user can choose one for an alarm, and returns the chosen
 * ringtone's title in the "ringtone" extra. initView reads the current title from the launching
 * intent and builds one entry per RingtoneManager cursor row. It marks the entry whose title
 * matches and starts it playing as a preview. A tap stops every playing preview, selects only the
 * tapped entry, sets the result at once and plays it. onPause stops any preview still playing, so
 * the sound ends when the screen is left.
 */
package com.caldelia.location.mvp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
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
import com.caldelia.location.adapter.AlarmClockRingtoneAdapter;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.RingtoneData;
import com.caldelia.location.util.SpaceItemDecoration;
import com.caldelia.location.util.SystemBarHelper;

import java.util.ArrayList;
import java.util.List;

public class AlarmClockRingtoneActivity extends BaseSimpleActivity {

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
     * Title from the caller, compared by exact string with each ringtone's title. Null or empty
     * leaves nothing selected.
     */
    private String ringtone;
    private List<RingtoneData> ringtoneList = new ArrayList<>();

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    @Override
    protected int getResouseId() {
        return R.layout.activity_alarm_clock_repetion;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ringtone = getIntent().getStringExtra("ringtone");
        SystemBarHelper.immersiveStatusBar(this);
        SystemBarHelper.setHeightAndPadding(this, titleTopLy);
        if (Build.VERSION.SDK_INT >= 23) {
            SystemBarHelper.immersiveStatusBar(this, 0.0f);
            SystemBarHelper.setStatusBarDarkMode(this);
        }
        layoutTitleBarTitleTv.setText("铃声");
        final RingtoneManager ringtoneManager = new RingtoneManager(this);
        // The cursor's row count sets the index range 0 to count-1 passed to getRingtone.
        int position = ringtoneManager.getCursor().getCount();
        for (int i = 0; i < position; i++){
            RingtoneData ringtoneData = new RingtoneData();
            ringtoneData.setRingtone(ringtoneManager.getRingtone(i));
            if (!TextUtils.isEmpty(ringtone)) {
                // If several ringtones share the caller's title, each is marked, and the loop
                // below starts each of them.
                if (ringtone.equals(ringtoneData.getRingtone().getTitle(this))) {
                    ringtoneData.setSelect(true);
                }
            }
            ringtoneList.add(ringtoneData);
        }
        for (int i = 0; i < ringtoneList.size(); i++){
            if (ringtoneList.get(i).isSelect()) {
                ringtoneList.get(i).getRingtone().play();
            }

        }

        final AlarmClockRingtoneAdapter adapter = new AlarmClockRingtoneAdapter();
        rlvData.setLayoutManager(new LinearLayoutManager(this));
        rlvData.addItemDecoration(new SpaceItemDecoration(1));
        rlvData.setAdapter(adapter);
        adapter.setNewData(ringtoneList);
        rlvData.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every selection and stops every sound first, so only the tapped row ends
                // up marked and playing. notifyDataSetChanged redraws all rows because the old
                // selection could be anywhere.
                for (int i = 0; i < ringtoneList.size(); i++){
                    ringtoneList.get(i).setSelect(false);
                    if (ringtoneList.get(i).getRingtone().isPlaying()) {
                        ringtoneList.get(i).getRingtone().stop();
                    }
                }
                ringtoneList.get(position).setSelect(true);
                adapter.notifyDataSetChanged();
                // Reuses the launching intent and sets the result on every tap, so going back
                // returns the title of the last row tapped.
                final Intent mIntent = getIntent();
                mIntent.putExtra("ringtone",ringtoneList.get(position).getRingtone().getTitle(AlarmClockRingtoneActivity.this));
                setResult(Activity.RESULT_OK, mIntent);
                ringtoneList.get(position).getRingtone().play();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops previews still playing when the activity pauses; otherwise they would keep
        // sounding after the screen is hidden.
        for (int i = 0; i < ringtoneList.size(); i++){
            if (ringtoneList.get(i).getRingtone().isPlaying()) {
                ringtoneList.get(i).getRingtone().stop();
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.layout_title_bar_back_iv, R.id.layout_title_bar_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A back tap calls onBackPressed and then reaches the right-text case, which only
            // breaks.
            case R.id.layout_title_bar_back_iv:
                onBackPressed();
            case R.id.layout_title_bar_right_tv:
                break;
            default:
                break;
        }
    }
}
