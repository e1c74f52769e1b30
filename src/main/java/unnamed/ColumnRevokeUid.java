package unnamed;

/**
 * revoke_message 表 time 列的索引。
 */
public final class ColumnRevokeUid extends ColumnIndex {
    public ColumnRevokeUid() {
        super("revoke_message", "time");
    }
}
