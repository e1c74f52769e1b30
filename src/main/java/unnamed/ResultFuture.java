package unnamed;

/**
 * The future a proxied service call returns. It keeps the first result and hands it to the
 * callback once both are there, whichever comes first; code 200 means success.
 */
public class ResultFuture<T> implements InvokeFuture<T> {
    private AsyncCallback<T> callback;
    private boolean done;
    private int code;
    private T result;
    private Throwable error;

    @Override
    public synchronized void setCallback(AsyncCallback<T> callback) {
        this.callback = callback;
        deliver();
    }

    public synchronized void complete(int code, T result, Throwable error) {
        if (done) {
            return;
        }
        done = true;
        this.code = code;
        this.result = result;
        this.error = error;
        deliver();
    }

    private void deliver() {
        if (!done || callback == null) {
            return;
        }
        AsyncCallback<T> target = callback;
        callback = null;
        if (error != null) {
            target.onException(error);
        } else if (code == 200) {
            target.onSuccess(result);
        } else {
            target.onFailed(code);
        }
    }
}
