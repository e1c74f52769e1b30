/*
 * Adapter for a grid of cells, each showing an icon and a label, with a cell's layout marked
 * selected when its item is checked. Each getView either inflates a new cell and stores a holder
 * in its tag, or reuses a recycled cell and its stored holder. Every call then rewrites all three
 * views from the item at that position.
 */
package com.caldelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldelia.entity.GridViewInfo;
import com.prirario.cn.R;

import java.util.ArrayList;
import java.util.List;

public class GridViewAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The empty list is replaced by the constructor argument, which is kept by reference, so
     * callers change that list and then notify the adapter.
     */
    private List<GridViewInfo> mData = new ArrayList<>();

    public GridViewAdapter(Context context, List<GridViewInfo> infos) {
        this.mContext = context;
        this.mData = infos;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int postion) {
        return mData.get(postion);
    }

    @Override
    public long getItemId(int postion) {
        // The position is used as the id, so an item's id changes when items before it are added
        // or removed.
        return postion;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View view = convertView;
        // Views are looked up only on first inflation; recycled cells get their holder back from
        // the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.select_item, null);
            viewHolder.mImageView = (ImageView) view.findViewById(R.id.grid_view_iv);
            viewHolder.mTextView = (TextView) view.findViewById(R.id.grid_view_tv);
            viewHolder.mLayout = (LinearLayout) view.findViewById(R.id.grid_view_ll);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.mTextView.setText(mData.get(position).getName());
        viewHolder.mImageView.setImageResource(mData.get(position).getIcon());
        // Setting the selected state on every bind keeps a reused cell from showing the previous
        // item's selection.
        viewHolder.mLayout.setSelected(mData.get(position).isChecked());
        return view;
    }

    class ViewHolder {
        private ImageView mImageView;
        private TextView mTextView;
        private LinearLayout mLayout;
    }
}
