package unnamed;

/**
 * 异步调用结果回调。
 */
public interface AsyncCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
