package unnamed;

/**
 * A result that is delivered later to the callback set here.
 */
public interface CallbackAware<T> {
    void setCallback(AsyncCallback<T> callback);
}
