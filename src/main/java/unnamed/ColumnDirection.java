package unnamed;

/**
 * msghistory 表 direct 列的索引。
 */
public final class ColumnDirection extends ColumnIndex {
    public ColumnDirection() {
        super("msghistory", "direct");
    }
}
