package com.caldelia.location.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldelia.location.R;
import com.quavador.companionapp.sdk.entity.device.AlarmDateBean;

import java.util.List;

/**
 * Binds each device alarm to one adapter_alarm_clock row: its time and its repeat days. The list
 * is held by reference, so callers must call a notify method after changing it.
 */
public class AlarmClockAdapter extends RecyclerView.Adapter<AlarmClockAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private List<AlarmDateBean> mDatas;

    public AlarmClockAdapter(Context context, List<AlarmDateBean> list) {
        mDatas = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_alarm_clock, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AlarmDateBean alarm = mDatas.get(position);
        holder.tvTime.setText(alarm.getTime());
        holder.tvRepeat.setText(alarm.getRepeat());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvRepeat;

        public ViewHolder(View view) {
            super(view);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvRepeat = (TextView) view.findViewById(R.id.tv_repeat);
        }
    }
}
