package com.caldelia.location.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldelia.location.R;
import com.caldelia.location.bean.CollectBean;

import java.util.List;

/**
 * 收藏列表：item_play_list 行显示收藏内容标题；选择模式下显示勾选图标。
 * 列表按引用持有，调用方修改后自行 notify。
 */
public class CollectBookAdapter extends RecyclerView.Adapter<CollectBookAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final LayoutInflater inflater;
    private final List<CollectBean> mDatas;
    private boolean select;
    private OnItemClickListener mClickListener;

    public CollectBookAdapter(Context context, List<CollectBean> list) {
        inflater = LayoutInflater.from(context);
        mDatas = list;
    }

    /**
     * 是否处于选择模式
     */
    public void setSelect(boolean select) {
        this.select = select;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_play_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CollectBean bean = mDatas.get(position);
        holder.tvName.setText(bean.getRinfo().getTitle());
        holder.ivPlay.setVisibility(select ? View.VISIBLE : View.GONE);
        holder.ivPlay.setImageResource(bean.isSelect() ? R.drawable.icon_c_selected : R.drawable.icon_c_select);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView ivPlay;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            ivPlay = itemView.findViewById(R.id.iv_play);
            itemView.findViewById(R.id.ll_all).setOnClickListener(v -> {
                if (mClickListener != null) {
                    mClickListener.onItemClick(v, getAdapterPosition());
                }
            });
        }
    }
}
