package com.caldelia.location.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldelia.entity.StudyArticleDetail;
import com.caldelia.location.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放列表：item_play_list 行显示标题，当前播放项显示播放图标。
 */
public class MusicAdapter extends RecyclerView.Adapter<MusicAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final LayoutInflater inflater;
    private List<StudyArticleDetail.ListBean> mDatas = new ArrayList<>();
    private int selectPosition = -1;
    private OnItemClickListener mClickListener;

    public MusicAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<StudyArticleDetail.ListBean> list, int position) {
        mDatas = list;
        selectPosition = position;
        notifyDataSetChanged();
    }

    public void setSelectPosition(int position) {
        selectPosition = position;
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
        holder.tvName.setText(mDatas.get(position).getTitle());
        holder.tvName.setSelected(position == selectPosition);
        holder.ivPlay.setVisibility(position == selectPosition ? View.VISIBLE : View.INVISIBLE);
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
