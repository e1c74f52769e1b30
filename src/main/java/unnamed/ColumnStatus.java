package unnamed;

/**
 * msghistory 表 status 列的索引。
 */
public final class ColumnStatus extends ColumnIndex {
    public ColumnStatus() {
        super("msghistory", "status");
    }
}
