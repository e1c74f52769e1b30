/*
 * Lists withdrawal records in a RecyclerView: each row shows order number, amount, withdrawal
 * method, receiving account, processing time and status, and a failure reason only for failed
 * records. Rows are bound from the list held by reference, and clicks go to an optional listener
 * each holder captures at creation. timeStamp2Date turns the millisecond processing time into
 * text.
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
import com.caldelia.entity.TiXianModel;
import com.prirario.cn.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TiXianAdapter extends RecyclerView.Adapter<TiXianAdapter.MyViewHolder> {
    List<TiXianModel.RecordsBean> mDatas;
    private LayoutInflater inflater;
    private Context mContext;
    private OnItemClickListener mClickListener;
    public TiXianAdapter(Context context, List<TiXianModel.RecordsBean> data) {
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
        holder.number.setText("单号:" + mDatas.get(position).getOrderNumber());
        holder.price.setText("金额:" + mDatas.get(position).getMoney());
        // Methods 0, 1 and 2 each pick a label; any other value sets no text and leaves the method
        // view as it was.
        if(mDatas.get(position).getWithdrawMethod() == 0 ){
            holder.fangshi.setText("提现方式: 银行卡");
        }
        if(mDatas.get(position).getWithdrawMethod() == 1){
            holder.fangshi.setText("提现方式: 微信");
        }
        if(mDatas.get(position).getWithdrawMethod() == 2 ){
            holder.fangshi.setText("提现方式: 支付宝");
        }
        holder.zhanghao.setText("收款账户:" + mDatas.get(position).getCollectionAccount());
        // The processing time goes through its string form because timeStamp2Date takes a string
        // and parses it as milliseconds.
        holder.time.setText("时间:" + timeStamp2Date(String.valueOf(mDatas.get(position).getProcessingTime())));

        // Statuses 0 and 1 hide the reason view, and status 2 fills and shows it; visibility is
        // set in each listed branch because holders are reused across rows.
        if(mDatas.get(position).getProcessingStatus() == 0){
            holder.staus.setText("受理中");
            holder.yuanyin.setVisibility(View.GONE);
        }
        if(mDatas.get(position).getProcessingStatus() == 1){
            holder.staus.setText("已到账");
            holder.yuanyin.setVisibility(View.GONE);
        }
        if(mDatas.get(position).getProcessingStatus() == 2){
            holder.staus.setText("失败");
            holder.yuanyin.setText(mDatas.get(position).getProcessingResult());
            holder.yuanyin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.tixian_item, parent, false);
        // The listener is read at holder creation, so it should be set before rows are first
        // bound; onClick tolerates a null listener.
        MyViewHolder viewHolder = new MyViewHolder(v, mClickListener);
        return viewHolder;
    }


    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView number, price, zhanghao, staus, fangshi,time,yuanyin;
        private OnItemClickListener mListener;

        public MyViewHolder(View view, OnItemClickListener mListener) {
            super(view);
            number = (TextView) view.findViewById(R.id.number);
            price = (TextView) view.findViewById(R.id.price);
            fangshi = (TextView) view.findViewById(R.id.fangshi);
            staus = (TextView) view.findViewById(R.id.staus);
            zhanghao = (TextView) view.findViewById(R.id.zhanghao);
            time = (TextView) view.findViewById(R.id.time);
            yuanyin= (TextView) view.findViewById(R.id.yuanyin);
            this.mListener = mListener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                mListener.onItemClick(view, getPosition());
            }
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
        // A non-numeric value throws NumberFormatException from the parse above, which is not
        // caught here.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // SimpleDateFormat.format takes a Number as milliseconds; the text is then parsed and
            // formatted again with the same pattern, giving the same seconds-precision text, e.g.
            // 1000 gives "1970-01-01 00:00:01" in UTC.
            String dateForm = formatter.format(mill);
            Date format = formatter.parse(dateForm);
            String date = formatter.format(format);
            return date;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Null is returned only if the reparse fails.
        return null;
    }
}
