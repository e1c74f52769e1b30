/*
 * Registers itself as the listener of one AsyncResult when built, and answers isDone by asking
 * that result.
 */
package unnamed;

public final class AsyncResultWatcher extends CompletionListener {
    private AsyncResult result;

    public AsyncResultWatcher(AsyncResult result) {
        this.result = result;
        this.result.setListener(this);
    }

    @Override
    public final boolean isDone() {
        return this.result.isDone();
    }
}
