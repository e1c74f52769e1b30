package unnamed;

/**
 * system_msg 表 fromid 列的索引。
 */
public final class ColumnSystemMsgId extends ColumnIndex {
    public ColumnSystemMsgId() {
        super("system_msg", "fromid");
    }
}
