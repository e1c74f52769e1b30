/*
 * Binds coupon records to RecyclerView cards showing name, money with a currency sign, intro, a
 * type badge, validity in days and a rule text. Item clicks reach a listener that each holder
 * captures when it is created.
 */
package com.caldelia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldelia.entity.TicketModel;
import com.prirario.cn.R;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class TicketAdapter extends RecyclerView.Adapter<TicketAdapter.ViewHolder> {
    private List<TicketModel.RecordsBean> mDatas;
    private LayoutInflater inflater;
    private Context mContext;

    public TicketAdapter(Context context, List<TicketModel.RecordsBean> data) {
        this.mContext = context;
        this.mDatas = data;
        inflater = LayoutInflater.from(mContext);
    }
    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(final TicketAdapter.ViewHolder holder, int position) {
        // Name and money are skipped when null; intro, days and rule are converted with toString
        // and so must be present.
        if(mDatas.get(position).getName()!=null) {
            holder.name.setText(mDatas.get(position).getName());
        }
       if(mDatas.get(position).getMoney()!=null) {
            holder.y_price.setText("￥" + mDatas.get(position).getMoney().toString());
        }

        holder.intro.setText(""+mDatas.get(position).getIntro().toString());
        // Types 1, 2 and 3 show a labelled badge and any other type hides it; since every branch
        // sets visibility, a reused holder never keeps an earlier badge.
        if(mDatas.get(position).getType()==1){
            holder.type_tv.setText("服务券");
            holder.type_tv.setVisibility(View.VISIBLE);
        }else if(mDatas.get(position).getType()==2){
            holder.type_tv.setText("商品券");
            holder.type_tv.setVisibility(View.VISIBLE);
        }else if(mDatas.get(position).getType()==3){
            holder.type_tv.setText("优惠券");
            holder.type_tv.setVisibility(View.VISIBLE);
        }else{
            holder.type_tv.setVisibility(View.GONE);
        }

        // Days are shown as a count followed by a day suffix, e.g. 30 gives a 30-day validity
        // label.
        holder.number.setText("有效时间:" + mDatas.get(position).getDays().toString()+"天");
        holder.m_price.setText(""+mDatas.get(position).getRule().toString());
    }

    @Override
    public TicketAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.ticket_item, parent, false);
        // The listener is read here, so it must be set before the first cards are created; onClick
        // calls it without a null check.
        TicketAdapter.ViewHolder viewHolder = new TicketAdapter.ViewHolder(v,mClickListener);
        return viewHolder;
    }


    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView m_price;
        TextView name;
        RelativeLayout linlay;
        TextView number,price,intro,y_price,type_tv;
        private OnItemClickListener mListener;

        public ViewHolder(View view, OnItemClickListener mListener) {
            super(view);

            name = (TextView) view.findViewById(R.id.name);
            m_price = (TextView) view.findViewById(R.id.m_price);
            price = (TextView) view.findViewById(R.id.price);
            // linlay is cast to RelativeLayout, so the view with that id in ticket_item must be
            // one.
            linlay = (RelativeLayout) view.findViewById(R.id.linlay);
            number = (TextView) view.findViewById(R.id.number);
            y_price = (TextView) view.findViewById(R.id.y_price);
            intro = (TextView) view.findViewById(R.id.intro);
            type_tv= (TextView) view.findViewById(R.id.type_tv);
            this.mListener = mListener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            mListener.onItemClick(view, getPosition());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    private OnItemClickListener mClickListener;
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }


    /**
     * Formats a timestamp given in seconds as "yyyy-MM-dd HH:mm".
     */
    public static String timestampToString(Integer seconds) {
        // seconds to milliseconds
        long time = seconds * 1000L;
        // The multiplication above uses a long literal, so large second counts do not overflow
        // int; a null argument fails on unboxing before the try.
        Timestamp timestamp = new Timestamp(time);
        // The date is rendered in the device's default time zone, so 3600 seconds gives
        // "1970-01-01 01:00" only in UTC.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String date = "";
        try {
            date = sdf.format(timestamp);
            System.out.println(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

}
