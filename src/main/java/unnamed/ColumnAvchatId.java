package unnamed;

/**
 * avchat 表 time 列的索引。
 */
public final class ColumnAvchatId extends ColumnIndex {
    public ColumnAvchatId() {
        super("avchat", "time");
    }
}
