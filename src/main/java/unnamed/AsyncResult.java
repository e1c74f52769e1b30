/*
 * Holds the single outcome of an asynchronous call. Whichever of setFailureCode or complete runs
 * first fixes the result, and later calls change nothing. Only complete marks it done and notifies
 * the listener.
 */
package unnamed;

public final class AsyncResult<T> {
    private CompletionListener listener;
    private boolean done = false;
    private Result<T> result;

    public final void setListener(CompletionListener listener) {
        this.listener = listener;
    }

    /**
     * Stores only a code: done stays false, no listener is notified, and a later complete is
     * ignored.
     */
    public final void setFailureCode(int code) {
        if (result != null) {
            return;
        }
        result = new Result<>(code);
    }

    final void complete(int code, T data, Throwable error) {
        if (result != null) {
            return;
        }
        result = new Result<>(code, data, error);
        done = true;
        if (listener != null) {
            listener.notifyCompleted();
        }
    }

    public final boolean isDone() {
        return done;
    }

    public final Result<T> getResult() {
        return result;
    }
}
