package wang.igood.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import wang.igood.base.adapter.cell.BaseCell;
import wang.igood.base.handler.IDataChangeListener;

/**
 * ListView / GridView 通用适配器：每行是 cellLayout 布局的 BaseCell。
 */
public class DefaultAdapter<T> extends BaseAdapter {
    private final int cellLayout;
    private final IDataChangeListener dataChangeListener;
    private final Context context;
    private List<T> data = new ArrayList<>();

    public DefaultAdapter(int cellLayout, IDataChangeListener dataChangeListener, Context context) {
        this.cellLayout = cellLayout;
        this.dataChangeListener = dataChangeListener;
        this.context = context;
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseCell<T> cell = (BaseCell<T>) (convertView != null ? convertView : LayoutInflater.from(context).inflate(cellLayout, parent, false));
        cell.setTag(position);
        cell.resetCell(data.get(position), data, dataChangeListener);
        return cell;
    }
}
