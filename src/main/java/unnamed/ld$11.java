package unnamed;

/**
 * team 表 valid_flag 列的索引。
 */
public final class ld$11 extends ColumnIndex {
    public ld$11() {
        super("team", "valid_flag");
    }
}
