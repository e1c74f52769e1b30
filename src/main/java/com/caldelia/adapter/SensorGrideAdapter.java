/*
 * Shows the rows of one result object in a grid, each cell a single text of the row's name and
 * count separated by two spaces, e.g. "Pumps  4".
 */
package com.caldelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldelia.location.bean.SensorInFormation;
import com.prirario.cn.R;

public class SensorGrideAdapter extends BaseAdapter {
    private SensorInFormation.Result list;
    private LayoutInflater inflater;
    private Context mContext;

    public SensorGrideAdapter(Context context, SensorInFormation.Result list) {
        this.mContext = context;
        this.list=list;
        inflater = LayoutInflater.from(mContext);
    }
    @Override
    public int getCount() {
        // The rows list is fetched from the result on every call, so the result must hold a
        // non-null list.
        return list.getRows().size();
    }

    @Override
    public Object getItem(int position) {
        return list.getRows().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A fresh cell is inflated for every position, independent of convertView.
        View convertView1 = LayoutInflater.from(mContext).inflate(
                R.layout.gridview_item, null);
        TextView name = (TextView) convertView1
                .findViewById(R.id.name);
        name.setText(list.getRows().get(position).getName()+"  "+list.getRows().get(position).getCount());
        return convertView1;
    }
}
