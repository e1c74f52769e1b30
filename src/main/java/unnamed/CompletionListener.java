package unnamed;

/**
 * Is told when an asynchronous result completes; notifyCompleted wakes threads waiting on it.
 */
public abstract class CompletionListener {

    public abstract boolean isDone();

    public synchronized void notifyCompleted() {
        notifyAll();
    }
}
