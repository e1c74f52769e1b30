/*
 * Bridges a ResultHandler to an AsyncResult by forwarding code, data and error to complete, which
 * keeps only the first result.
 */
package unnamed;

public final class ResultHandlerAdapter<T> extends ResultHandler<T> {
    private AsyncResult<T> asyncResult;

    public ResultHandlerAdapter(AsyncResult<T> asyncResult) {
        this.asyncResult = asyncResult;
    }

    @Override
    public final void onResult(int code, T result, Throwable error) {
        asyncResult.complete(code, result, error);
    }
}
