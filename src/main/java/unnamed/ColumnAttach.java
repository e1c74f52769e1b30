package unnamed;

/**
 * msghistory 表 attach 列的索引。
 */
public final class ColumnAttach extends ColumnIndex {
    public ColumnAttach() {
        super("msghistory", "attach");
    }
}
