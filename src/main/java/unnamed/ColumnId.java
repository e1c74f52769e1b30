package unnamed;

/**
 * msghistory 表 id 列的索引。
 */
public final class ColumnId extends ColumnIndex {
    public ColumnId() {
        super("msghistory", "id");
    }
}
