/*
 * Binds a list of PunchCard records to RecyclerView rows, showing each record's duration and its
 * start and end times. The adapter keeps the list passed to its constructor and reads it on every
 * count and bind. Each ViewHolder sets a click handler in its constructor that reads the adapter's
 * listener only when a click happens, so a listener set after rows exist still receives clicks.
 */
package com.caldelia.location.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldelia.location.R;
import com.caldelia.location.bean.PunchCard;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PunchCardAdapter extends RecyclerView.Adapter<PunchCardAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private OnItemClickListener mClickListener;

    /**
     * Holds the constructor's list reference, not a copy. It must be non-null, since getItemCount
     * calls size on it.
     */
    private List<PunchCard> mDatas;
    private Context mContext;

    public PunchCardAdapter(Context context, List<PunchCard> list) {
        mContext = context;
        mDatas = list;
        inflater = LayoutInflater.from(mContext);
    }


    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvTime.setText(mDatas.get(position).getDuration());
        // Start and end times are stored in seconds; multiplying by 1000L gives the milliseconds
        // Date expects, in long arithmetic so large second values do not overflow int (e.g. 1
        // becomes 1000 ms). The label characters in the pattern are not pattern letters, so they
        // are printed as-is.
        holder.tvStartTime.setText(new SimpleDateFormat("开始时间：yyyy-MM-dd HH:mm:ss").format(new Date(mDatas.get(position).getStartTime() * 1000L)));
        holder.tvEndTime.setText(new SimpleDateFormat("结束时间：yyyy-MM-dd HH:mm:ss").format(new Date(mDatas.get(position).getEndTime() * 1000L)));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_punch_card, parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    public void setOnItemClickListener(OnItemClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTime;
        TextView tvStartTime;
        TextView tvEndTime;
        private OnItemClickListener mListener;

        public ViewHolder(View view) {
            super(view);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvStartTime = (TextView) view.findViewById(R.id.tv_start_time);
            tvEndTime = (TextView) view.findViewById(R.id.tv_end_time);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks before setOnItemClickListener is called are ignored.
                    // getAdapterPosition gives -1 (NO_POSITION) if the row no longer maps to an
                    // item.
                    if (mClickListener != null) {
                        mClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }
}
