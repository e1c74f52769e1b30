package com.caldelia.location.adapter;

import android.support.annotation.NonNull;

import com.caldelia.location.R;
import com.caldelia.location.bean.AlarmClockRepetition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * One row per weekday: its name, with the check mark shown when the day is selected.
 */
public class AlarmClockRepetitionAdapter extends BaseQuickAdapter<AlarmClockRepetition, BaseViewHolder> {
    public AlarmClockRepetitionAdapter() {
        super(R.layout.item_alarm_clock_select);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AlarmClockRepetition item) {
        helper.setText(R.id.tv_name, item.getType());
        helper.setVisible(R.id.iv_select, item.isSelect());
    }
}
