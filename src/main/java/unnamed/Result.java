package unnamed;

/**
 * 异步结果: 结果码, 数据和异常。
 */
public final class Result<T> {
    public final int code;
    public final T data;
    public final Throwable error;

    public Result(int code) {
        this(code, null, null);
    }

    public Result(int code, T data, Throwable error) {
        this.code = code;
        this.data = data;
        this.error = error;
    }
}
