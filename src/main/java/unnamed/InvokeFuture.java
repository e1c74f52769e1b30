package unnamed;

/**
 * 服务接口的异步返回值: 结果到达后回调 setCallback 设置的回调。
 */
public interface InvokeFuture<T> extends CallbackAware<T> {
}
