/*
 * Shows one row per TrueQuestionBean with its paper title, how many times it was done, how many
 * people did it, and its difficulty. A count that is an empty string is shown as zero. The click
 * listener is handed to each MyViewHolder when onCreateViewHolder builds it. So
 * setOnItemClickListener must be called before rows are created, or those holders keep the earlier
 * value.
 */
package com.caldelia.location.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldelia.location.R;
import com.caldelia.location.bean.TrueQuestionBean;

import java.util.List;

public class SatPractieAdapter extends RecyclerView.Adapter<SatPractieAdapter.MyViewHolder>{
    private LayoutInflater inflater;
    private OnItemClickListener mClickListener;

    private List<TrueQuestionBean> mDatas;
    private Context mContext;

    public SatPractieAdapter(Context context, List<TrueQuestionBean> list) {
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
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tv.setText(mDatas.get(position).getPaperTitle());
        // getUserCount must return a non-null string, because equals is called on it. The empty
        // string stands for zero.
        if (mDatas.get(position).getUserCount().equals("")){
            holder.Score.setText("已经做过0次");
        }else {
            holder.Score.setText("已经做过"+mDatas.get(position).getUserCount()+"次");
        }
        // The same empty-means-zero rule applies to the exam user count. It also needs a non-null
        // string.
        if (mDatas.get(position).getExamUserCount().equals("")){
            holder.ExamDuration.setText("0人已做:");
        }else {
            holder.ExamDuration.setText(mDatas.get(position).getExamUserCount()+"人已做");
        }
        holder.Difficulty.setText("难度:"+mDatas.get(position).getDifficultyFactor());

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.satpractice_item, parent,false);
        // The holder captures whatever listener is set at this moment. A later
        // setOnItemClickListener call does not reach holders that already exist.
        MyViewHolder holder = new MyViewHolder(view,mClickListener);

        return holder;
    }
    public void setOnItemClickListener(OnItemClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }
    class MyViewHolder extends  RecyclerView.ViewHolder implements View.OnClickListener{
        TextView tv;
        private OnItemClickListener mListener;
        TextView Difficulty;
        TextView ExamDuration;
        TextView Score;

        public MyViewHolder(View view,OnItemClickListener listener) {
            super(view);
            tv = (TextView) view.findViewById(R.id.tv_item);
            Difficulty = (TextView) view.findViewById(R.id.DifficultyFactor);
            ExamDuration = (TextView) view.findViewById(R.id.ExamDuration);
            Score = (TextView) view.findViewById(R.id.Score);
            // The stored listener is the one the holder's onClick calls. It is fixed for the
            // holder's whole life.
            mListener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            mListener.onItemClick(v,getPosition());

        }
    }
}
