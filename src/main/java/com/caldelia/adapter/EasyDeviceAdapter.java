package com.caldelia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldelia.location.bean.SensorListBean;
import com.prirario.cn.R;

import java.util.List;

/**
 * Lists SensorListBean rows by sensor name (same row layout as EasyJianCeAdapter) and reports
 * clicks on each row's outer layout to the registered listener.
 */
public class EasyDeviceAdapter extends RecyclerView.Adapter<EasyDeviceAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private List<SensorListBean> mDatas;
    int selec_postion = -1;
    OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public EasyDeviceAdapter(Context context, List<SensorListBean> datas, int selec_postion) {
        this.mDatas = datas;
        this.selec_postion = selec_postion;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText(mDatas.get(position).getSensorName());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_play_list, parent, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View convertView) {
            super(convertView);
            tvName = convertView.findViewById(R.id.tv_name);
            convertView.findViewById(R.id.ll_all).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
