package unnamed;

import java.lang.reflect.InvocationTargetException;

/**
 * 服务调用与观察者通知的中转。 A call that registers an observer goes to the ObserverManager; any
 * other call runs on the implementation registered in ServiceRegistry. With none registered, an
 * asynchronous call gets its (never completed) future and a direct one null.
 */
public final class ServiceCallRelay {
    private static final ObserverManager observers = new ObserverManager(ThreadUtils.getMainHandler());

    public static Object execute(FetchCallback call) {
        if (observers.updateObserver(call)) {
            return null;
        }
        Object implementation = ServiceRegistry.getInstance().getService(call.getMethod().getDeclaringClass());
        if (implementation != null) {
            try {
                return call.getMethod().invoke(implementation, call.getArgs());
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return call.hasReturn() && !call.isSync() ? call.getFuture() : null;
    }

    /**
     * Hands event to every observer registered under key ("Iface/method").
     */
    public static void notifyObservers(String key, Object event) {
        observers.notifyObservers(new FetchCallback().setKey(key).setArgs(new Object[]{event}));
    }

    public static void post(String key, Object event) {
        notifyObservers(key, event);
    }
}
