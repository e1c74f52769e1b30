package unnamed;

/**
 * Told on stop whether a recording had been started.
 */
public interface RecordStopCallback {
    void isStartRecord(boolean started);
}
