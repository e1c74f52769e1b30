package unnamed;

/**
 * msghistory 表 time 列的索引。
 */
public final class ColumnTime extends ColumnIndex {
    public ColumnTime() {
        super("msghistory", "time");
    }
}
