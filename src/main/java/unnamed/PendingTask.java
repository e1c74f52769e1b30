package unnamed;

/**
 * A queued call: when it runs it sends the reply its call holds, unless it is done or cancelled.
 */
public abstract class PendingTask implements Runnable {
    protected final FetchCallback callback;
    private volatile boolean done;

    protected PendingTask(FetchCallback callback) {
        this.callback = callback;
    }

    public boolean isDone() {
        return done;
    }

    public void cancel() {
        done = true;
    }

    @Override
    public void run() {
        if (done) {
            return;
        }
        done = true;
        callback.send();
    }
}
