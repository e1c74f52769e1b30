package unnamed;

/**
 * friend 表 alias 列的索引。
 */
public final class ld$6 extends ColumnIndex {
    public ld$6() {
        super("friend", "alias");
    }
}
