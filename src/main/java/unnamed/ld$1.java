package unnamed;

/**
 * team 表 type 列的索引。
 */
public final class ld$1 extends ColumnIndex {
    public ld$1() {
        super("team", "type");
    }
}
