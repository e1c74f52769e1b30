package unnamed;

/**
 * tuser 表 valid 列的索引。
 */
public final class ld$2 extends ColumnIndex {
    public ld$2() {
        super("tuser", "valid");
    }
}
