/*
 * Shows a single-choice list of device entries, each with a text and a checked or unchecked image.
 * Tapping a row marks that entry's id as the only checked one across the adapter's own list and
 * redraws all rows through nodfiyData.
 */
package com.caldelia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldelia.entity.SelectDeviceEntity;
import com.prirario.cn.R;

import java.util.ArrayList;
import java.util.List;

public class SingleAdater extends RecyclerView.Adapter<SingleAdater.SingleHolder> {
    private Context mContext;
    private List<SelectDeviceEntity> mData;
    private LayoutInflater mInflater;

    public SingleAdater(Context context,List<SelectDeviceEntity> data){
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        // The entries are copied into the adapter's own list, so later changes to the caller's
        // list are not seen until nodfiyData is called.
        mData = new ArrayList<>();
        if(mData != null){
            mData.addAll(data);
        }

    }

    public void nodfiyData(List<SelectDeviceEntity> data){
        // clearing the own list first would also empty the source
        if(data != null && data != mData){
            mData.clear();
            mData.addAll(data);
        }

        // The refresh runs even when the list passed in is the adapter's own, which is how the
        // click handler redraws after changing check flags in place.
        notifyDataSetChanged();
    }

    @Override
    public SingleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.single_item,parent,false);

        return new SingleHolder(view);
    }

    @Override
    public void onBindViewHolder(SingleHolder holder, int position) {
       final SelectDeviceEntity datainfo = mData.get(position);
        holder.tvItem.setText(datainfo.itemContent);

        if(datainfo.isCheck){
            holder.ivCheck.setImageResource(R.mipmap.image_check);
        }else{
            holder.ivCheck.setImageResource(R.mipmap.image_uncheck);
        }

        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every entity whose id equals the tapped one becomes checked and all others
                // unchecked, so duplicate ids are checked together; e.g. ids A, B, A with the
                // first A tapped give true, false, true.
                String itemId = datainfo.itemId;
                for(SelectDeviceEntity entity : mData){
                    if(itemId.equals(entity.itemId)){
                        entity.isCheck = true;
                    }else{
                        entity.isCheck = false;
                    }
                }

                nodfiyData(mData);
            }
        });
    }

    @Override
    public int getItemCount() {

        return mData.size();
    }

    class SingleHolder extends RecyclerView.ViewHolder{
        ImageView ivCheck;
        TextView tvItem;
        RelativeLayout llLayout;
        public SingleHolder(View itemView) {
            super(itemView);
            ivCheck = itemView.findViewById(R.id.iv_check);
            tvItem = itemView.findViewById(R.id.tv_item);
            llLayout = itemView.findViewById(R.id.ll_layout);
        }
    }
}
