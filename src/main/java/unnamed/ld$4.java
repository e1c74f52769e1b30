package unnamed;

/**
 * tuser 表 tid 列的索引。
 */
public final class ld$4 extends ColumnIndex {
    public ld$4() {
        super("tuser", "tid");
    }
}
