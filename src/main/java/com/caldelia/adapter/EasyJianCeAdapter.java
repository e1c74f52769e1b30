/*
 * RecyclerView adapter that shows a list of EquipmentBean entries, each row showing the site name
 * in the shared item_play_list layout. Each holder binds its views through ButterKnife and routes
 * clicks on the row's outer layout to an optional listener, along with the holder's adapter
 * position. A selected index and a selection flag are kept on the adapter, and both setters redraw
 * every row.
 */
package com.caldelia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldelia.location.bean.EquipmentBean;
import com.prirario.cn.R;

import java.util.List;

public class EasyJianCeAdapter extends RecyclerView.Adapter<EasyJianCeAdapter.ViewHolder>{

    private Context mContext;
    private LayoutInflater inflater;
    private List<EquipmentBean>

    mDatas;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    OnItemClickListener onItemClickListener;

    /**
     * The list is held by reference, not copied. The selec_postion field initializer runs before
     * this body, so the passed value replaces the default -1.
     */
    public EasyJianCeAdapter(Context context, List<EquipmentBean> datas,int selec_postion) {
        this.mContext = context;
        this.mDatas = datas;
        this.selec_postion=selec_postion;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {

        // The list must not be null, since its size is read on every layout pass.
        return mDatas.size();

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        EquipmentBean data = mDatas.get(position);
        holder.tvName.setText(data.getOreSiteName());
    }

    int selec_postion = -1;

    /**
     * notifyDataSetChanged makes RecyclerView rebind every visible row, not just the old and new
     * selected ones.
     */
    public void secect_postion(int postion) {
        selec_postion = postion;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_play_list, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    private boolean select;

    public void setSelect(boolean select) {
        this.select = select;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_play)
        ImageView ivPlay;
        @BindView(R.id.ll_all)
        LinearLayout llAll;

        ViewHolder(View convertView) {
            super(convertView);
            // Must come before the listener is attached, because llAll stays null until
            // ButterKnife has bound it.
            ButterKnife.bind(this, convertView);

            llAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The listener field is read at click time, so a listener set after
                        // holders are created still receives clicks. getAdapterPosition can return
                        // RecyclerView.NO_POSITION (-1) while an update is pending.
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
