package unnamed;

/**
 * Notifies the observers of one key, as ServiceCallRelay.notifyObservers does.
 */
public final class EventDispatcher {
    public static void dispatch(String key, Object event) {
        ServiceCallRelay.notifyObservers(key, event);
    }
}
