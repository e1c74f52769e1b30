/*
 * Immutable pairing of a session id with a long time value. TeamMessageReceipt extends it and
 * passes 0L as the time.
 */
package unnamed;

public class SessionTime {
    private String sessionId;
    private long time;

    public SessionTime(String sessionId, long time) {
        this.sessionId = sessionId;
        this.time = time;
    }

    public String getSessionId() {
        return sessionId;
    }

    public long getTime() {
        return time;
    }
}
