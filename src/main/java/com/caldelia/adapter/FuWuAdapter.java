/*
 * Adapter that lists service records, showing for each the name, the discounted price, the market
 * price struck through, and the stock count. Each record's fields are read afresh from the list on
 * every bind, with missing name and price fields cleared to empty text. The click listener is
 * handed to each holder when it is created, so it must be set on the adapter before rows are first
 * laid out. It also holds a static helper that turns a second-based timestamp into
 * minute-precision text.
 */
package com.caldelia.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldelia.entity.FuwuModel;
import com.prirario.cn.R;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class FuWuAdapter extends RecyclerView.Adapter<FuWuAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<FuwuModel.RecordsBean> mDatas;

    /**
     * Copied into each ViewHolder in onCreateViewHolder, so changing it later does not reach
     * holders that already exist.
     */
    private OnItemClickListener mClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public FuWuAdapter(Context context, List<FuwuModel.RecordsBean> datas) {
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
        // A null field is shown as empty text, so a recycled holder does not keep the previous
        // row's text for that field.
        if (mDatas.get(position).getServiceItemName() != null) {
            holder.name.setText(mDatas.get(position).getServiceItemName());
        } else {
            holder.name.setText("");
        }
        if (mDatas.get(position).getActualPrice() != null) {
            holder.price.setText("优惠价:￥" + mDatas.get(position).getActualPrice().toString());
        } else {
            holder.price.setText("");
        }
        if (mDatas.get(position).getMarketPrice() != null) {
            holder.m_price.setText("市场价:￥" + mDatas.get(position).getMarketPrice().toString());
            // Adds the strike-through flag to the paint's existing flags, so other flags on that
            // paint are kept.
            holder.m_price.getPaint().setFlags(holder.m_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.m_price.setText("");
        }
        // Unlike the other fields, the stock value is not null-checked, so every record must carry
        // a limited purchase quantity.
        holder.number.setText("库存:" + mDatas.get(position).getLimitedPurchaseQuantity().toString());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.fu_item_layout, parent, false);
        ViewHolder holder = new ViewHolder(itemView, mClickListener);
        return holder;
    }

    /**
     * Views are looked up once per holder and reused on every rebind of that holder.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView name, m_price,price,number;
        RelativeLayout linlay;
        private OnItemClickListener mListener;

        public ViewHolder(View convertView, OnItemClickListener listener) {
            super(convertView);

            name = convertView.findViewById(R.id.name);
            m_price = convertView.findViewById(R.id.m_price);
            price=convertView.findViewById(R.id.price);
            linlay=convertView.findViewById(R.id.linlay);
            number=convertView.findViewById(R.id.number);

            this.mListener = listener;
            convertView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener is called without a null check, so setOnItemClickListener must be
            // called before holders are created.
            mListener.onItemClick(v, getPosition());
        }
    }


    /**
    *  秒级时间戳转换为 yyyy-MM-dd HH:mm 格式的字符串，精确到分
    */
    public static String timestampToString(Integer time) {
        // The cast to long comes before the multiply so large values do not overflow int; for
        // example 2,000,000,000 seconds times 1000 exceeds the int range but fits in a long. A
        // null argument throws on unboxing.
        long millisecond = (long) time  * 1000;
        Timestamp timestamp=new Timestamp(millisecond);
        // Uses the device's default locale and time zone, so the same timestamp can print
        // differently on different devices.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String date = "";
        try {
            date = df.format(timestamp);
            System.out.println(date);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // Returns the empty string if formatting threw.
        return date;
    }


}
