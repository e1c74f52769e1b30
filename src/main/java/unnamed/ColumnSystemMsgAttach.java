package unnamed;

/**
 * system_msg 表 attach 列的索引。
 */
public final class ColumnSystemMsgAttach extends ColumnIndex {
    public ColumnSystemMsgAttach() {
        super("system_msg", "attach");
    }
}
