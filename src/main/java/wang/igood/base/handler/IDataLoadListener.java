package wang.igood.base.handler;

/**
 * 数据加载完成监听器
 */
public interface IDataLoadListener {
    /**
     * 数据加载完毕
     */
    public void onLoadFinish(Object obj);
}
