/*
 * Adapter that lists history readings, each row showing a 1-based row number, the update time, the
 * data value and a coloured status label. The label is chosen from the record's state code, a
 * string, together with its sensor type and its showState flag. With showState 0, only sensor type
 * "10" gets the full set of labels. With any other showState, every sensor type does, except that
 * code "8" is shown only for type "10". The static timestampToString converts second-based times
 * for the time column.
 */
package com.caldelia.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldelia.location.bean.HistroyDataBean;
import com.prirario.cn.R;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<HistroyDataBean.RowsBean> mDatas;

    private OnItemClickListener mClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public HistoryAdapter(Context context, List<HistroyDataBean.RowsBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Adding the empty string makes this a String; passing a plain int to setText would be
        // read as a resource id. Position 0 shows "1".
        holder.num.setText(position + 1 + "");

        // The update date is converted to an Integer number of seconds before formatting, so it
        // has to fit in the int range.
        holder.tvTime.setText(timestampToString(Integer.valueOf(mDatas.get(position).getUpdateDate())));
        holder.value.setText(mDatas.get(position).getData());


        // Clearing first means a recycled row whose code matches no label shows blank text. Only
        // the text is reset here, not the colour.
        holder.staus.setText("");
        // getState and getSensorType are compared with equals on the returned value, so both must
        // be non-null for every record.
        if (mDatas.get(position).getShowState() == 0) {
            // With showState 0, code "6" is labelled for any sensor type; every other code is
            // labelled only when the sensor type is "10". For example, type "5" with code "1"
            // stays blank.
            if (mDatas.get(position).getState().equals("6")) {
                holder.staus.setText("失联");
                holder.staus.setTextColor(Color.RED);
            }

            // The checks are separate ifs, not else-if, but each compares against a different
            // code, so at most one label applies; "6" on type "10" matches here and above and
            // gives the same result.
            if (mDatas.get(position).getSensorType().equals("10")) {
                if (mDatas.get(position).getState().equals("0")) {
                    holder.staus.setText("正常");
                    holder.staus.setTextColor(Color.parseColor("#659658"));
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
                    // Example: showState 0, sensor type "10", state "3" ends with the label 重要告警
                    // in colour #993333.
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
                if (mDatas.get(position).getState().equals("6")) {
                    holder.staus.setText("失联");
                    holder.staus.setTextColor(Color.RED);
                }
                // Code "8" shows a plain "--" in black instead of a named status.
                if (mDatas.get(position).getState().equals("8")) {
                    holder.staus.setText("--");
                    holder.staus.setTextColor(Color.BLACK);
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
        } else {
            // Codes with no match here, such as "8" on a type other than "10", leave the label
            // blank.
            if (mDatas.get(position).getState().equals("0")) {
                holder.staus.setText("正常");
                holder.staus.setTextColor(Color.parseColor("#659658"));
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
            if (mDatas.get(position).getState().equals("6")) {
                holder.staus.setText("失联");
                holder.staus.setTextColor(Color.RED);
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


            // Code "8" is checked after the general table, so only sensor type "10" gets the "--"
            // label here.
            if (mDatas.get(position).getSensorType().equals("10")) {
                if (mDatas.get(position).getState().equals("8")) {
                    holder.staus.setText("--");
                    holder.staus.setTextColor(Color.BLACK);
                }
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.history_item_layout, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    /**
     * Views are looked up once per holder and reused on every rebind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime, staus,num,value;

        public ViewHolder(View convertView) {
            super(convertView);
            tvTime = convertView.findViewById(R.id.time);
            staus = convertView.findViewById(R.id.staus);
            num = convertView.findViewById(R.id.num);
            value = convertView.findViewById(R.id.value);
        }
    }


    /**
    *  秒级时间戳转换为 yyyy-MM-dd HH:mm 格式的字符串，精确到分
    */
    public static String timestampToString(Integer time) {
        // Widening to long before multiplying avoids int overflow for large second counts; for
        // example 3,000,000 seconds becomes 3,000,000,000 ms, which does not fit in an int.
        long millisecond = (long) time  * 1000;
        Timestamp timestamp=new Timestamp(millisecond);
        // Formatting uses the device's default locale and time zone.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String date = "";
        try {
            date = df.format(timestamp);
            System.out.println(date);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // The empty string comes back if formatting threw.
        return date;
    }


}
