package unnamed;

/**
 * 会话已读回执: 会话id, 已读时间和最大时间。
 */
public final class TimedEntry {
    public String sessionId;
    public long time;
    public long maxTime;

    public TimedEntry(String sessionId, long time, long maxTime) {
        this.sessionId = sessionId;
        this.time = time;
        this.maxTime = maxTime;
    }
}
