package com.caldelia.location.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldelia.entity.MessageListEntity;
import com.caldelia.location.R;
import com.caldelia.location.bean.OreSiteListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * jiance_item rows for two lists: monitoring sites (FindFragment, SearchSiteActivity: number, name,
 * site) and the message centre (MessageListEntity.DataBean: row number, title, date). The list is
 * held by reference, so callers notify after changing it. The listener is read at click time.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    private final List<?> mDatas;
    private OnItemClickListener mClickListener;

    public MessageAdapter(Context context, List<?> list) {
        inflater = LayoutInflater.from(context);
        mDatas = list;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.jiance_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Object item = mDatas.get(position);
        if (item instanceof MessageListEntity.DataBean) {
            MessageListEntity.DataBean message = (MessageListEntity.DataBean) item;
            holder.number.setText(String.valueOf(position + 1));
            holder.name.setText(message.getTitle());
            holder.weizhi.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(message.getCreate_time()) * 1000L)));
        } else {
            OreSiteListBean.RowsBean site = (OreSiteListBean.RowsBean) item;
            holder.number.setText(site.getNum());
            holder.name.setText(site.getName());
            holder.weizhi.setText(site.getSite());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView number, name, weizhi;

        ViewHolder(View view) {
            super(view);
            number = view.findViewById(R.id.number);
            name = view.findViewById(R.id.name);
            weizhi = view.findViewById(R.id.weizhi);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickListener != null) {
                        mClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }
}
