/*
 * Keeps one value for subclasses; setCallback discards the callback unless overridden.
 */
package unnamed;

public abstract class BaseCallbackHolder<T> implements CallbackAware {
    protected T value;

    public BaseCallbackHolder(T v) {
        this.value = v;
    }

    @Override
    public void setCallback(AsyncCallback callback) {

    }
}
