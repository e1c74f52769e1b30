package unnamed;

/**
 * Replying to a call after its handler has set the result.
 */
public final class ResponseTask extends PendingTask {
    private final ResponseHandler handler;
    private final boolean sync;

    public ResponseTask(FetchCallback callback, ResponseHandler handler, boolean sync) {
        super(callback);
        this.handler = handler;
        this.sync = sync;
    }
}
