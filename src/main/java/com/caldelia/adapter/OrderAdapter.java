/*
 * Adapter that lists orders, showing the creation time, service name, order number, price,
 * discounted price and payment state. Each bind reads the record at that position and writes all
 * text fields, with the payment state turned from a number into a label. The click listener is
 * passed to each holder when it is created and checked for null on every click. It also builds a
 * Glide request option with rounded corners once per adapter, and a static helper that formats a
 * millisecond timestamp.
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
import com.caldelia.entity.Order_bean;
import com.prirario.cn.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Held by reference; callers that change this list must notify the adapter themselves.
     */
    List<Order_bean.RecordsBean> mDatas;//数据源

    private OnItemClickListener mClickListener;//自定义的

    public void setOnItemClickListener(OnItemClickListener listener) {//设置自定义监听器方法
        this.mClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    //适配器构造
    public OrderAdapter(Context context, List<Order_bean.RecordsBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
        inflater = LayoutInflater.from(mContext);
    }

    private RequestOptions requestOptions;

    {
        // An instance initializer, so it runs for every new adapter before the constructor body.
        // RoundedCorners takes its radius in pixels.
        requestOptions = new RequestOptions().transform(new RoundedCorners(10));
    }



    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // The creation time goes through String.valueOf and is parsed back as a long, so its text
        // must be a plain decimal number of milliseconds.
        holder.time.setText(timeStamp2Date(String.valueOf(mDatas.get(position).getCreateTime())));
        // A null name shows empty text so that a recycled row does not keep the previous order's
        // name.
        if (mDatas.get(position) .getServiceItemName() != null) {
            holder.name.setText("名称：" + mDatas.get(position).getServiceItemName());
        } else {
            holder.name.setText("");
        }
        holder.weizhi.setText("订单号:" + mDatas.get(position).getOrderNo());
        holder.price.setText("价格：" + mDatas.get(position).getOrderPrice()+"元");
        holder.yh_price.setText("优惠价格：" + mDatas.get(position).getPreferentialPrice()+"元");

        // These are separate ifs; code 0 is 未支付, 1 is 已支付 and 2 is 取消支付, and any other code leaves
        // the label text as it was.
        if (mDatas.get(position).getState() == 0) {
            holder.staus.setText("未支付");
        }  if (mDatas.get(position).getState() == 1) {
            holder.staus.setText("已支付");
        }  if (mDatas.get(position).getState() == 2) {
            holder.staus.setText("取消支付");
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.order_items, parent, false);

        // The listener is captured now, so only holders created after setOnItemClickListener see
        // the new listener.
        MyViewHolder holder = new MyViewHolder(itemView, mClickListener);

        return holder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView price,yh_price,name,weizhi,time,staus;
        private OnItemClickListener mListener;

        public MyViewHolder(View convertView, OnItemClickListener listener) {
            super(convertView);

            price = convertView.findViewById(R.id.price);
            yh_price = convertView.findViewById(R.id.yh_price);
            name = convertView.findViewById(R.id.name);
            weizhi = convertView.findViewById(R.id.weizhi);
            time = convertView.findViewById(R.id.time);
            staus = convertView.findViewById(R.id.staus);

            this.mListener = listener;
            convertView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The null check means rows can be tapped safely before any listener has been set.
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }
    }
    // 时间戳转换成字符串
    public static String timeStamp2Date(String seconds) {
        // Long.parseLong throws NumberFormatException for text that is not a decimal integer, such
        // as "null".
        Long time = Long.parseLong(seconds);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String cc = "";
        try {
            // sdf.format on a Long treats it as milliseconds since the epoch, so 1000 is one
            // second after it. The parse and second format turn that text back into the same
            // second-precision string. A ParseException makes the method return null instead of
            // text.
            cc = sdf.format(sdf.parse(sdf.format(time)));
            return cc;
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
