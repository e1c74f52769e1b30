package unnamed;

/**
 * uinfo 表 name 列的索引。
 */
public final class ld$5 extends ColumnIndex {
    public ld$5() {
        super("uinfo", "name");
    }
}
