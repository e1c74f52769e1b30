package unnamed;

/**
 * msghistory 表 uuid 列的索引。
 */
public final class ColumnMsgId extends ColumnIndex {
    public ColumnMsgId() {
        super("msghistory", "uuid");
    }
}
