/*
 * Lists OreSitBean entries as rows inflated from jiance_item, each showing number, name and site
 * text, with the whole row clickable. Each MyViewHolder copies the click listener when it is
 * created, so setOnItemClickListener has to be called before the rows are built. A tap reports the
 * row view and its position.
 */
package com.caldelia.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.caldelia.entity.OreSitBean;
import com.prirario.cn.R;

import java.util.List;

public class BenDiAdapter extends RecyclerView.Adapter<BenDiAdapter.MyViewHolder>{
    private Context mContext;
    /**
     * Held by reference, so changes the caller makes to this list appear only after a notify call
     * on the adapter.
     */
    List<OreSitBean> mDatas;
    private LayoutInflater inflater;
    private OnItemClickListener mClickListener;
    private RequestOptions requestOptions = new RequestOptions().transform(new RoundedCorners(10));

    public BenDiAdapter(Context mContext, List<OreSitBean> mDatas){
        this.mContext = mContext;
        this.mDatas = mDatas;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BenDiAdapter.MyViewHolder holder, int position) {
        holder.number.setText(mDatas.get(position).getNum());
        holder.name.setText(mDatas.get(position).getName());
        holder.weizhi.setText(mDatas.get(position).getSite());
    }

    @NonNull
    @Override
    public BenDiAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the inflater built in the constructor from the adapter's context, and passes false
        // so that RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.jiance_item, parent, false);
        BenDiAdapter.MyViewHolder viewHolder = new BenDiAdapter.MyViewHolder(view, mClickListener);
        return viewHolder;
    }

    public void setOnItemClickListener(OnItemClickListener mClickListener)
    {
        this.mClickListener = mClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its enclosing adapter.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private OnItemClickListener mListener;
        TextView number,name,weizhi;
        public MyViewHolder(@NonNull View itemView, OnItemClickListener listener) {
            super(itemView);

            number = itemView.findViewById(R.id.number);
            name = itemView.findViewById(R.id.name);
            weizhi = itemView.findViewById(R.id.weizhi);
            mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Reports the tapped row view together with the holder's current position.
            mListener.onItemClick(view, getPosition());
        }
    }
}
