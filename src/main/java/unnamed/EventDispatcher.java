package unnamed;

/**
 * Notifies the observers of one key, as EventBus3.notifyObservers does.
 */
public final class EventDispatcher {
    public static void dispatch(String key, Object event) {
        EventBus3.notifyObservers(key, event);
    }
}
