package unnamed;

/**
 * team_msg_ack 表 tid 列的索引。
 */
public final class ColumnTeamMsgId extends ColumnIndex {
    public ColumnTeamMsgId() {
        super("team_msg_ack", "tid");
    }
}
