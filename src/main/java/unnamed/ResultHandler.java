package unnamed;

/**
 * Receives the code, data and error of one asynchronous call.
 */
public abstract class ResultHandler<T> {
    public abstract void onResult(int code, T result, Throwable error);
}
