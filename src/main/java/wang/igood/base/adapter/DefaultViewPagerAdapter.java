package wang.igood.base.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import wang.igood.base.adapter.cell.BaseCell;
import wang.igood.base.handler.IDataChangeListener;

/**
 * ViewPager 通用适配器：每页是 cellLayout 布局的 BaseCell；notifyDataSetChanged 时重建全部页面。
 */
public class DefaultViewPagerAdapter<T> extends PagerAdapter {
    private final int cellLayout;
    private final IDataChangeListener dataChangeListener;
    private final Context context;
    private List<T> data = new ArrayList<>();

    public DefaultViewPagerAdapter(int cellLayout, IDataChangeListener dataChangeListener, Context context) {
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
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        BaseCell<T> cell = (BaseCell<T>) LayoutInflater.from(context).inflate(cellLayout, container, false);
        cell.setTag(position);
        cell.resetCell(data.get(position), data, dataChangeListener);
        container.addView(cell);
        return cell;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
