/*
 * Binds a list of service types to RecyclerView rows, each showing the type's service item name.
 * Row clicks go through a listener that each holder captures when it is created and forwards with
 * the holder's position.
 */
package com.caldelia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldelia.entity.ShopTypeBean;
import com.prirario.cn.R;

import java.util.List;

public class ShopTypeAdapter extends RecyclerView.Adapter<ShopTypeAdapter.ViewHolder> {
    private List<ShopTypeBean> mDatas;
    private LayoutInflater inflater;
    private Context mContext;

    public ShopTypeAdapter(Context context, List<ShopTypeBean> data) {
        this.mContext = context;
        this.mDatas = data;
        inflater = LayoutInflater.from(mContext);
    }
    @Override
    public int getItemCount() {
        // The data list is held by reference, so the caller must notify the adapter after changing
        // it.
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(final ShopTypeAdapter.ViewHolder holder, int position) {
        // A null name skips the update and leaves the text view as it is.
        if(mDatas.get(position).getServiceItemName()!=null) {
            holder.name.setText(mDatas.get(position).getServiceItemName());
        }
    }

    @Override
    public ShopTypeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.shoptype_item, parent, false);
        // The listener is read here, so setOnItemClickListener must be called before rows are
        // first laid out; holders built earlier keep the value they captured.
        ShopTypeAdapter.ViewHolder viewHolder = new ShopTypeAdapter.ViewHolder(v,mClickListener);
        return viewHolder;
    }


    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView m_price;
        TextView name;
        RelativeLayout linlay;
        TextView number;
        TextView price;
        private OnItemClickListener mListener;

        public ViewHolder(View view, OnItemClickListener mListener) {
            super(view);
            name = (TextView) view.findViewById(R.id.zj);


            this.mListener = mListener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The click is passed on without a null check, relying on the listener having been set
            // before this holder was created.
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
}
