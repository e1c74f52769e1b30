package unnamed;

/**
 * msghistory 表 fromid 列的索引。
 */
public final class ColumnFromAccId extends ColumnIndex {
    public ColumnFromAccId() {
        super("msghistory", "fromid");
    }
}
