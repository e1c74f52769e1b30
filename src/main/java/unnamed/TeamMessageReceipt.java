/*
 * Read-only snapshot of a team message's acknowledged and unacknowledged counts, copied from an
 * Entity at construction.
 */
package unnamed;

public class TeamMessageReceipt extends SessionTime {
    private String msgId;
    private int ackCount;
    private int unAckCount;

    public TeamMessageReceipt(Entity entity) {
        // The team id fills the inherited session id, and the time is fixed at 0L, so getTime
        // always returns 0 for receipts.
        super(entity.getTeamId(), 0L);
        this.msgId = entity.getMsgId();
        this.ackCount = entity.getAckCount();
        this.unAckCount = entity.getUnAckCount();
    }

    public String getMsgId() {
        return msgId;
    }

    public int getAckCount() {
        return ackCount;
    }

    public int getUnAckCount() {
        return unAckCount;
    }
}
