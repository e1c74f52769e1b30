/*
 * Keeps a FetchCallback per thread: a thread sees only the request it set itself, and clearCurrent
 * resets its slot to null.
 */
package unnamed;

public abstract class CurrentRequestHolder {
    private static final ThreadLocal<FetchCallback> current = new ThreadLocal<>();

    public static final void setCurrent(FetchCallback request) {
        current.set(request);
    }

    public static final void clearCurrent() {
        current.set(null);
    }

    protected static FetchCallback getCurrent() {
        return current.get();
    }
}
