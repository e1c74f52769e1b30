package unnamed;

/**
 * Receives recorded PCM data as it is read, or an error text.
 */
public interface RecordCallback {
    void recordError(String error);

    void recordOfByte(byte[] data, int begin, int end);
}
