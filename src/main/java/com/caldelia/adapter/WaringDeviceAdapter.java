/*
 * Binds a list of WaringDeviceBean sensor records into RecyclerView rows built from
 * waring_item_layout. Each row shows the sensor name, the last update time, the latest reading,
 * the site name and a coloured status label. The view holder wires the yujing_set and history
 * views to two optional listeners, which receive the row's adapter position. The listener fields
 * are read only when a click happens, so the setters work whether they are called before or after
 * rows exist. The list given to the constructor is kept as is and read again on every bind.
 */
package com.caldelia.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldelia.location.bean.WaringDeviceBean;
import com.prirario.cn.R;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.List;

public class WaringDeviceAdapter extends RecyclerView.Adapter<WaringDeviceAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private Context mContext;
    private List<WaringDeviceBean> mDatas;
    private OnItemClickListener mClickListener;
    private HistoryClickListener mHistoryClickListener;

    public WaringDeviceAdapter(Context context, List<WaringDeviceBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
        inflater = LayoutInflater.from(mContext);
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.title.setText(mDatas.get(position).getSensorName());
        // An update date of 0 leaves the time blank; any other value is treated as epoch seconds
        // and formatted by timestampToString.
        if (Integer.valueOf(mDatas.get(position).getUpdateDate()) == 0) {
            holder.tvTime.setText("");
        } else {
            holder.tvTime.setText(timestampToString(Integer.valueOf(mDatas.get(position).getUpdateDate())));
        }
        // Sensor type 10 shows the raw reading with no unit; every other type appends the unit, so
        // reading "0.5" with unit "m/s" shows "0.5m/s".
        if (mDatas.get(position).getSensorType() == 10) {
            holder.volue.setText(mDatas.get(position).getNewestData());
        } else {
            holder.volue.setText(mDatas.get(position).getNewestData() + mDatas.get(position).getSensorUnit());
        }

        holder.jiance_name.setText("监测点名称:" + mDatas.get(position).getOreSiteName());
        // The status is cleared first; text and colour are written only when showState is nonzero.
        // State codes without a branch here (such as 8, or anything above 13) leave it empty.
        // getState() must not be null, or equals throws.
        holder.staus.setText("");
        holder.value_tv.setText("");
        if (mDatas.get(position).getShowState() != 0) {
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
                holder.staus.setTextColor(Color.RED);
            }
            if (mDatas.get(position).getState().equals("5")) {
                holder.staus.setText("预警未开启");
                holder.staus.setTextColor(Color.BLACK);
            }
            // This check has an else, so when showState is nonzero value_tv reads "失联前" for state
            // 6 and "实测值" for every other state, including codes that have no status branch.
            if (mDatas.get(position).getState().equals("6")) {
                holder.staus.setText("失联");
                holder.staus.setTextColor(Color.RED);
                holder.value_tv.setText("失联前");
            }else{
                holder.value_tv.setText("实测值");
            }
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
                holder.staus.setTextColor(Color.RED);
            }
            if (mDatas.get(position).getState().equals("12")) {
                holder.staus.setText("偏大告警");
                holder.staus.setTextColor(Color.RED);
            }
            if (mDatas.get(position).getState().equals("13")) {
                holder.staus.setText("偏小告警");
                holder.staus.setTextColor(Color.RED);
            }
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false sizes the row from the parent's layout params without
        // attaching it, since RecyclerView attaches rows itself.
        View view = inflater.inflate(R.layout.waring_item_layout, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * Being an inner class lets the click handlers read the adapter's current listener fields at
     * click time rather than at creation.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime, title, tvEndTime, staus, yujing_set, sensor_id;
        TextView volue, value_tv;
        TextView jiance_name, jiance_num;

        public ViewHolder(View view) {
            super(view);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            title = (TextView) view.findViewById(R.id.title);
            tvEndTime = (TextView) view.findViewById(R.id.tv_end_time);
            staus = (TextView) view.findViewById(R.id.staus_tv);
            yujing_set = (TextView) view.findViewById(R.id.yujing_set);
            sensor_id = (TextView) view.findViewById(R.id.cgq_id);
            volue = (TextView) view.findViewById(R.id.volue);
            value_tv = (TextView) view.findViewById(R.id.value_tv);
            jiance_name = (TextView) view.findViewById(R.id.jiance_name);
            jiance_num = (TextView) view.findViewById(R.id.jiance_num);


            // getAdapterPosition is RecyclerView.NO_POSITION (-1) if the row is being removed when
            // clicked, and the listener receives that value unchanged.
            view.findViewById(R.id.yujing_set).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickListener != null) {
                        mClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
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

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface HistoryClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * The seconds are widened to long before multiplying, so a value like 1700000000 becomes
     * 1700000000000 ms without int overflow. The time must not be null, since it is unboxed.
     * Formatting uses the device's default time zone and also prints the result to standard
     * output. If formatting throws, the empty string is returned.
     */
    public static String timestampToString(Integer time) {
        long a = time;
        long timestamp = a * 1000;
        Timestamp ts = new Timestamp(timestamp);

        String tso = "";
        // 如果需要格式化输出（即指定格式）
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            tso = sdf.format(ts);
            System.out.println(tso);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return tso;
    }
}
