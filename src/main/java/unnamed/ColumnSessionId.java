package unnamed;

/**
 * lastMsg 表 uid 列的索引。
 */
public final class ColumnSessionId extends ColumnIndex {
    public ColumnSessionId() {
        super("lastMsg", "uid");
    }
}
