package unnamed;

/**
 * team 表 creator 列的索引。
 */
public final class ld$12 extends ColumnIndex {
    public ld$12() {
        super("team", "creator");
    }
}
