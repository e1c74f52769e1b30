package unnamed;

/**
 * msghistory 表 content 列的索引。
 */
public final class ColumnBody extends ColumnIndex {
    public ColumnBody() {
        super("msghistory", "content");
    }
}
