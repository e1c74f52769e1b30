/*
 * Lists transaction records for income display, each row showing order number, transaction amount
 * with a currency suffix, service item name and the transaction time formatted from milliseconds.
 * Each holder captures the click listener when created and registers for clicks only if that
 * listener is non-null.
 */
package com.caldelia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.caldelia.entity.TodayModel;
import com.prirario.cn.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TodayMoneyAdapter extends RecyclerView.Adapter<TodayMoneyAdapter.MyViewHolder> {
    List<TodayModel.RecordsBean> mDatas;
    private LayoutInflater inflater;
    private Context mContext;
    private OnItemClickListener mClickListener;
    public TodayMoneyAdapter(Context context, List<TodayModel.RecordsBean> data) {
        this.mContext = context;
        this.mDatas = data;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    private RequestOptions requestOptions = new RequestOptions().transform(new RoundedCorners(10));

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.weizhi.setText("订单号:" + mDatas.get(position).getOrderNo());
        holder.price.setText("交易金额:" + mDatas.get(position).getTransactionAmount()+"元");
        holder.name.setText("名称:" + mDatas.get(position).getServiceItemName());
        // The transaction hour value is treated as milliseconds; timeStamp2Date parses it back
        // from its string form.
        holder.time.setText(timeStamp2Date(String.valueOf(mDatas.get(position).getTransactionHour())));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.shouru_item, parent, false);
        // A listener set after holders exist does not reach them, since each holder keeps the
        // value passed here.
        MyViewHolder viewHolder = new MyViewHolder(v,mClickListener);
        return viewHolder;
    }


    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView price, name, weizhi,time;
        private OnItemClickListener mListener;

        public MyViewHolder(View view,OnItemClickListener mListener) {
            super(view);
            price = (TextView) view.findViewById(R.id.price);
            name = (TextView) view.findViewById(R.id.name);
            weizhi = (TextView) view.findViewById(R.id.weizhi);
            time = (TextView) view.findViewById(R.id.time);
            this.mListener = mListener;
            // Registering only with a non-null listener is what lets onClick call it without a
            // check.
            if (mListener != null) {
                view.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View view) {
            mListener.onItemClick(view, getPosition());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    //声明接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    public static String timeStamp2Date(String value) {
        // 传入的毫秒数
        Long mill = Long.parseLong(value);

        // The formatted text is parsed and formatted again with the same pattern, giving the same
        // seconds-precision text, e.g. 60000 gives "1970-01-01 00:01:00" in UTC; a non-numeric
        // value throws from the parse above, outside the try.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            String dateForm = formatter.format(mill);
            Date format = formatter.parse(dateForm);
            String date = formatter.format(format);

            return date;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Null comes back only if that reparse fails.
        return null;
    }
}
