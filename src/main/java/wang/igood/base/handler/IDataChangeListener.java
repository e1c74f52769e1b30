package wang.igood.base.handler;

/**
 * 数据改变监听器
 */
public interface IDataChangeListener {
    /**
     * 数据改变
     */
    public void onDataChange(Object changedData);
}
