/*
 * Shows sensor rows in a RecyclerView: each row gets the sensor name, the last update time
 * converted from epoch seconds, the newest reading text, and a colored status label. The label is
 * picked from showState, the state code string and, for lost contact, sitePower, while the value
 * caption switches between a measured-value and a before-lost-contact wording. Each row has a
 * warning-setting button and a history button, and taps on them go to two separate listeners with
 * the row's adapter position. The listeners may be set at any time, because holders read them only
 * when clicked.
 */
package com.caldelia.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldelia.location.bean.SensorDataBean;
import com.prirario.cn.R;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.List;

public class AskListAdapter extends RecyclerView.Adapter<AskListAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Kept by reference; its size drives getItemCount and every bind reads from it.
     */
    private List<SensorDataBean.RowsBean> mDatas;
    private OnItemClickListener mClickListener;
    private HistoryClickListener mHistoryClickListener;


    public AskListAdapter(Context context, List<SensorDataBean.RowsBean> mData) {
        this.mContext = context;
        this.mDatas = mData;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }



    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.title.setText(mDatas.get(position).getSensorName());


        // A null date or a value of 0 clears tvTime.
        // Non-numeric text throws NumberFormatException.
        if (mDatas.get(position).getUpdateDate() !=null) {
            if (Integer.valueOf(mDatas.get(position).getUpdateDate())==0){
                holder.tvTime.setText("");
            }else {
                // The stored value is whole seconds; timestampToString scales it to milliseconds
                // before formatting.
                String ss = timestampToString(Integer.valueOf(mDatas.get(position).getUpdateDate()));
                holder.tvTime.setText(ss);
            }
        } else {
            holder.tvTime.setText("");
        }

        holder.volue.setText(mDatas.get(position).getNewestDataText());
        // Cleared first because holders are recycled; branches that set no label would otherwise
        // keep the previous row's status text.
        holder.staus.setText("");



        // When showState is 0, only state "6" sets a status label. Every other state leaves staus
        // blank and labels the value "实测值". A null state throws NullPointerException.
        if (mDatas.get(position).getShowState()==0){//showstate显示前缀逻辑

            if (mDatas.get(position).getState().equals("6")) {
                // sitePower 1 adds the power-loss note to the lost-contact label; any other value
                // shows the plain label.
                if (mDatas.get(position).getSitePower()==1){
                    holder.staus.setText("失联(断电)");
                }else {
                    holder.staus.setText("失联");
                }

                holder.staus.setTextColor(0xffff0000);
                // For lost contact, the caption marks the shown reading as the last one before
                // contact was lost.
                holder.value_tv.setText("失联前");
            }else {

                holder.value_tv.setText("实测值");
            }

        }else {

            // States are compared as strings in separate if statements, and a given string matches
            // at most one of them, so the order of these label checks does not change which label
            // wins.
            if (mDatas.get(position).getState().equals("0")) {
                holder.staus.setText("正常");
                holder.staus.setTextColor(Color.parseColor("#83d383"));

            }

            if (mDatas.get(position).getState().equals("1")) {
                holder.staus.setText("告警");
                holder.staus.setTextColor(Color.BLUE);

            }
            if (mDatas.get(position).getState().equals("2")) {
                holder.staus.setText("提醒告警");
                holder.staus.setTextColor(Color.parseColor("#EB8E55"));

            }
            if (mDatas.get(position).getState().equals("3")) {
                holder.staus.setText("重要告警");
                holder.staus.setTextColor(Color.parseColor("#993333"));

            }
            if (mDatas.get(position).getState().equals("4")) {
                holder.staus.setText("紧急告警");
                holder.staus.setTextColor(0xffff0000);

            }
            if (mDatas.get(position).getState().equals("5")) {
                holder.staus.setText("预警未开启");
                holder.staus.setTextColor(Color.parseColor("#666666"));

            }

            // This if/else runs for every state, because it also sets value_tv. It must stay
            // separate from the label checks, or other states would lose the "实测值" caption. States
            // 8 and anything outside 0–13 leave staus blank.
            if (mDatas.get(position).getState().equals("6")) {
                if (mDatas.get(position).getSitePower()==1){
                    holder.staus.setText("失联(断电)");
                }else {
                    holder.staus.setText("失联");
                }
                holder.staus.setTextColor(0xffff0000);
                holder.value_tv.setText("失联前");
            }else {

                holder.value_tv.setText("实测值");
            }


            // States 7, 9 and 10 share one orange color, while 11, 12 and 13 are shown in red.
            if (mDatas.get(position).getState().equals("7")) {
                holder.staus.setText("反风");
                holder.staus.setTextColor(Color.parseColor("#FB7C00"));
            }
            if (mDatas.get(position).getState().equals("9")) {
                holder.staus.setText("偏大");
                holder.staus.setTextColor(Color.parseColor("#FB7C00"));
            }

            if (mDatas.get(position).getState().equals("10")) {
                holder.staus.setText("偏小");
                holder.staus.setTextColor(Color.parseColor("#FB7C00"));
            }
            if (mDatas.get(position).getState().equals("11")) {
                holder.staus.setText("反风告警");
                holder.staus.setTextColor(0xffff0000);
            }

            if (mDatas.get(position).getState().equals("12")) {
                holder.staus.setText("偏大告警");
                holder.staus.setTextColor(0xffff0000);
            }
            if (mDatas.get(position).getState().equals("13")) {
                holder.staus.setText("偏小告警");
                holder.staus.setTextColor(0xffff0000);
            }

        }




    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so an item's id changes when rows are inserted or
        // removed above it.
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup arg0, int arg1) {
        // Buttons are wired once per holder in its constructor, not on every bind.
        View view = inflater.inflate(R.layout.ask_list_item_layout, arg0, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title, tvTime, tvEndTime,sensor_id,volue,yujing_set,staus,value_tv;

        public ViewHolder(View view) {
            super(view);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            title = (TextView) view.findViewById(R.id.title);
            tvEndTime = (TextView) view.findViewById(R.id.tv_end_time);
            staus =  view.findViewById(R.id.staus_tv);
            yujing_set = (TextView) view.findViewById(R.id.yujing_set);
            sensor_id = (TextView) view.findViewById(R.id.cgq_id);
            volue = (TextView) view.findViewById(R.id.volue);
            value_tv = (TextView) view.findViewById(R.id.value_tv);
            // mClickListener is read from the adapter at click time, so a listener set after
            // holders exist still takes effect; getAdapterPosition gives the row's current
            // position, or RecyclerView.NO_POSITION (-1) if the row has been removed.
            view.findViewById(R.id.yujing_set).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickListener != null) {
                        mClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
            // The history button reports through its own listener, so one row offers two separate
            // actions.
            view.findViewById(R.id.history).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mHistoryClickListener != null) {
                        mHistoryClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }
    public void setHistoryClickListener(HistoryClickListener listener) {
        this.mHistoryClickListener = listener;
    }

    //预警设置按钮的点击事件
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    public interface HistoryClickListener {
        void onItemClick(View view, int position);
    }

    public static String timestampToString(Integer ts) {
        // The cast to long comes before the multiply, so inputs above 2147483 seconds do not
        // overflow int; for example ts = 1700000000 gives 1700000000000 ms.
        long ss = (long) ts * 1000;

        String date = "";
        Timestamp tss = new Timestamp(ss);
        //将时间调整为yyyy-MM-dd HH:mm时间样式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            date = sdf.format(tss);
            // Each formatted date is also printed to standard output.
            System.out.println(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }
}
