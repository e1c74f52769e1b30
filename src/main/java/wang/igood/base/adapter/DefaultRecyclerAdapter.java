package wang.igood.base.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import wang.igood.base.adapter.cell.BaseCell;
import wang.igood.base.handler.IDataChangeListener;

/**
 * RecyclerView 通用适配器：每项是 cellLayout 布局的 BaseCell。
 */
public class DefaultRecyclerAdapter<T> extends RecyclerView.Adapter<DefaultRecyclerAdapter.CellHolder> {
    private final int cellLayout;
    private final IDataChangeListener dataChangeListener;
    private final Context context;
    private List<T> data = new ArrayList<>();

    public DefaultRecyclerAdapter(int cellLayout, IDataChangeListener dataChangeListener, Context context) {
        this.cellLayout = cellLayout;
        this.dataChangeListener = dataChangeListener;
        this.context = context;
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
    }

    @NonNull
    @Override
    public CellHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CellHolder(LayoutInflater.from(context).inflate(cellLayout, parent, false));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull CellHolder holder, int position) {
        BaseCell<T> cell = (BaseCell<T>) holder.itemView;
        cell.setTag(position);
        cell.resetCell(data.get(position), data, dataChangeListener);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class CellHolder extends RecyclerView.ViewHolder {
        CellHolder(View itemView) {
            super(itemView);
        }
    }
}
