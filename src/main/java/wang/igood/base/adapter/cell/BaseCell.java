package wang.igood.base.adapter.cell;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.List;

import wang.igood.base.handler.IDataChangeListener;

/**
 * 列表单元格基类：布局文件的根控件。加载完布局后调用 initView、config；
 * 适配器先把位置（Integer）设为 tag，再用 resetCell 绑定数据。
 */
public abstract class BaseCell<T> extends RelativeLayout {

    public BaseCell(Context context) {
        super(context);
    }

    public BaseCell(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseCell(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BaseCell(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
        config();
    }

    /**
     * 查找子控件
     */
    public abstract void initView();

    /**
     * 设置监听
     */
    public abstract void config();

    /**
     * 绑定数据：当前项、整个列表和数据改变监听器
     */
    public abstract void resetCell(T data, List<T> datas, IDataChangeListener dataChangeListener);
}
