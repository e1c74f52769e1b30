/*
 * Shows the service type names from a FuWuTypeModel.FuwuType list, one zi_type_item_layout row
 * each, and reports taps on a whole row to one listener. The listener is copied into each
 * ViewHolder when it is created, so setOnItemClickListener has to be called before the
 * RecyclerView creates its rows; rows made earlier keep whatever value was set then.
 */
package com.caldelia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldelia.entity.FuWuTypeModel;
import com.prirario.cn.R;

import java.util.List;

public class Zi_TypeAdapter extends RecyclerView.Adapter<Zi_TypeAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private Context         mContext;
    private List<FuWuTypeModel.FuwuType> mDatas;
    private OnItemClickListener mClickListener;

    public Zi_TypeAdapter(Context context, List<FuWuTypeModel.FuwuType> datas){
        this.mContext = context;
        this.mDatas = datas;
        inflater = LayoutInflater.from(mContext);
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A null name clears the TextView, so a reused row does not show old text.
        if (mDatas.get(position).getServiceTypeName() != null) {
            // A null name writes an empty string instead, so a reused row never keeps the previous
            // item's text.
            holder.name.setText(mDatas.get(position).getServiceTypeName());
        } else {
            holder.name.setText("");
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.zi_type_item_layout, parent,false);
        ViewHolder holder = new ViewHolder(view,mClickListener);
        return holder;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView name,number;
        TextView m_price,price;
        RelativeLayout linlay;
        private OnItemClickListener mListener;
        public ViewHolder(View view, OnItemClickListener listener){
            super(view);
            name = (TextView) view.findViewById(R.id.zj);
            this.mListener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // mListener is not null-checked, so a listener must have been set before this holder
            // was built; getPosition gives the row's position at click time.
            mListener.onItemClick(view,getPosition());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mClickListener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(View view,int position);

    }
}
