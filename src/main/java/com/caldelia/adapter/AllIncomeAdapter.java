/*
 * Binds a list of income records to RecyclerView rows, showing each record's order number,
 * transaction amount in yuan, service item name and transaction time. Rows are inflated from one
 * layout, and each holder sends taps on its whole row to the click listener it was given when it
 * was created. Two static helpers turn numeric time values into date strings, and row binding uses
 * the second one.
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
import com.caldelia.entity.AllIncomeModel;
import com.prirario.cn.R;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class AllIncomeAdapter extends RecyclerView.Adapter<AllIncomeAdapter.MyViewHolder> {
    private Context mContext;

    private LayoutInflater inflater;
    private OnItemClickListener mClickListener;
    /**
     * Kept by reference: the caller's list is read on every bind, so changes to it show only after
     * the adapter is notified.
     */
    List<AllIncomeModel.RecordsBean> mDatas;
    private RequestOptions requestOptions = new RequestOptions()
            .transform(new RoundedCorners(10));

    public AllIncomeAdapter(Context context, List<AllIncomeModel.RecordsBean> mData) {
        this.mContext = context;
        this.mDatas = mData;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.weizhi.setText("订单号:"+mDatas.get(position).getOrderNo());
        holder.price.setText("交易金额:"+mDatas.get(position).getTransactionAmount()+"元");
        holder.name.setText("名称:"+mDatas.get(position).getServiceItemName());
        // The transaction hour goes to text here, then back to a long inside timeStamp2Date, which
        // formats it as epoch milliseconds.
        holder.time.setText(timeStamp2Date(String.valueOf(mDatas.get(position).getTransactionHour())));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup arg0, int arg1) {
        View view = inflater.inflate(R.layout.shouru_item, arg0, false);
        // The listener is copied into the holder now, so setOnItemClickListener must be called
        // before rows are created; holders built earlier keep whatever listener, possibly null,
        // existed then.
        MyViewHolder viewHolder = new MyViewHolder(view, mClickListener);
        return viewHolder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        TextView price,name,weizhi,time;

        private OnItemClickListener mListener;

        public MyViewHolder(View view, OnItemClickListener listener) {
            super(view);
            price = view.findViewById(R.id.price);
            name = view.findViewById(R.id.name);
            weizhi = view.findViewById(R.id.weizhi);
            time = view.findViewById(R.id.time);
            mListener = listener;
            view.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }

        }
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    //itemView 的点击事件
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static String timestampToString(long ts) {


        String date = "";
        // The input is multiplied by 1000000 and then read as epoch milliseconds; for example ts =
        // 1 gives 1000000 ms.
        Timestamp tss = new Timestamp(ts * 1000000);
        //将时间调整为yyyy-MM-dd HH:mm时间样式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            date = sdf.format(tss);
            System.out.println(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }
    public static String timeStamp2Date(String seconds){
        // A null or non-numeric string throws NumberFormatException here, outside the try.
        Long time=Long.parseLong(seconds);
        SimpleDateFormat format =  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = null;
        try {
            // format reads the Long as milliseconds since the epoch in the default time zone; the
            // text is parsed and formatted again with the same pattern, and a ParseException
            // leaves date null.
            date = format.format(format.parse(format.format(time)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
}
