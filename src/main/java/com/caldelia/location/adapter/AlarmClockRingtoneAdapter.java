package com.caldelia.location.adapter;

import android.support.annotation.NonNull;

import com.caldelia.location.R;
import com.caldelia.location.bean.RingtoneData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * One row per system ringtone: its title, with the check mark shown on the selected one.
 */
public class AlarmClockRingtoneAdapter extends BaseQuickAdapter<RingtoneData, BaseViewHolder> {
    public AlarmClockRingtoneAdapter() {
        super(R.layout.item_alarm_clock_select);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RingtoneData item) {
        helper.setText(R.id.tv_name, item.getRingtone().getTitle(mContext));
        helper.setVisible(R.id.iv_select, item.isSelect());
    }
}
