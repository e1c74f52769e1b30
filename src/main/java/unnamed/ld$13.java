package unnamed;

/**
 * team 表 name 列的索引。
 */
public final class ld$13 extends ColumnIndex {
    public ld$13() {
        super("team", "name");
    }
}
