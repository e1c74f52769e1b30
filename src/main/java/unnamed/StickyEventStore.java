package unnamed;

/**
 * Keeps the last event of each key, replayed to an observer when it registers.
 */
public interface StickyEventStore {
    Object getStickyEvent(String key);
}
