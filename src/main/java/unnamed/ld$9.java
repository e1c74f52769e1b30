package unnamed;

/**
 * robot 表 botid 列的索引。
 */
public final class ld$9 extends ColumnIndex {
    public ld$9() {
        super("robot", "botid");
    }
}
