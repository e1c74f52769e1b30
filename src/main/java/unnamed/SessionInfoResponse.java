/*
 * Decodes a service 1, command 1 reply in fixed order: an int session id, a length-prefixed byte
 * array, then a long timestamp. Reordering these reads would misalign every later field.
 */
package unnamed;

@Command(service = 1, commands = "1")
public final class SessionInfoResponse extends BaseResponse {

    private int sessionId;
    private byte[] data;
    private long timestamp;

    @Override
    public final PackReader decode(PackReader reader) {
        sessionId = reader.readInt();
        data = reader.readLengthPrefixedBytes();
        timestamp = reader.readLong();
        return null;
    }

    public final int getSessionId() {
        return sessionId;
    }

    public final byte[] getData() {
        return data;
    }

    public final long getTimestamp() {
        return timestamp;
    }
}
